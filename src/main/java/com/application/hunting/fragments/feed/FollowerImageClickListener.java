/*
 * Opens the profile of the user shown in a follower row by posting a FeedUserHolder on the shared
 * event bus. It reads holder.user at click time, so a recycled row opens whoever it shows now.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

/**
 * A tap on the follower's picture opens that user's profile: the user is posted on the app
 * event bus, and the feed screen shows the profile.
 */
public final class FollowerImageClickListener implements View.OnClickListener {
    public final FollowerViewHolder holder;
    public final View itemView;

    public FollowerImageClickListener(FollowerViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The row may not be bound yet.
        if (holder.user != null) {
            // Posting is this listener's only effect.
            EasyhuntApp.eventBus.post(new FeedUserHolder(holder.user));
        }
    }
}
