package com.application.hunting.events.map;

/**
 * Like PollingIntervalEvent, posted when the polling interval is reset.
 */
public final class PollingIntervalResetEvent {
}
