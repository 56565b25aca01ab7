package publish;

/**
 * Hands its value to a subscriber; subscribe returns the Emitter that delivers it.
 */
public interface Publisher {
   Object subscribe(Subscriber subscriber);
}
