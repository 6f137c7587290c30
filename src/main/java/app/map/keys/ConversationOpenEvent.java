/*
 * Carries the id of the user whose conversation should be opened.
 */
package app.map.keys;

/**
 * Asks for a conversation with the user of this id.
 */
public final class ConversationOpenEvent {
    public final Long userId;

    public ConversationOpenEvent(Long userId) {
        this.userId = userId;
    }
}
