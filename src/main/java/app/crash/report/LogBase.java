package app.crash.report;

/**
 * A crash report's log section.
 */
public abstract class LogBase {
}
