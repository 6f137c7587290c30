/*
 * Immutable and holds only the primitive id, set once in the constructor.
 */
package com.application.hunting.events.map;

/**
 * Carries the id of a deleted stand; HuntingMapFragment drops its data and redraws the stands.
 */
public final class StandRemovedEvent {
    public final long standId;

    public StandRemovedEvent(long standId) {
        this.standId = standId;
    }
}
