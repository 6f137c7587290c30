package com.application.hunting.events.map;

/**
 * Posted after a new stand was saved; HuntingMapFragment closes the new stand dialog and redraws the
 * stands.
 */
public final class StandCreatedEvent {
}
