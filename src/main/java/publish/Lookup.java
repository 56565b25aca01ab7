package publish;

/**
 * Gives the value for a key (a lookup.LookupKey), or null when there is none.
 */
public interface Lookup {
   Object lookup(Object key);
}
