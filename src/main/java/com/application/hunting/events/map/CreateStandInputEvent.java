/*
 * Mutable: point is assigned by the poster after construction.
 */
package com.application.hunting.events.map;

import com.mapbox.geojson.Point;

/**
 * Asks HuntingMapFragment to open the new stand dialog at point.
 */
public final class CreateStandInputEvent {
    public Point point;
}
