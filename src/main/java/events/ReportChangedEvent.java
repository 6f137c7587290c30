package events;

/**
 * A hunting report item was changed.
 */
public final class ReportChangedEvent {
}
