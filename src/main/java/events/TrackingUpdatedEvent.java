package events;

/**
 * A drawer form was released after press-and-hold; forms publish their pending changes.
 */
public final class TrackingUpdatedEvent {
}
