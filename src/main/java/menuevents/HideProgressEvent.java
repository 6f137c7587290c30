package menuevents;

/**
 * Hides the map menu's progress bar.
 */
public final class HideProgressEvent {
}
