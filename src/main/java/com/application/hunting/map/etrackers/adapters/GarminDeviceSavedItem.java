/*
 * Row variant for saved devices that sets the same primary background after the parent constructor
 * has run. Its static getListFrom hides the parent's and builds rows through a saved-item factory,
 * still returning them typed as the parent row.
 */
package com.application.hunting.map.etrackers.adapters;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.network.model.etracks.GarminDevice;

import app.garmin.adapters.GarminDeviceSavedItemFactory;

import java.util.List;

public class GarminDeviceSavedItem extends GarminDeviceItem {
    public GarminDeviceSavedItem(GarminDevice garminDevice) {
        super(garminDevice);
        setBackgroundColor(EasyhuntApp.appContext.getColor(R.color.primary_background));
    }

    public static List<GarminDeviceItem> getListFrom(List<GarminDevice> objects) {
        return Item.getListFrom(objects, new GarminDeviceSavedItemFactory());
    }
}
