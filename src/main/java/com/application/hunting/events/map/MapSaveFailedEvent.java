package com.application.hunting.events.map;

/**
 * Posted when the map settings or map data could not be fetched or saved.
 */
public final class MapSaveFailedEvent {
}
