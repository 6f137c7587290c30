package app.background.tasks;

/**
 * Posted every period while the app runs, to refresh the e-tracker positions.
 */
public final class EtrackRefreshEvent {
}
