package com.application.hunting.events.map;

/**
 * Posted when placing an object ends: MapActivity hides the crosshair again.
 */
public final class TrackingCursorHideEvent {
}
