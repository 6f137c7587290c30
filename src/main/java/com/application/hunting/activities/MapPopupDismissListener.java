/*
 * When the map popup window is dismissed, hides the MapActivity's crosshair and shadow view by
 * setting both to GONE.
 */
package com.application.hunting.activities;

import android.view.View;
import android.widget.PopupWindow;

public final class MapPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MapActivity mapActivity;

    public MapPopupDismissListener(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public final void onDismiss() {
        MapActivity mapActivity = this.mapActivity;
        mapActivity.crosshair.setVisibility(View.GONE);
        mapActivity.shadowView.setVisibility(View.GONE);
    }
}
