/*
 * Immutable wrapper for the device, set once. The added, updated and deleted device events share
 * no base class, so each needs its own subscriber.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Carries a Garmin handheld that was updated.
 */
public final class GarminDeviceUpdatedEvent {
    public final GarminDevice device;

    public GarminDeviceUpdatedEvent(GarminDevice device) {
        this.device = device;
    }
}
