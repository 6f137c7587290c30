// Stand-in for com.mapbox.common.location.Location of the Mapbox SDK: one location fix.
package com.mapbox.common.location;

public final class Location {
    private final double latitude;
    private final double longitude;
    private final Long timestamp;
    private final Long monotonicTimestamp;
    private final Double horizontalAccuracy;
    private final Double bearing;
    private final Double speed;
    private final Double altitude;
    private final String source;

    public Location(double latitude, double longitude, Long timestamp, Long monotonicTimestamp,
                    Double horizontalAccuracy, Double bearing, Double speed, Double altitude,
                    String source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.monotonicTimestamp = monotonicTimestamp;
        this.horizontalAccuracy = horizontalAccuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.altitude = altitude;
        this.source = source;
    }

    /** Converts a platform fix; absent accuracy, bearing, speed or altitude stay null. */
    public static Location fromAndroidLocation(android.location.Location fix) {
        return new Location(fix.getLatitude(), fix.getLongitude(), fix.getTime(),
                fix.getElapsedRealtimeNanos(),
                fix.hasAccuracy() ? (double) fix.getAccuracy() : null,
                fix.hasBearing() ? (double) fix.getBearing() : null,
                fix.hasSpeed() ? (double) fix.getSpeed() : null,
                fix.hasAltitude() ? fix.getAltitude() : null,
                fix.getProvider());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /** Elapsed realtime of the fix, in nanoseconds. */
    public Long getMonotonicTimestamp() {
        return monotonicTimestamp;
    }

    public Double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public Double getBearing() {
        return bearing;
    }

    public Double getSpeed() {
        return speed;
    }

    public Double getAltitude() {
        return altitude;
    }

    public String getSource() {
        return source;
    }
}
