/*
 * Both fields are public and set by the poster. teamId is a boxed Long, so it may be null.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * Sticky: the dog picked for a tracker in one team. The tracker form links the dog to that team.
 */
public final class ETrackerDogSelectedEvent {
    public Long teamId;
    public ETracker.Dog dog;
}
