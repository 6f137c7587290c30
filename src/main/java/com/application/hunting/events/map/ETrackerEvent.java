/*
 * Holds the tracker for the three tracker events. The field is final, so subclasses only pass the
 * tracker to this constructor.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * A tracker that was created, updated or deleted; the subclass tells which.
 */
public abstract class ETrackerEvent {
    public final ETracker tracker;

    public ETrackerEvent(ETracker tracker) {
        this.tracker = tracker;
    }
}
