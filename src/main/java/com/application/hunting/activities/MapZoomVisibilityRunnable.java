/*
 * Runnable that hides or shows both zoom buttons of the map activity together, according to the
 * hidden flag fixed at construction.
 */
package com.application.hunting.activities;

import android.view.View;

public final class MapZoomVisibilityRunnable implements Runnable {
    public final MapActivity mapActivity;
    public final boolean hidden;

    public MapZoomVisibilityRunnable(MapActivity mapActivity, boolean hidden) {
        this.mapActivity = mapActivity;
        this.hidden = hidden;
    }

    @Override
    public void run() {
        // GONE also removes the buttons from layout, so hidden buttons take up no space.
        int visibility = hidden ? View.GONE : View.VISIBLE;
        mapActivity.zoomInButton.setVisibility(visibility);
        mapActivity.zoomOutButton.setVisibility(visibility);
    }
}
