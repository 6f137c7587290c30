package events;

/**
 * The items of a conversation were reloaded from the server.
 */
public final class ConversationItemsChangedEvent {
}
