/*
 * Attachment listener for conversation posts that opens the delete confirmation for the tapped
 * file when the post is the user's own.
 */
package syledor.menu;

import android.util.Pair;

import app.login.LoginManager;
import app.syledor.ui.ConversationItemListener;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;

/**
 * A tapped attachment of an own post asks before deleting the file (option 1 of the info
 * screen's delete dialog, DELETE mconversation/delete-file/{postId}?filename). Other people's
 * files, or any while logged out, do nothing.
 */
public final class AttachmentClickListener implements ConversationItemListener {
    public final SyledorInfoFragment fragment;

    public AttachmentClickListener(SyledorInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttachmentClick(EHSyledorConversationItem item, String fileName) {
        // A post counts as own only when it has a sender id equal to the stored user id; a post
        // without a sender never counts.
        boolean own = item.getSenderId() != null && item.getSenderId().equals(AppPreferences.getUserId());
        // Without a context the fragment is detached and getString would throw, so the tap is
        // dropped.
        if (!own || !LoginManager.getInstance().isLoggedIn() || fragment.getContext() == null) {
            return;
        }
        // The post id and file name travel as the dialog's payload, for the delete that runs once
        // the user confirms.
        fragment.showDeleteConfirmation(fragment.getString(R.string.dialog_delete_photo_title),
                fragment.getString(R.string.dialog_delete_photo_message), 1, new Pair(item.getId(), fileName));
    }
}
