package analytics;

/**
 * Gives the one LoggerSet it holds.
 */
public final class LoggerSetProvider implements LoggerProvider {
   public final LoggerSet loggers;

   public LoggerSetProvider(LoggerSet loggers) {
      this.loggers = loggers;
   }

   @Override
   public LoggerSet getLoggers() {
      return this.loggers;
   }
}
