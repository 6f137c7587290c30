package events;

/**
 * A hunting report was created.
 */
public final class ReportUpdatedEvent {
}
