/*
 * Its class alone marks the tracker as updated. ETrackerEvent holds the tracker.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * Carries a tracker the server updated.
 */
public final class ETrackerUpdatedEvent extends ETrackerEvent {
    public ETrackerUpdatedEvent(ETracker tracker) {
        super(tracker);
    }
}
