package com.application.hunting.events.map;

/**
 * Posted when fetching the team map details failed; MapActivity shows an error message.
 */
public final class MapDetailsFailedEvent {
}
