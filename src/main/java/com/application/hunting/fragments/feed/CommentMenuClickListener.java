/*
 * Handles the choice made in a comment's popup menu. Edit opens UpdateFeedCommentFragment, reusing
 * an instance found by tag, with the feed fragment as its target. Delete asks the FeedBase
 * listener to confirm removal, and cancel only closes the menu. The ids and text are captured when
 * the popup is built, so a later rebinding of the holder does not change which comment is acted
 * on.
 */
package com.application.hunting.fragments.feed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.feed2.FeedEventListener;
import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;

public final class CommentMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final CommentViewHolder holder;
    public final long feedId;
    public final long commentId;
    public final String commentText;

    public CommentMenuClickListener(CommentViewHolder holder, long feedId, long commentId, String commentText) {
        this.holder = holder;
        this.feedId = feedId;
        this.commentId = commentId;
        this.commentText = commentText;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final long feedId = this.feedId;
        final long commentId = this.commentId;
        FeedEventListener view = holder.adapter.view;
        switch (item.getItemId()) {
            case R.id.updateFeedCommentItem:
                // The adapter's listener must be a FeedBase whose view is a FeedFragment, or these
                // casts throw.
                FeedBase feedBase = (FeedBase) view;
                if (feedBase.hasView()) {
                    FeedFragment feedFragment = (FeedFragment) feedBase.view;
                    Fragment fragment = feedFragment.getFragmentManager().findFragmentByTag("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
                    if (fragment == null) {
                        fragment = UpdateFeedCommentFragment.newInstance(commentText, feedId, commentId);
                    }
                    // Request code 7011 lets the feed fragment tell the result of this edit screen
                    // apart from its other targets.
                    fragment.setTargetFragment(feedFragment, 7011);
                    feedFragment.showFragment(fragment, "com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
                }
                return true;
            case R.id.deleteFeedCommentItem:
                ((FeedBase) view).confirmDeleteComment(feedId, commentId);
                return true;
            case R.id.cancelItem:
                return true;
        }
        // Items not handled here are reported as not handled.
        return false;
    }

}
