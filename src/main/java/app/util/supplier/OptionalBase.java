package app.util.supplier;

/** A value that may be absent. */
public abstract class OptionalBase {
   public abstract Object getValue();

   public abstract boolean hasValue();
}
