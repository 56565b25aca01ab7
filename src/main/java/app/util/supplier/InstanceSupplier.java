/*
 * Holds one fixed value and returns it from every get, with equality, hashing and text based only
 * on that value. Null is allowed, since equals uses Kotlin's null-safe comparison.
 */
package app.util.supplier;

import java.io.Serializable;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceSupplier implements ValueSupplier, Serializable {

   public final Object value;


   public InstanceSupplier(Object value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if(other instanceof InstanceSupplier) {
         return Intrinsics.areEqual(this.value, ((InstanceSupplier)other).value);
      } else {
         return false;
      }
   }

   public Object get() {
      return this.value;
   }

   public int hashCode() {
      // Hashing a one-element array gives 31 plus the value's hash, or 31 for null.
      return Arrays.hashCode(new Object[]{this.value});
   }

   public String toString() {
      String valueText = String.valueOf(this.value);
      // Capacity 22 is the length of the fixed prefix plus the closing parenthesis, so the builder
      // never grows.
      return (new StringBuilder(valueText.length() + 22)).append("Suppliers.ofInstance(").append(valueText).append(")").toString();
   }
}
