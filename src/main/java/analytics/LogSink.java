package analytics;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Writes each record as one log line under its tag: at warn level with the error when there is
 * one, at info level otherwise.
 */
public final class LogSink implements Sink {
   public final String tag;

   public LogSink(String tag) {
      this.tag = tag;
   }

   @Override
   public void record(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
      String line = name + " status=" + status + " body=" + (body == null ? 0 : body.length) + " bytes headers=" + headers;
      if (error != null) {
         Log.w(this.tag, line, error);
      } else {
         Log.i(this.tag, line);
      }
   }
}
