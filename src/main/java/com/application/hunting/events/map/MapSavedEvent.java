package com.application.hunting.events.map;

/**
 * Posted after the fetched map objects were stored. It reaches the MapDetailsEvent subscribers too,
 * since the bus delivers an event to the handlers of its supertypes.
 */
public final class MapSavedEvent extends MapDetailsEvent {
}
