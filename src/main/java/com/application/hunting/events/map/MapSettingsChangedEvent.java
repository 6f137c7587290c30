package com.application.hunting.events.map;

/**
 * Posted after a map display setting changed; the map updates its layers.
 */
public final class MapSettingsChangedEvent {
}
