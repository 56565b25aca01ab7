package analytics;

/**
 * Writes a message, with up to three arguments after it.
 */
public interface Logger {
   void log(String message);

   void logOne(Object arg, String message);

   void logTwo(Object first, Object second, String message);

   void logThree(String message, Object first, Object second, Object third);
}
