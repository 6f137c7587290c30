/*
 * Debounced click handler that forwards each accepted click to MapActivity.onButtonClick;
 * DebouncingOnClickListener drops rapid repeat taps before doClick.
 */
package com.application.hunting.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MapZoomClickListener extends DebouncingOnClickListener {
    public final MapActivity mapActivity;

    public MapZoomClickListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void doClick(View v) {
        mapActivity.onButtonClick(v);
    }
}
