package com.application.hunting.activities;

import android.view.View;

import clicks.ViewClickListener;

/**
 * Sends every click to the map activity's shared button handler, whichever view was clicked.
 */
public final class MapButtonClickListener2 extends ViewClickListener {
    public final MapActivity mapActivity;

    public MapButtonClickListener2(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onViewClick(View view) {
        this.mapActivity.onButtonClick(view);
    }
}
