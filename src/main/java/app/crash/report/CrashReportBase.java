package app.crash.report;

/**
 * A crash report, as its encoders and equals see it.
 */
public abstract class CrashReportBase {
}
