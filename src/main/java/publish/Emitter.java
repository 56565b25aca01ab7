/*
 * Passes each emitted value straight to the one subscriber given at construction, synchronously.
 */
package publish;

/**
 * Hands values to one subscriber.
 */
public final class Emitter {
   public final Subscriber subscriber;

   public Emitter(Subscriber subscriber) {
      this.subscriber = subscriber;
   }

   public void emit(Object value) {
      this.subscriber.receive(value);
   }
}
