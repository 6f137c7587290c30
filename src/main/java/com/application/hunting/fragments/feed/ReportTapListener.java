/*
 * Opens a hunt report from a single tap. Once the detector confirms the tap is not part of a
 * double tap, it posts a ReportHuntRequest with the entry's huntReportId on the presenter's event
 * bus.
 */
package com.application.hunting.fragments.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.application.hunting.feed.FeedBase;
import de.greenrobot.event.EventBus;
import app.feed2.FeedEventListener;
import app.keys.ReportHuntRequest;

public final class ReportTapListener extends GestureDetector.SimpleOnGestureListener {
    public final FeedEntryViewHolder holder;

    public ReportTapListener(FeedEntryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Double taps are left unhandled and trigger nothing.
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        FeedEntryViewHolder holder = this.holder;
        FeedEventListener presenter = holder.adapter.view;
        Long id = holder.entry.huntReportId;

        FeedBase base = (FeedBase) presenter;
        if (id != null) {
            EventBus bus = base.eventBus;
            bus.post(new ReportHuntRequest(id));
        }
        // The tap is consumed even when the entry has no report id.
        return true;
    }
}
