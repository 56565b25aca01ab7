package levels;

import android.util.Log;

/**
 * The log levels, each with its android.util.Log priority; UNKNOWN stands for any other number.
 */
public enum LevelType {
   UNKNOWN(0),
   VERBOSE(Log.VERBOSE),
   DEBUG(Log.DEBUG),
   INFO(Log.INFO),
   WARN(Log.WARN),
   ERROR(Log.ERROR);

   public final int priority;

   LevelType(int priority) {
      this.priority = priority;
   }

   /** The ordinal of the level whose priority is level, or UNKNOWN's for any other number. */
   public static int resolve(int level) {
      for (LevelType type : values()) {
         if (type.priority == level) {
            return type.ordinal();
         }
      }

      return UNKNOWN.ordinal();
   }
}
