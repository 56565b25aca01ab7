package analytics;

import levels.LevelType;

/**
 * Picks the logger group for each level, indexed by LevelType.resolve: 1 the primary logger (INFO),
 * 2 the A group (ERROR), 3 the B group (WARN), 4 the secondary logger (VERBOSE), and 0, for DEBUG
 * and any unknown level, the fallback.
 */
public final class LogLevelMap {
   public static final int[] map = new int[LevelType.values().length];

   static {
      map[LevelType.INFO.ordinal()] = 1;
      map[LevelType.ERROR.ordinal()] = 2;
      map[LevelType.WARN.ordinal()] = 3;
      map[LevelType.VERBOSE.ordinal()] = 4;
   }

   private LogLevelMap() {
   }
}
