package com.mapbox.maps;

import com.application.hunting.activities.BackgroundPermissionCallbacks;

import permissions.GeometryLayer;

/**
 * Runs when the user accepts the background location explanation: asks the system for the
 * permission.
 */
public final class s_2 implements GeometryLayer {
    public final BackgroundPermissionCallbacks callbacks;

    public s_2(BackgroundPermissionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void execute() {
        callbacks.requestSystemPermission();
    }
}
