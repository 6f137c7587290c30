package com.application.hunting.events.map;

/**
 * Asks the map to erase the shown tracks (the erase tracks button).
 */
public final class EraseTracksEvent {
}
