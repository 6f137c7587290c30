package events;

/**
 * A tracker's bark indicator setting was saved.
 */
public final class BarkIndicatorChangedEvent {
}
