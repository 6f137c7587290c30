/*
 * Declares four event-bus handlers, all named onEventMainThread: one each for a device being
 * added, updated or deleted, and one for a deleted tracker.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.events.map.GarminDeviceDeletedEvent;
import com.application.hunting.events.map.GarminDeviceUpdatedEvent;

import presenter.EventSubscriber;

public interface DeviceEventListener extends EventSubscriber {
    void onEventMainThread(GarminDeviceAddedEvent event);

    void onEventMainThread(GarminDeviceUpdatedEvent event);

    void onEventMainThread(GarminDeviceDeletedEvent event);

    void onEventMainThread(ETrackerDeletedEvent event);
}
