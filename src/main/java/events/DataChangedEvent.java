package events;

/**
 * Feed users were stored locally; the follower and following lists reload from the database.
 */
public final class DataChangedEvent {
}
