/*
 * Carries the conversation whose info form is requested, in a mutable public field.
 */
package easytalkevents;

import com.application.hunting.dao.EHSyledorConversation;

/**
 * Asks for the info form of this conversation.
 */
public final class ShowConversationInfoEvent {
    public EHSyledorConversation conversation;
}
