/*
 * Event object that carries the sent ChatMessageRequest to bus subscribers; the field is final,
 * but the request object it references is shared.
 */
package chatevents;

import com.application.hunting.network.model.ChatMessageRequest;

/**
 * A chat message was sent; carries the request that was sent.
 */
public final class ChatMessageSentEvent {
    public final ChatMessageRequest request;

    public ChatMessageSentEvent(ChatMessageRequest request) {
        this.request = request;
    }
}
