/*
 * Forwards each click that butterknife's DebouncingOnClickListener lets through to
 * MapActivity.onButtonClick with the clicked view. Clicks too soon after an accepted one are
 * dropped.
 */
package com.application.hunting.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MapButtonClickListener2 extends DebouncingOnClickListener {
    public final MapActivity mapActivity;

    public MapButtonClickListener2(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void doClick(View view) {
        this.mapActivity.onButtonClick(view);
    }
}
