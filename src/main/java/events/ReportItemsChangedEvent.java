package events;

/**
 * The items of a hunting report changed.
 */
public final class ReportItemsChangedEvent {
}
