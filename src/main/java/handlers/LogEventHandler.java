package handlers;

import android.util.Log;

import events.Event;

/**
 * Writes each event's name to the log under its tag, at info level.
 */
public final class LogEventHandler implements EventHandler {
   public final String tag;

   public LogEventHandler(String tag) {
      this.tag = tag;
   }

   @Override
   public void handle(Event event) {
      Log.i(this.tag, "event " + event.name);
   }
}
