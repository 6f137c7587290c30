/*
 * Lists the Garmin device types and keeps one shared, server-supplied map from type name to
 * display text, which decides which types are available. setAvailableTypesFromServer fills or
 * clears that map. isAvailable and getAvailableTypes filter the constants by it. getTranslation
 * prefers the server text, falls back to the bundled string resource and then to the constant's
 * name. getTranslation reads the map directly, so it expects a server list to have been set first.
 */
package com.application.hunting.map.etrackers;

import parsing.JsonParser;

import com.application.hunting.R;

import eh.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import localization.StringProvider;

import trackers.GarminDeviceModel;

public enum GarminDeviceType {

    GARMIN_HANDHELD(R.string.text_garmin_handheld),
    GARMIN_LTE_TRACKER(R.string.text_garmin_lte_tracker);

    private final int translationResId;
    /**
     * Keyed by the type name the server reports. Null means no server list is loaded, which
     * differs from an empty map: hasAvailableTypesFromServer is true for an empty map, yet no type
     * is available.
     */
    public static volatile HashMap translations = null;

    GarminDeviceType(int resId) {
        this.translationResId = resId;
    }

    public String getTranslation() {
        String result = (String) translations.get(name());
        if (StringUtils.isEmpty(result)) {
            result = StringProvider.getInstance().getString(translationResId);
        }

        if (StringUtils.isNotEmpty(result)) {
            return result;
        }

        return name();
    }

    public boolean isAvailable() {
        // A type counts only if the server listed it, so every type is unavailable while the map
        // is null.
        return translations != null && translations.containsKey(name());
    }

    public boolean hasMultipleTrackers() {
        return this.equals(GARMIN_HANDHELD);
    }

    public static GarminDeviceType fromString(String v) {
        return (GarminDeviceType) JsonParser.parseEnum(GarminDeviceType.class, v, null);
    }

    public static List<GarminDeviceType> getAvailableTypes() {
        List<GarminDeviceType> result = new ArrayList<>();
        GarminDeviceType[] values = GarminDeviceType.class.getEnumConstants();
        if (values != null) {
            for (GarminDeviceType type : values) {
                if (type.isAvailable()) {
                    result.add(type);
                }
            }
        }
        return result;
    }

    public static boolean hasAvailableTypesFromServer() {
        return translations != null;
    }

    public static void resetAvailableTypesFromServer() {
        translations = null;
    }

    public static void setAvailableTypesFromServer(List<GarminDeviceModel> deviceModels) {
        if (deviceModels != null) {
            // A fresh map replaces the old one rather than merging, so types missing from the new
            // list become unavailable. A duplicate type in the list overwrites the earlier
            // translation.
            translations = new HashMap();
            for (GarminDeviceModel deviceModel : deviceModels) {
                translations.put(deviceModel.getType(), deviceModel.getTranslation());
            }
        } else {
            translations = null;
        }
    }
}
