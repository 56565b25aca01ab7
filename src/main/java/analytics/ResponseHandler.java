package analytics;

import java.util.List;
import java.util.Map;

/**
 * Hears how a named request ended: its status, the error if it failed, the body and the headers.
 */
public interface ResponseHandler {
   void logEvent(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
