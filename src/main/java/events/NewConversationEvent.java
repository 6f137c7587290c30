/*
 * Holds the boxed recipient id in a final field set by its only constructor.
 */
package events;

/**
 * Asks for the new conversation screen; recipientId preselects a recipient and may be null.
 */
public final class NewConversationEvent {
    public final Long recipientId;

    public NewConversationEvent(Long recipientId) {
        this.recipientId = recipientId;
    }
}
