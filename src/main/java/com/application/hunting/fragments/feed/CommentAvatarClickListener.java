/*
 * Click handler for a comment's avatar: it posts a FeedUserHolder wrapping the comment's creator
 * on the app event bus, and subscribers react to it.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.network.model.feed.FeedComment;

public final class CommentAvatarClickListener implements View.OnClickListener {

    public final FeedComment comment;

    public CommentAvatarClickListener(FeedComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        EasyhuntApp.eventBus.post( new FeedUserHolder(comment.creator));
    }

}
