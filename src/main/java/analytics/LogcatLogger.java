package analytics;

import android.util.Log;

/**
 * Writes to android.util.Log at its priority under its tag: the message, then ": " and the
 * arguments separated by ", ".
 */
public final class LogcatLogger implements Logger {
   public final int priority;
   public final String tag;

   public LogcatLogger(int priority, String tag) {
      this.priority = priority;
      this.tag = tag;
   }

   @Override
   public void log(String message) {
      Log.println(this.priority, this.tag, message);
   }

   @Override
   public void logOne(Object arg, String message) {
      log(message + ": " + arg);
   }

   @Override
   public void logTwo(Object first, Object second, String message) {
      log(message + ": " + first + ", " + second);
   }

   @Override
   public void logThree(String message, Object first, Object second, Object third) {
      log(message + ": " + first + ", " + second + ", " + third);
   }
}
