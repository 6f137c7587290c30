/*
 * Mutable bean for one Garmin unit, whose collars exist in two forms: the trackers list as it
 * arrives and a lazily built map keyed by each tracker's index. Reads go through getTrackersMap,
 * which builds the map from the list on first use. setTrackers and resetTrackersMap drop the map,
 * so the next read rebuilds it. getNumberOfTrackers falls back to the server's numCollars only
 * while neither form exists.
 */
package com.application.hunting.network.model.etracks;

import android.text.TextUtils;

import com.application.hunting.map.etrackers.GarminDeviceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Garmin unit of the user (mgarmin/garmin-units): a handheld with its collars, or an LTE
 * tracker. Room keeps the scalar fields in the GarminDevice table; the collars are fetched
 * separately (mtrackers/list-by-handheld) and kept here by their index on the unit.
 */
public class GarminDevice implements Serializable {

    private Long id;
    private String deviceModel;
    private String deviceModelLabel;
    private long deviceNumber;
    private int manufacturerId;
    private int modelNumber;
    private String serialNumber;
    private String name;
    /** The name of the tracker an LTE unit is connected to. */
    private String trackerName;
    private int numCollars;
    private boolean keepConnectionOpen;
    /** The unit's trackers when the server sends them with the unit. */
    private List<ETracker> trackers;
    /**
     * Transient, so neither Java serialization nor Gson writes it. After either one restores the
     * object, the map is rebuilt from trackers on demand.
     */
    private transient Map<Byte, ETracker> trackersMap;

    public GarminDevice() {
    }

    /** A new unit is a handheld unless the user picks another type. */
    public static GarminDeviceType getDefaultGarminDeviceType() {
        return GarminDeviceType.GARMIN_HANDHELD;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModelLabel() {
        return deviceModelLabel;
    }

    public void setDeviceModelLabel(String deviceModelLabel) {
        this.deviceModelLabel = deviceModelLabel;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public int getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(int modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public int getNumCollars() {
        return numCollars;
    }

    public void setNumCollars(int numCollars) {
        this.numCollars = numCollars;
    }

    public boolean isKeepConnectionOpen() {
        return keepConnectionOpen;
    }

    public void setKeepConnectionOpen(boolean keepConnectionOpen) {
        this.keepConnectionOpen = keepConnectionOpen;
    }

    public boolean isSaved() {
        return id != null;
    }

    public GarminDeviceType getGarminDeviceType() {
        return GarminDeviceType.fromString(deviceModel);
    }

    /** The unit's name, or for an unnamed LTE unit the name of its tracker. */
    public String getDisplayName() {
        // TextUtils.isEmpty treats null and an empty name alike, so both fall back to trackerName,
        // which may itself be null.
        return TextUtils.isEmpty(name) ? trackerName : name;
    }

    /** The collars known here, or the count the server gave before they are fetched. */
    public int getNumberOfTrackers() {
        // Example: with trackers null and numCollars 3 this gives 3; after setTrackers with two
        // collars it gives 2. Once the map exists, even empty, the count comes from it, so an
        // earlier getTrackersMap call with no list makes this return 0.
        return trackersMap != null || trackers != null ? getTrackersMap().size() : numCollars;
    }

    /** The trackers by their index on the unit; edited in place by the details screen. */
    public Map<Byte, ETracker> getTrackersMap() {
        if (trackersMap == null) {
            // LinkedHashMap keeps the list order. Two trackers with the same index collapse to the
            // later one, so the map can hold fewer entries than the list.
            trackersMap = new LinkedHashMap<>();
            if (trackers != null) {
                for (ETracker tracker : trackers) {
                    trackersMap.put(tracker.getIndex(), tracker);
                }
            }
        }
        return trackersMap;
    }

    public List<ETracker> getTrackers() {
        // Returns a fresh list on each call. Adding or removing entries here does not change the
        // map, though the ETracker objects are shared with it.
        return new ArrayList<>(getTrackersMap().values());
    }

    /**
     * Keeps the caller's list as given, without copying, and clears the map so it is rebuilt from
     * this list.
     */
    public void setTrackers(List<ETracker> trackers) {
        this.trackers = trackers;
        this.trackersMap = null;
    }

    /** Forgets the trackers, e.g. after one was deleted, so that they are fetched again. */
    public void resetTrackersMap() {
        this.trackers = null;
        this.trackersMap = null;
    }

    /** An LTE unit that has a tracker bound to it. */
    public boolean isTrackerConnected() {
        // When trackerName is empty, this builds the map as a side effect, which changes what
        // getNumberOfTrackers returns afterwards.
        return !TextUtils.isEmpty(trackerName) || !getTrackersMap().isEmpty();
    }

    /** Orders units by display name, ignoring case; units without one go last. */
    public static void sortByDisplayName(List list) {
        // Applies the same null-last, case-insensitive ordering as ETracker.sortByName to display
        // names. The raw list is cast unchecked and sorted in place.
        Collections.sort((List<GarminDevice>) list, new Comparator<GarminDevice>() {
            @Override
            public int compare(GarminDevice first, GarminDevice second) {
                String name1 = first.getDisplayName();
                String name2 = second.getDisplayName();
                if (name1 == null || name2 == null) {
                    return name1 == null ? (name2 == null ? 0 : 1) : -1;
                }
                return name1.compareToIgnoreCase(name2);
            }
        });
    }

    /** The tracker of an LTE unit, if known. */
    public ETracker getLteTracker() {
        List<ETracker> list = getTrackers();
        // The first tracker in map order, which is the order of the list the map was built from;
        // null when no trackers are known.
        return list.isEmpty() ? null : list.get(0);
    }
}
