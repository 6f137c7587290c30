/*
 * Declares the main-thread callbacks a Garmin device view receives when a tracker is created,
 * updated or deleted, on top of what EventSubscriber requires.
 */
package app.garmin;

import com.application.hunting.events.map.ETrackerCreatedEvent;
import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.ETrackerUpdatedEvent;

import presenter.EventSubscriber;

/**
 * Main-thread handlers that keep a Garmin handheld's collars in step with tracker events.
 */
public interface GarminDeviceView extends EventSubscriber {
    void onEventMainThread(ETrackerCreatedEvent event);

    void onEventMainThread(ETrackerUpdatedEvent event);

    void onEventMainThread(ETrackerDeletedEvent event);
}
