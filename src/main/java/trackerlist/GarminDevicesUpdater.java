/*
 * A runnable that converts the captured Garmin devices into saved-item rows and makes the adapter
 * show them.
 */
package trackerlist;

import app.garmin.adapters.GarminDeviceAdapter;

import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;

import java.util.List;

/**
 * Posted by ETrackerListFragment.updateGarminDevices: shows the Garmin devices as saved-device rows.
 */
public final class GarminDevicesUpdater implements Runnable {
    public final GarminDeviceAdapter adapter;
    public final List devices;

    public GarminDevicesUpdater(GarminDeviceAdapter adapter, List devices) {
        this.adapter = adapter;
        this.devices = devices;
    }

    @Override
    public void run() {
        // The adapter's rows are replaced as a whole, not merged, and refresh comes after so that
        // it sees the new rows.
        adapter.items = GarminDeviceSavedItem.getListFrom(devices);
        adapter.refresh();
    }
}
