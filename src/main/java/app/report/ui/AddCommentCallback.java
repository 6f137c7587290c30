/*
 * Reacts to the result of posting a comment and to picks in a photo-source popup menu, using one
 * stored fragment reference that each method casts to the type it needs. A failed post shows a
 * status message. A successful post clears the comment input row, if it is bound, and then reloads
 * the comments. Menu picks launch either the gallery picker or the camera through the media
 * helper.
 */
package app.report.ui;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;

import app.activity.LifecycleCallbacks;
import app.hunting.report.CommentViewHolder;
import app.media.MediaCaptureHelper;
import apicallback.ApiCallback;

public final class AddCommentCallback implements ApiCallback, PopupMenu.OnMenuItemClickListener {
    /**
     * Stored as the generic lifecycle type. onError and onSuccess cast it to EntryPresenterImpl
     * and onMenuItemClick casts it to EditCurrentUserFragment, so it must be of the type the
     * called method expects or a ClassCastException is thrown.
     */
    public final LifecycleCallbacks fragment;

    public AddCommentCallback(LifecycleCallbacks fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(EHAPIError error) {
        EntryPresenterImpl presenter = (EntryPresenterImpl) this.fragment;
        presenter.showStatus(R.string.feed_add_comment_failed_message);
    }

    @Override
    public void onSuccess(Object response) {
        EntryPresenterImpl presenter = (EntryPresenterImpl) this.fragment;
        // The input row is only touched while a view is attached; the comment reload below runs
        // either way.
        if (presenter.hasView()) {
            HuntingReportInfoFragment v = (HuntingReportInfoFragment) presenter.view;
            // The input row sits right after the existing comments, at position comments.size().
            // For example, 3 comments put it at 3. If that row is bound, the feed entry's draft is
            // dropped and the field cleared so the sent text is not restored.
            CommentViewHolder vh = (CommentViewHolder) v.itemsRecyclerView.findViewHolderForAdapterPosition(v.presenter.feedEntry.comments.size());
            // Null when the input row is off screen or not yet laid out; nothing is cleared in
            // that case.
            if (vh != null) {
                long k = v.presenter.feedEntry.id;
                vh.drafts.remove(Long.valueOf(k));
                EditText commentEditText = vh.commentEditText;
                commentEditText.setText("");
                commentEditText.clearFocus();
            }
        }
        presenter.reloadComments();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EditCurrentUserFragment editCurrentUserFragment = (EditCurrentUserFragment) this.fragment;
        int itemId = item.getItemId();
        // Cancel consumes the click without any action; an unknown id returns false so other
        // handlers can still see it.
        if (itemId == R.id.action_cancel) {
            return true;
        } else if (itemId == R.id.action_choose_from_gallery) {
            MediaCaptureHelper.launchImagePicker(editCurrentUserFragment);
            return true;
        } else if (itemId == R.id.action_take_photo) {
            MediaCaptureHelper currentUserPhotoHelper = editCurrentUserFragment.photoHelper;
            currentUserPhotoHelper.launchCamera(editCurrentUserFragment);
            return true;
        } else {
            return false;
        }
    }
}
