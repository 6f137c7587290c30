package requestevents;

/**
 * Posted on the app bus when a background request (pending position sync) fails; it carries no
 * details.
 */
public final class RequestFailedEvent {
}
