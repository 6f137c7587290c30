package com.application.hunting.events.map;

/**
 * The stored hunting report items changed; the map redraws its hunt item markers.
 */
public final class MapItemsUpdatedEvent {
}
