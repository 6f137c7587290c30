package app.garmin.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;
import com.application.hunting.network.model.etracks.GarminDevice;

import recycler.ItemFactory;

/**
 * Wraps each GarminDevice as a GarminDeviceSavedItem. Passing any other type throws
 * ClassCastException.
 */
public final class GarminDeviceSavedItemFactory implements ItemFactory {
	@Override
	public final Item create(Object object) {
		GarminDevice garminDevice = (GarminDevice)object;
		return new GarminDeviceSavedItem(garminDevice);
	}
}
