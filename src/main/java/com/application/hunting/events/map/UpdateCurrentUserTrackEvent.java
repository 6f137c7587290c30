package com.application.hunting.events.map;

/**
 * Posted after the own position was stored; the map redraws the own track.
 */
public final class UpdateCurrentUserTrackEvent {
}
