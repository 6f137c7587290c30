package com.application.hunting.events.map;

/**
 * Map object event that MapActivity subscribes to.
 */
public final class MapObjectEvent {
}
