package analytics;

public final class CharUtil {
   private CharUtil() {
   }

   /** '0' gives DENIED, '1' gives GRANTED, any other character UNINITIALIZED. */
   public static CharState fromChar(char c) {
      switch (c) {
      case '0':
         return CharState.DENIED;
      case '1':
         return CharState.GRANTED;
      default:
         return CharState.UNINITIALIZED;
      }
   }
}
