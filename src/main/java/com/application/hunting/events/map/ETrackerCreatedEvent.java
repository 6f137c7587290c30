/*
 * Its class alone marks the tracker as created. ETrackerEvent holds the tracker.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * Carries a tracker the server created.
 */
public final class ETrackerCreatedEvent extends ETrackerEvent {
    public ETrackerCreatedEvent(ETracker tracker) {
        super(tracker);
    }
}
