package app.keys;

/**
 * Asks the report list to reload its reports.
 */
public final class ReloadEvent {
}
