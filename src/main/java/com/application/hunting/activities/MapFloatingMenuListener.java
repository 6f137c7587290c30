/*
 * Reacts to the floating menu opening or closing. It updates the menu icon and, after the
 * jump_to_down_animation_duration delay, runs a MapZoomVisibilityRunnable with the new state. On
 * open, it shows the chat button and the floating labels, then schedules a MapResetRunnable that
 * hides the labels after 10 seconds. On close, it removes that pending task.
 */
package com.application.hunting.activities;

import android.view.View;
import com.application.hunting.R;
import com.github.clans.fab.FloatingActionMenu;

public final class MapFloatingMenuListener implements FloatingActionMenu.OnMenuToggleListener {
    public final MapActivity mapActivity;

    public MapFloatingMenuListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    public final void onMenuToggle(boolean z) {
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        MapActivity mapActivity = this.mapActivity;
        int integer = mapActivity.getResources().getInteger(R.integer.jump_to_down_animation_duration);
        mapActivity.updateMenuIcon(z);
        mapActivity.floatingMenu.postDelayed(new MapZoomVisibilityRunnable(mapActivity, z), (long) integer);
        if (z) {
            FloatingActionMenu floatingActionMenu = mapActivity.floatingMenu;
            if (floatingActionMenu != null && floatingActionMenu.isOpened()) {
                mapActivity.chatButton.setVisibility(View.VISIBLE);
            }
            mapActivity.setFloatingLabelsVisible(true);
            MapResetRunnable mapResetRunnable = new MapResetRunnable(mapActivity);
            // The task is kept in hideFloatingMenuTask so that a later close can remove it.
            // MapResetRunnable clears this field itself when it runs.
            mapActivity.hideFloatingMenuTask = mapResetRunnable;
            mapActivity.floatingMenu.postDelayed(mapResetRunnable, 10000);
            return;
        }
        MapResetRunnable runnable = mapActivity.hideFloatingMenuTask;
        if (runnable != null) {
            mapActivity.floatingMenu.removeCallbacks(runnable);
        }
        mapActivity.hideFloatingMenuTask = null;
    }
}
