package com.application.hunting.events.map;

/**
 * Posted while an object is being placed on the map: MapActivity shows the crosshair and hides the
 * drawer button.
 */
public final class TrackingCursorShowEvent {
}
