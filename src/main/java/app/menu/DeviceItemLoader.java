/*
 * Runnable that converts a saved-item list into device items through
 * GarminDeviceSavedItem.getListFrom, then swaps them into the adapter and refreshes it; the
 * conversion happens when run() is called, not at construction.
 */
package app.menu;

import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;

import java.util.List;

import app.garmin.adapters.GarminDeviceAdapter;

public final class DeviceItemLoader implements Runnable
{
	public final GarminDeviceAdapter target;

	public final List items;

	public DeviceItemLoader(GarminDeviceAdapter fragment, List savedItems)
	{
		this.target = fragment;
		this.items = savedItems;
	}

	@Override
	public final void run()
	{
		List<GarminDeviceItem> deviceItems = GarminDeviceSavedItem.getListFrom(this.items);
		GarminDeviceAdapter target = this.target;
		// The items are replaced before refresh() so that the refresh sees the new list.
		target.items = deviceItems;
		target.refresh();
	}
}
