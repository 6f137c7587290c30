package app.crash.report;

/**
 * The native crash files attached to a crash report.
 */
public abstract class NdkPayload {
}
