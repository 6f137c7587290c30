package com.application.hunting.events.map;

/**
 * The location services are connected; the first one centers the map on the device, later ones
 * redraw the distance circles.
 */
public final class ServicesConnectedEvent {
}
