package publish;

import java.util.Map;

import lookup.LookupKey;

/**
 * Looks a key up by its name in a map; null when the name is absent.
 */
public final class MapLookup implements Lookup {
   public final Map<String, Object> values;

   public MapLookup(Map<String, Object> values) {
      this.values = values;
   }

   @Override
   public Object lookup(Object key) {
      return this.values.get(((LookupKey) key).name);
   }
}
