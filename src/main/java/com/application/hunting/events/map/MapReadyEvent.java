package com.application.hunting.events.map;

/**
 * Posted by HuntingMapFragment once its map and style are ready; MapActivity then refreshes the map
 * state and restarts the timers.
 */
public final class MapReadyEvent {
}
