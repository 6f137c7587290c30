package events;

/**
 * A hunting report item was saved.
 */
public final class ReportItemSavedEvent {
}
