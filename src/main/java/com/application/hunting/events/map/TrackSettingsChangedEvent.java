package com.application.hunting.events.map;

/**
 * Posted after a track display setting changed; the map redraws the track layers.
 */
public final class TrackSettingsChangedEvent {
}
