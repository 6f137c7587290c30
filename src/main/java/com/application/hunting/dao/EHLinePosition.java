/*
 * Holds one point of a team map object as two boxed doubles; both stay null after the no-argument
 * constructor, and EHRectangle keeps a list of these inside its POSITIONS column.
 */
package com.application.hunting.dao;

/**
 * A point of a team map object as the server sends it, in Web Mercator metres; kept inside its
 * object's row.
 */
public class EHLinePosition {

    private Double latitude;
    private Double longitude;

    public EHLinePosition() {
    }

    public EHLinePosition(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
