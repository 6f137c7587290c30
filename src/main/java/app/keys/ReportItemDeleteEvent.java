package app.keys;

/**
 * Asks for the report item with this id to be deleted.
 */
public final class ReportItemDeleteEvent {
    public Long itemId;
}
