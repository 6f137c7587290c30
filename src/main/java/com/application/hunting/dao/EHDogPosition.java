/*
 * Holds one dog position record. It names the tracker and dog it belongs to, gives where the dog
 * was, and carries readings held in battery, degrees, speed and bark fields, plus the modified and
 * sent flags. Every field is a boxed type, so any of them may be null to mean unset. The class
 * only stores and returns values, without checking or converting them.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHDOG_POSITION".
 */
public class EHDogPosition {

    /**
     * The id is nullable, so a new record can exist before it has one.
     */
    private Long id;
    /**
     * Ties the position to a tracker by device id, the same kind of text EHDog uses as its tracker
     * key.
     */
    private String deviceId;
    private Long dogId;
    private String dogName;
    private Long trackerId;
    private String trackColor;
    private Integer battery;
    private Float degrees;
    private Float speed;
    private Long updated;
    /**
     * modified and sent are Boolean, not boolean, so null is possible. Unboxing a null, as in if
     * (p.getModified()), throws NullPointerException.
     */
    private Boolean modified;
    /**
     * The coordinates are Double objects, and a null latitude or longitude means none was set, so
     * callers must check before unboxing.
     */
    private Double latitude;
    private Double longitude;
    private Integer barksPerMinute;
    /**
     * Held separately from barksPerMinute. Neither setter updates the other, so the two can
     * disagree.
     */
    private String barksPerMinuteDisplayValue;
    private String barkLevel;
    private String barkStatus;
    private Boolean sent;

    public EHDogPosition() {
    }

    public EHDogPosition(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, and a caller filling it from positional data
     * must keep that order. A swapped pair of same-typed values, such as latitude and longitude,
     * still compiles without error.
     */
    public EHDogPosition(Long id, String deviceId, Long dogId, String dogName, Long trackerId, String trackColor, Integer battery, Float degrees, Float speed, Long updated, Boolean modified, Double latitude, Double longitude, Integer barksPerMinute, String barksPerMinuteDisplayValue, String barkLevel, String barkStatus, Boolean sent) {
        this.id = id;
        this.deviceId = deviceId;
        this.dogId = dogId;
        this.dogName = dogName;
        this.trackerId = trackerId;
        this.trackColor = trackColor;
        this.battery = battery;
        this.degrees = degrees;
        this.speed = speed;
        this.updated = updated;
        this.modified = modified;
        this.latitude = latitude;
        this.longitude = longitude;
        this.barksPerMinute = barksPerMinute;
        this.barksPerMinuteDisplayValue = barksPerMinuteDisplayValue;
        this.barkLevel = barkLevel;
        this.barkStatus = barkStatus;
        this.sent = sent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getDogId() {
        return dogId;
    }

    public void setDogId(Long dogId) {
        this.dogId = dogId;
    }

    public String getDogName() {
        return dogName;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public Float getDegrees() {
        return degrees;
    }

    public void setDegrees(Float degrees) {
        this.degrees = degrees;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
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

    public Integer getBarksPerMinute() {
        return barksPerMinute;
    }

    public void setBarksPerMinute(Integer barksPerMinute) {
        this.barksPerMinute = barksPerMinute;
    }

    public String getBarksPerMinuteDisplayValue() {
        return barksPerMinuteDisplayValue;
    }

    public void setBarksPerMinuteDisplayValue(String barksPerMinuteDisplayValue) {
        this.barksPerMinuteDisplayValue = barksPerMinuteDisplayValue;
    }

    public String getBarkLevel() {
        return barkLevel;
    }

    public void setBarkLevel(String barkLevel) {
        this.barkLevel = barkLevel;
    }

    public String getBarkStatus() {
        return barkStatus;
    }

    public void setBarkStatus(String barkStatus) {
        this.barkStatus = barkStatus;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

}
