package app.keys;

/**
 * Asks the report list to reload its reports from the first page.
 */
public final class RefreshEvent {
}
