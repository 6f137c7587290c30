/*
 * Debounced click handler that forwards each accepted click to MapActivity.onButtonClick with the
 * clicked view; DebouncingOnClickListener drops rapid repeat taps before doClick.
 */
package com.application.hunting.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MapButtonClickListener extends DebouncingOnClickListener {
    public final MapActivity mapActivity;

    public MapButtonClickListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void doClick(View v) {
        mapActivity.onButtonClick(v);
    }
}
