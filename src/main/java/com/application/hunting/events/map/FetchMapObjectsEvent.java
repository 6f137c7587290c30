package com.application.hunting.events.map;

/**
 * Asks for the map objects (stands, notes, symbols, report items) to be fetched again.
 */
public final class FetchMapObjectsEvent {
}
