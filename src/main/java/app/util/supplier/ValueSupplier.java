package app.util.supplier;

/** Gives a value on each call. */
public interface ValueSupplier {
   Object get();
}
