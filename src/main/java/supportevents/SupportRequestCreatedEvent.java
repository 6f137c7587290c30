package supportevents;

/**
 * A support request was created.
 */
public final class SupportRequestCreatedEvent {
}
