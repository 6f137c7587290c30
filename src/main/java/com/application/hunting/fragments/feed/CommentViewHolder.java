/*
 * Holds the views of one comment row and handles its menu button. On each bind CommentAdapter
 * fills the views and the per-row fields: ids, text and ownership flags. onClick reads those
 * fields at click time. An entry owner tapping someone else's comment goes straight to delete
 * confirmation; any other case opens a localized update/delete popup.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import app.login.LoginManager;
import viewholder.BaseViewHolder;

public final class CommentViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView textView;
    public final ImageButton menuButton;
    public final ImageView avatarView;

    /**
     * Per-bind state, valid only after CommentAdapter.onBindViewHolder has run for this holder.
     */
    public long commentId;
    public long feedId;
    public String commentText;
    public boolean isOwnComment;
    public boolean isEntryOwner;

    public CommentViewHolder(CommentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById( R.id.feedEntryCommentNameTextView);
        timeView = (TextView) itemView.findViewById(R.id.feedEntryTimeTextView);
        textView = (TextView) itemView.findViewById(R.id.commentTextTextView);
        menuButton = (ImageButton) itemView.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
        avatarView = (ImageView) itemView.findViewById(R.id.profileImage);
        // The holder is its own button listener, so one listener serves every comment the holder
        // is reused for.
        menuButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This case matches the delete icon that CommentAdapter shows for the same flags.
        if (isEntryOwner && !isOwnComment) {
            ((FeedBase) adapter.view).confirmDeleteComment(feedId, commentId);
        } else {
            final long feedId = this.feedId;
            final long commentId = this.commentId;
            String text = this.commentText;
            Context context = v.getContext();
            PopupMenu popupMenu = new PopupMenu(context, v);
            popupMenu.inflate(R.menu.menu_update_or_delete_feed_comment);
            Menu menu = popupMenu.getMenu();
            MenuItem updateOwnCommentItem = menu.findItem(R.id.updateFeedCommentItem);
            // Edit and delete stay in the menu but are disabled while no user is logged in.
            updateOwnCommentItem.setEnabled(LoginManager.getInstance().isLoggedIn());
            MenuItem deleteOwnCommentItem = menu.findItem(R.id.deleteFeedCommentItem);
            deleteOwnCommentItem.setEnabled(LoginManager.getInstance().isLoggedIn());
            popupMenu.setOnMenuItemClickListener(new CommentMenuClickListener(this, feedId, commentId, text));
            // Menu titles are localized after the listener is attached and before the popup is
            // shown.
            adapter.stringProvider.localizeMenu(popupMenu.getMenu());
            popupMenu.show();
        }
    }

}
