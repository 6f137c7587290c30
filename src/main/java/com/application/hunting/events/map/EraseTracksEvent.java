package com.application.hunting.events.map;

/**
 * Asks the map to erase the shown tracks (the erase tracks button); the map asks first.
 */
public final class EraseTracksEvent {
}
