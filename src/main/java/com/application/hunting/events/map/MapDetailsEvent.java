package com.application.hunting.events.map;

/**
 * Posted when the map data changed; HuntingMapFragment builds its layers again.
 */
public class MapDetailsEvent {
}
