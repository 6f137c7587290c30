/*
 * Immutable wrapper for the device, set once. The added, updated and deleted device events share
 * no base class, so each needs its own subscriber.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.etracks.GarminDevice;

/**
 * Carries a Garmin handheld that was added.
 */
public final class GarminDeviceAddedEvent {
    public final GarminDevice device;

    public GarminDeviceAddedEvent(GarminDevice device) {
        this.device = device;
    }
}
