/*
 * Wraps one of three objects in controller, chosen by the constructor. Built from a View, it holds
 * a PlatformInsetsController on API 30 and above or a LegacyInsetsController below. It can also
 * hold a PlatformInsetsController around a given WindowInsetsController, or a HuntingMapFragment.
 * As a SelectionListener, it forwards selection changes to the fragment's refreshAccuracyCircles.
 */
package app.hunting.map;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import app.map.markers2.SelectionListener;
import insets.PlatformInsetsController;
import legacyinsets.LegacyInsetsController;

public final class WindowInsetsHelper implements SelectionListener {

    public final Object controller;

    public WindowInsetsHelper(View view) {
        // The platform WindowInsetsController exists from API 30, the point where this branch
        // switches.
        if (Build.VERSION.SDK_INT >= 30) {
            PlatformInsetsController platformController = new PlatformInsetsController(view);
            platformController.view = view;
            this.controller = platformController;
            return;
        }
        this.controller = new LegacyInsetsController(view);
    }

    // Only valid for instances built around a HuntingMapFragment.
    @Override
    public void onSelectionChanged() {
        ((HuntingMapFragment) this.controller).refreshAccuracyCircles();
    }

    public WindowInsetsHelper(WindowInsetsController windowInsetsController) {
        // Built with a null view; only the supplied insets controller is set on it.
        PlatformInsetsController platformController = new PlatformInsetsController(null);
        platformController.insetsController = windowInsetsController;
        this.controller = platformController;
    }

    public WindowInsetsHelper(HuntingMapFragment huntingMapFragment) {
        this.controller = huntingMapFragment;
    }
}
