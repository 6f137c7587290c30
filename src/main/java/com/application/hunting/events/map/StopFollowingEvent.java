package com.application.hunting.events.map;

/**
 * Asks the map to stop following: the camera leaves its follow mode, a followed tracker is let go and
 * the selection is cleared.
 */
public final class StopFollowingEvent {
}
