package menuevents;

/**
 * Shows the map menu's progress bar.
 */
public final class ShowProgressEvent {
}
