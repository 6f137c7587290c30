package com.application.hunting.events.map;

/**
 * Posted once the map style has been loaded and saved.
 */
public final class MapStyleLoadedEvent {
}
