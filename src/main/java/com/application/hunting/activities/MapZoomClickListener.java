package com.application.hunting.activities;

import android.view.View;

import clicks.BaseClickListener;

public final class MapZoomClickListener extends BaseClickListener {
    public final MapActivity mapActivity;

    public MapZoomClickListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    /**
     * Forwards the click to MapActivity.onButtonClick, like the other map listeners.
     */
    @Override
    public void onViewClick(View v) {
        mapActivity.onButtonClick(v);
    }
}
