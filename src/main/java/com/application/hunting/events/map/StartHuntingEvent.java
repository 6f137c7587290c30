package com.application.hunting.events.map;

/**
 * Asks MapActivity to check the location permission and start hunting mode.
 */
public final class StartHuntingEvent {
}
