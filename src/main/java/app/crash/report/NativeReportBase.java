package app.crash.report;

/**
 * A native library of a crash report: architecture, library name and build id.
 */
public abstract class NativeReportBase {
}
