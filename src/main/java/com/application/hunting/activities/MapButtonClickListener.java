package com.application.hunting.activities;

import android.view.View;

import clicks.BaseClickListener;

public final class MapButtonClickListener extends BaseClickListener {
    public final MapActivity mapActivity;

    public MapButtonClickListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    /**
     * Forwards every click, with its view, to MapActivity.onButtonClick.
     */
    @Override
    public void onViewClick(View v) {
        mapActivity.onButtonClick(v);
    }
}
