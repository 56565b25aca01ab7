package tasks;

import java.lang.reflect.Type;

/**
 * Gives the type a value is read as.
 */
public interface TypeProvider {
   Type getType();
}
