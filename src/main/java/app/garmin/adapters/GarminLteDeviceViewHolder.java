/*
 * Row holder whose details button opens a detail screen. The constructor localizes the row's texts
 * through StringProvider. When the presenter has a view, onDetailsClick opens the tracker details
 * screen for a connected LTE tracker and the generic device details screen for every other case.
 */
package app.garmin.adapters;

import android.os.Bundle;
import android.view.View;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import app.garmin.GarminDeviceDetailsFragment;

import localization.StringProvider;

import navigation.FragmentNavigator;

import presenter.BasePresenter;

public class GarminLteDeviceViewHolder extends GarminDeviceViewHolder {
	public GarminLteDeviceViewHolder(View view) {
		super(view);
		StringProvider.getInstance().localizeView(view);
	}

	@Override
	public final void onDetailsClick() {
		// Not null-checked here; the base onClick only calls this method once the presenter is
		// set.
		BasePresenter presenter = this.presenter;
		GarminDeviceItem item = (GarminDeviceItem)this.item;
		GarminDevice garminDevice = item.getGarminDevice();
		if (presenter.hasView()) {
			// A disconnected LTE tracker and every other device type take the else branch to
			// GarminDeviceDetailsFragment.
			if (garminDevice.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER &&
					garminDevice.isTrackerConnected()) {
				ETracker eTracker = garminDevice.getLteTracker();
				// A connected LTE device that returns no tracker opens nothing.
				if (eTracker != null) {
					// The tracker is replaced by loadTracker's result before its arguments are
					// built, so the details screen gets the loaded instance.
					eTracker = EditETrackerFragment.loadTracker(eTracker);
					GarminTrackerDetailsFragment eTrackerDetailsFragment = new GarminTrackerDetailsFragment();
					Bundle args = EditETrackerFragment.createArguments(eTracker);
					eTrackerDetailsFragment.setArguments(args);
					FragmentNavigator.navigate(eTrackerDetailsFragment);
				}
			} else {
				FragmentNavigator.navigate(GarminDeviceDetailsFragment.newInstance(garminDevice));
			}
		}
	}
}
