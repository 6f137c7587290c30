/*
 * Turns a list element into a GarminDeviceItem for the recycler adapter, for use as a mapping
 * function.
 */
package app.garmin.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.network.model.etracks.GarminDevice;

import java.util.function.Function;

public final class GarminDeviceItemFactory implements Function {
	@Override
	public final Item apply(Object object) {
		// Only GarminDevice input is accepted; any other object fails here with
		// ClassCastException.
		GarminDevice garminDevice = (GarminDevice)object;
		return new GarminDeviceItem(garminDevice);
	}
}
