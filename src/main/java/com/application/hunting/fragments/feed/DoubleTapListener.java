/*
 * Turns a double tap into a like by posting a LikeFeedEntryEvent with the bound entry's id on the
 * feed presenter's event bus, which it reaches through the holder's adapter.
 */
package com.application.hunting.fragments.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.application.hunting.feed.FeedBase;
import app.feed2.FeedEventListener;
import feedevents.LikeFeedEntryEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final FeedEntryViewHolder holder;

    public DoubleTapListener(FeedEntryViewHolder holder) {
        this.holder = holder;
    }

    // Consume the down event so that double taps are delivered
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        FeedEntryAdapter adapter = holder.adapter;
        // The adapter's view must be a FeedBase, or the cast below throws ClassCastException.
        FeedEventListener listener = adapter.view;
        long id = holder.entry.id;
        ((FeedBase)listener).eventBus.post(new LikeFeedEntryEvent(id));
        return true;
    }
}
