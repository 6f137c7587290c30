package com.application.hunting.activities;

import android.view.View;

import clicks.BaseClickListener;

public final class MapSettingsClickListener extends BaseClickListener {
    public final MapActivity mapActivity;

    public MapSettingsClickListener(MapActivity mapActivity) {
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
