/*
 * Holds one position fix with accuracy, bearing, hunt role, coordinates and update time, built
 * from a stored EHUserPosition or from a fresh reading. toDisplayString gives a localized one-line
 * summary of latitude, longitude and accuracy.
 */
package com.application.hunting.network.model;

import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;

import localization.StringProvider;

import org.joda.time.DateTime;

public class PositionEntry {
    private float accuracy;
    private float bearing;
    /**
     * Transient, so serializers that honour the modifier leave the id out.
     */
    private transient long id;
    private String huntRole;
    private float latitude;
    private float longitude;
    private long updated;

    public PositionEntry(EHUserPosition userPosition) {
        // Each value is unboxed, so a null id, time, accuracy, bearing or coordinate throws
        // NullPointerException; the coordinates are narrowed with floatValue.
        this.id = userPosition.getId().longValue();
        this.updated = userPosition.getUpdated().longValue();
        this.accuracy = userPosition.getAccuracy().floatValue();
        this.bearing = userPosition.getBearing().floatValue();
        this.huntRole = userPosition.getHuntRole();
        this.latitude = userPosition.getLatitude().floatValue();
        this.longitude = userPosition.getLongitude().floatValue();
    }

    public PositionEntry(float accuracy, float bearing, UserPosition$HunterRole huntRole, float latitude, float longitude) {
        // A fresh reading gets a negative id taken from the current time and an update time in
        // whole seconds: at 5000123 ms the id is -5000123 and updated is 5000.
        long l = (DateTime.now().getMillis());
        this.id = -l;
        this.updated = l /1000;
        this.accuracy = accuracy;
        this.bearing = bearing;
        // Stores the enum name, such as "BEATER"; a null role throws NullPointerException.
        this.huntRole = huntRole.toString();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final float getAccuracy() {
        return this.accuracy;
    }

    public final float getBearing() {
        return this.bearing;
    }

    public final String getHuntRole() {
        return this.huntRole;
    }

    public final long getId() {
        return this.id;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final long getUpdated() {
        return this.updated;
    }

    public final String toDisplayString() {
        StringProvider stringProvider = StringProvider.getInstance();
        return stringProvider.getString(R.string.text_latitude) + ": " + this.latitude + ", " + stringProvider.getString(R.string.text_longitude) + ": " + this.longitude + ", " + stringProvider.getString(R.string.text_accuracy) + ": " + this.accuracy;
    }

    public String toString() {
        return "UserPosition.Request{id=" + this.id + ", updated=" + this.updated + ", accuracy=" + this.accuracy + ", bearing=" + this.bearing + ", huntRole='" + this.huntRole + '\'' + ", latitude=" + this.latitude + ", longitude=" + this.longitude + '}';
    }
}
