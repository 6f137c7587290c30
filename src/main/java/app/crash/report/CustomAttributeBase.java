package app.crash.report;

/**
 * A custom key/value attribute of a crash report.
 */
public abstract class CustomAttributeBase {
}
