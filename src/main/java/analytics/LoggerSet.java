package analytics;

import android.util.Log;

/**
 * The loggers of one tag, by group (see LogLevelMap). The A group writes at error level and the B
 * group at warn level; in each, the plain logger writes under the tag, the flagged one under
 * tag + ".flagged" and the paired one under tag + ".paired".
 */
public final class LoggerSet {
   public final Logger primary;
   public final Logger flaggedA;
   public final Logger plainA;
   public final Logger pairedA;
   public final Logger flaggedB;
   public final Logger plainB;
   public final Logger pairedB;
   public final Logger secondary;
   public final Logger fallback;

   public LoggerSet(String tag) {
      this.primary = new LogcatLogger(Log.INFO, tag);
      this.flaggedA = new LogcatLogger(Log.ERROR, tag + ".flagged");
      this.plainA = new LogcatLogger(Log.ERROR, tag);
      this.pairedA = new LogcatLogger(Log.ERROR, tag + ".paired");
      this.flaggedB = new LogcatLogger(Log.WARN, tag + ".flagged");
      this.plainB = new LogcatLogger(Log.WARN, tag);
      this.pairedB = new LogcatLogger(Log.WARN, tag + ".paired");
      this.secondary = new LogcatLogger(Log.VERBOSE, tag);
      this.fallback = new LogcatLogger(Log.DEBUG, tag);
   }
}
