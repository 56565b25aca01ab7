package analytics;

/**
 * A state written as one character: '0' denied, '1' granted, anything else uninitialized.
 */
public enum CharState {
   UNINITIALIZED,
   DENIED,
   GRANTED
}
