package app.selection;

/**
 * A holder that selection results of a form are handed to (EditETrackerRef holds the eTracker
 * form). No caller in the app reads anything through it, so it declares no methods.
 */
public interface SelectionCallback {
}
