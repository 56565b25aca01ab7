package analytics;

import java.util.List;
import java.util.Map;

/**
 * Records how a named request ended (see ResponseHandler).
 */
public interface Sink {
   void record(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
