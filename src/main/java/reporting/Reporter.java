package reporting;

import events.Event;

/**
 * Takes the app's events.
 */
public interface Reporter {
   void report(Event event);
}
