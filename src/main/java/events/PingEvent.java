package events;

/**
 * Asks for the followers and following lists to be fetched again.
 */
public final class PingEvent {
}
