/*
 * Wraps one tracking-device model as a list row with four text fields, one button label and a
 * background colour, for adapters built on TextFieldsButtonsItem. The constructor copies every
 * display value once, so later changes to the device object do not reach an existing row.
 * getListFrom turns a whole device list into rows through a factory.
 */
package com.application.hunting.map.etrackers.adapters;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.network.model.etracks.GarminDevice;

import eh.StringUtils;

import app.garmin.adapters.GarminDeviceItemFactory;

import java.util.List;

import localization.StringProvider;

public class GarminDeviceItem extends TextFieldsButtonsItem {
    private final GarminDevice garminDevice;
    private int backgroundColor;

    public GarminDeviceItem(GarminDevice garminDevice) {
        this.garminDevice = garminDevice;

        StringProvider stringProvider = StringProvider.getInstance();
        String deviceName = garminDevice.getDisplayName();
        // One flag, whether the device type holds several trackers, drives both the third field
        // and the button label below.
        boolean containsMultipleTrackers = garminDevice.getGarminDeviceType().hasMultipleTrackers();

        setItemId(garminDevice.getId());
        setField1Text(String.valueOf(garminDevice.getDeviceNumber()));
        setField2Text(StringUtils.isEmpty(deviceName) ? "" : deviceName);
        // Multi-tracker devices show their tracker count (for example 3 gives "3"), while other
        // devices leave this field blank.
        setField3Text(containsMultipleTrackers ? String.valueOf(garminDevice.getNumberOfTrackers()) : "");
        setField4Text(garminDevice.getDeviceModelLabel());
        // Multi-tracker devices get a details label and single devices get an edit label.
        setButton1Text(stringProvider.getString(containsMultipleTrackers ? R.string.text_details : R.string.edit_button));

        // Each row starts with the primary background colour, and the public setter lets a
        // subclass or adapter change it afterwards.
        setBackgroundColor(EasyhuntApp.appContext.getColor(R.color.primary_background));
    }

    public static List<GarminDeviceItem> getListFrom(List<GarminDevice> objects) {
        return Item.getListFrom(objects, new GarminDeviceItemFactory());
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public GarminDevice getGarminDevice() {
        return garminDevice;
    }
}
