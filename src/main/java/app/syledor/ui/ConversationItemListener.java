/*
 * Hands a tapped attachment, with its conversation item and file name, to whatever handles it.
 */
package app.syledor.ui;

import com.application.hunting.dao.EHSyledorConversationItem;

/**
 * Told when an attachment of a conversation post is tapped.
 */
public interface ConversationItemListener {
    void onAttachmentClick(EHSyledorConversationItem item, String fileName);
}
