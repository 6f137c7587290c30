/*
 * Delayed task posted when the floating menu opens. It hides the floating labels and clears
 * hideFloatingMenuTask, so a later close has nothing to remove.
 */
package com.application.hunting.activities;

public final class MapResetRunnable implements Runnable {
    public final MapActivity mapActivity;

    public MapResetRunnable(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void run() {
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        MapActivity mapActivity = this.mapActivity;
        mapActivity.setFloatingLabelsVisible(false);
        mapActivity.hideFloatingMenuTask = null;
    }
}
