/*
 * Immutable wrapper that stores the Location reference it is given, without copying it.
 */
package com.application.hunting.events.map;

import android.location.Location;

/**
 * The user's position changed; the map redraws what depends on it.
 */
public final class LocationChangedEvent {
    public final Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }
}
