/*
 * Immutable: the recipient id is fixed at construction and boxed so it can be absent.
 */
package easytalkevents;

/**
 * Asks for the new conversation form; userId preselects a recipient and may be null.
 */
public final class CreateConversationEvent {
    public final Long userId;

    public CreateConversationEvent(Long userId) {
        this.userId = userId;
    }
}
