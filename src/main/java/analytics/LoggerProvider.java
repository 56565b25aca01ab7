package analytics;

/**
 * Gives the loggers to write with.
 */
public interface LoggerProvider {
   LoggerSet getLoggers();
}
