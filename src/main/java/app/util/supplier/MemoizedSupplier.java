/*
 * Caches the delegate's result once, like LazySupplier, but keeps its final delegate. The cache
 * fields are transient, so a deserialized copy starts uncomputed and calls the delegate again on
 * its first get. The lock makes concurrent first calls run the delegate once per instance, unless
 * it throws, in which case the next call retries.
 */
package app.util.supplier;

import java.io.Serializable;

public final class MemoizedSupplier implements ValueSupplier, Serializable {

   public final ValueSupplier delegate;
   public transient volatile boolean initialized;
   public transient Object value;


   public MemoizedSupplier(ValueSupplier delegate) {
      this.delegate = delegate;
   }

   public Object get() {
      if (!this.initialized) {
         synchronized(this) {
            if (!this.initialized) {
               Object result = this.delegate.get();
               this.value = result;
               this.initialized = true;
               return result;
            }
         }
      }

      return this.value;
   }

   public String toString() {
      Object description;
      // Reads the volatile flag, so the text shows the cached value only once it is published and
      // shows the delegate before that.
      if (this.initialized) {
         String valueText = String.valueOf(this.value);
         description = new StringBuilder(valueText.length() + 25);
         ((StringBuilder)description).append("<supplier that returned ");
         ((StringBuilder)description).append(valueText);
         ((StringBuilder)description).append(">");
         description = ((StringBuilder)description).toString();
      } else {
         description = this.delegate;
      }

      String descriptionText = String.valueOf(description);
      description = new StringBuilder(descriptionText.length() + 19);
      ((StringBuilder)description).append("Suppliers.memoize(");
      ((StringBuilder)description).append(descriptionText);
      ((StringBuilder)description).append(")");
      return ((StringBuilder)description).toString();
   }
}
