package app.garmin.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.network.model.etracks.GarminDevice;

import recycler.ItemFactory;

/**
 * Wraps each GarminDevice as a GarminDeviceItem. Any other object type fails with
 * ClassCastException.
 */
public final class GarminDeviceItemFactory implements ItemFactory {
	@Override
	public final Item create(Object object) {
		GarminDevice garminDevice = (GarminDevice)object;
		return new GarminDeviceItem(garminDevice);
	}
}
