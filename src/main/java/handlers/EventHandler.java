package handlers;

import events.Event;

/**
 * Handles the events a reporting.Reporter passes on.
 */
public interface EventHandler {
   void handle(Event event);
}
