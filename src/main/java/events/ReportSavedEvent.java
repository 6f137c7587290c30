package events;

/**
 * A hunting report and its items were saved.
 */
public final class ReportSavedEvent {
}
