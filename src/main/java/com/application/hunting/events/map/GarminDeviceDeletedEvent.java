/*
 * Immutable wrapper for the device, set once. The added, updated and deleted device events share
 * no base class, so each needs its own subscriber.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Carries a Garmin handheld that was deleted.
 */
public final class GarminDeviceDeletedEvent {
    public final GarminDevice device;

    public GarminDeviceDeletedEvent(GarminDevice device) {
        this.device = device;
    }
}
