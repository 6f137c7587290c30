/*
 * Its class alone marks the tracker as deleted. ETrackerEvent holds the tracker.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * Carries a tracker the server deleted.
 */
public final class ETrackerDeletedEvent extends ETrackerEvent {
    public ETrackerDeletedEvent(ETracker tracker) {
        super(tracker);
    }
}
