package errorevents;

/**
 * The own position could not be sent to the server.
 */
public final class SendPositionFailedEvent {
}
