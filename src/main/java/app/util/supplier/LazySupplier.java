/*
 * Computes a value once from a delegate on the first get, caches it and then drops the delegate.
 * The delegate must be assigned before that first get, or requireNonNull throws
 * NullPointerException.
 */
package app.util.supplier;

import java.util.Objects;

public final class LazySupplier implements ValueSupplier {

   public volatile ValueSupplier delegate;
   public volatile boolean initialized;
   public Object value;


   /**
    * Double-checked locking: the volatile flag lets later calls skip the lock, and value is
    * written before the flag, so a thread that sees true also sees the value. If the delegate
    * throws, the flag stays false and the next call retries.
    */
   public Object get() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               ValueSupplier current = this.delegate;
               Objects.requireNonNull(current);
               Object result = current.get();
               this.value = result;
               this.initialized = true;
               // Clearing the delegate lets it be collected; toString treats its absence as the
               // sign that the value is ready.
               this.delegate = null;
               return result;
            }
         }
      }

      return this.value;
   }

   public String toString() {
      Object current = this.delegate;
      Object description = current;
      if (current == null) {
         String valueText = String.valueOf(this.value);
         // The extra capacity, 25 here and 19 below, covers the fixed text around the description.
         description = new StringBuilder(valueText.length() + 25);
         ((StringBuilder)description).append("<supplier that returned ");
         ((StringBuilder)description).append(valueText);
         ((StringBuilder)description).append(">");
         description = ((StringBuilder)description).toString();
      }

      String descriptionText = String.valueOf(description);
      description = new StringBuilder(descriptionText.length() + 19);
      ((StringBuilder)description).append("Suppliers.memoize(");
      ((StringBuilder)description).append(descriptionText);
      ((StringBuilder)description).append(")");
      return ((StringBuilder)description).toString();
   }
}
