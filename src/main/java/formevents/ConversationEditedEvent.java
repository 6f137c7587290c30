package formevents;

/**
 * An existing conversation was edited.
 */
public final class ConversationEditedEvent {
}
