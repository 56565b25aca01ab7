package events;

/**
 * One named event of the app.
 */
public final class Event {
   public final String name;

   public Event(String name) {
      this.name = name;
   }
}
