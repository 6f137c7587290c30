package com.application.hunting.events.map;

/**
 * Posted when the user accepted the start-hunting warning; the map is cleared before hunting starts.
 */
public final class MapClearEvent {
}
