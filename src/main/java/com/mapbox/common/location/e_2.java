package com.mapbox.common.location;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import app.ui.callbacks.ClickListener;

/**
 * The header's action button of the tracker form: saves the tracker.
 */
public final class e_2 implements ClickListener {
    public final EditETrackerFragment fragment;

    public e_2(EditETrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveTracker();
    }
}
