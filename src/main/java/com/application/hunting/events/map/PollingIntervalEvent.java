package com.application.hunting.events.map;

/**
 * Asks MapActivity to keep the polling interval at 30 s or more and to refetch the team users.
 */
public final class PollingIntervalEvent {
}
