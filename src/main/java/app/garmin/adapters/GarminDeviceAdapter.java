/*
 * Builds Garmin device rows from the item_garmin_device layout. Each holder it creates gets the
 * presenter, because a holder ignores taps on its details button while its presenter is null.
 */
package app.garmin.adapters;

import android.view.View;

import com.application.hunting.R;

import java.util.List;

import app.garmin.DeviceListPresenter;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter.ViewHolder;

public final class GarminDeviceAdapter extends ItemsAdapter {
	public final DeviceListPresenter listener;

	public GarminDeviceAdapter(List data, DeviceListPresenter listener) {
		super(data, R.layout.item_garmin_device, null);
		this.listener = listener;
	}

	@Override
	public final ViewHolder createViewHolder(View view) {
		// All rows get the LTE holder, whatever the device type. That holder's onDetailsClick
		// picks the target screen from the device's type.
		GarminDeviceViewHolder viewHolder = new GarminLteDeviceViewHolder(view);
		viewHolder.presenter = listener;
		return viewHolder;
	}
}
