package events;

/**
 * The fetched team users differ from the stored ones and were stored.
 */
public final class ChangesFoundEvent {
}
