package com.application.hunting.events.map;

/**
 * The map's layers changed; the map builds its layers again.
 */
public final class MapLayersChangedEvent {
}
