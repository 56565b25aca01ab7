/*
 * A present optional: hasValue always returns true and getValue returns the wrapped value. equals
 * and hashCode call methods on the value, so it must be non-null, while toString tolerates null.
 */
package app.util.supplier;

public final class OptionalValue extends OptionalBase {

   public final Object value;

   public OptionalValue(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean hasValue() {
      return true;
   }

   public boolean equals(Object other) {
      if(other instanceof OptionalValue) {
         return this.value.equals(((OptionalValue)other).value);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.value.hashCode() + 1502476572;
   }

   public String toString() {
      String valueText = String.valueOf(this.value);
      // Capacity 13 covers "Optional.of(" plus the closing parenthesis.
      return (new StringBuilder(valueText.length() + 13)).append("Optional.of(").append(valueText).append(")").toString();
   }
}
