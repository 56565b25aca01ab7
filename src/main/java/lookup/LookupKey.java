package lookup;

/**
 * Names one entry that a publish.Lookup can give.
 */
public final class LookupKey {
   public final String name;

   public LookupKey(String name) {
      this.name = name;
   }
}
