/*
 * Holds one electronic tracker as the server reports it: identity, on/off state, GPS and GSM
 * signal readings, bark setting and contact options. Helpers turn the raw strings and nullable
 * wrappers into enums and plain booleans. The sixteen-argument constructor covers the stored
 * fields; isFollowed and isVisibleForTeams are set only through checkIsFollowed and
 * setIsVisibleForTeams. The helpers read null wrappers as false or zero, so callers can use them
 * without null checks.
 */
package com.application.hunting.dao;

import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.map.etrackers.ETrackerType;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.TeamVisibility;
import java.util.List;

/**
 * Entity mapped to table "EHTRACKER".
 */
public class EHTracker {

    /**
     * The identity checkIsFollowed matches against, and the only field the one-argument
     * constructor sets.
     */
    private String deviceId;
    private String deviceModel;
    private String deviceNumber;
    private Float transmissionInterval;
    private Boolean isTurnedOn;
    /**
     * Raw type string, which getETrackerType parses on every call.
     */
    private String type;
    private String gpsSignal;
    private Integer gpsLevel;
    private String gpsLevelColor;
    private String gsmSignal;
    private Integer gsmLevel;
    private String gsmLevelColor;
    /**
     * Raw bark setting, which isBarksVisible parses through BarksVisibility on every call.
     */
    private String barkIndicator;
    /**
     * A single flag for the current team, kept apart from the per-team list that isVisibleForTeam
     * searches.
     */
    private Boolean isVisibleForCurrentTeam;
    private Boolean isCallable;
    private Boolean isSMSable;
    /** Sent by the server with the tracker list; not stored. */
    private Boolean isFollowed;
    /** Sent by the server with the tracker list; not stored. */
    private List<TeamVisibility> isVisibleForTeams;

    public EHTracker() {
    }

    public EHTracker(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Leaves isFollowed and isVisibleForTeams null, so getIsFollowed answers false and
     * isVisibleForTeam answers null until they are set.
     */
    public EHTracker(String deviceId, String deviceModel, String deviceNumber, Float transmissionInterval, Boolean isTurnedOn, String type, String gpsSignal, Integer gpsLevel, String gpsLevelColor, String gsmSignal, Integer gsmLevel, String gsmLevelColor, String barkIndicator, Boolean isVisibleForCurrentTeam, Boolean isCallable, Boolean isSMSable) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceNumber = deviceNumber;
        this.transmissionInterval = transmissionInterval;
        this.isTurnedOn = isTurnedOn;
        this.type = type;
        this.gpsSignal = gpsSignal;
        this.gpsLevel = gpsLevel;
        this.gpsLevelColor = gpsLevelColor;
        this.gsmSignal = gsmSignal;
        this.gsmLevel = gsmLevel;
        this.gsmLevelColor = gsmLevelColor;
        this.barkIndicator = barkIndicator;
        this.isVisibleForCurrentTeam = isVisibleForCurrentTeam;
        this.isCallable = isCallable;
        this.isSMSable = isSMSable;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public Float getTransmissionInterval() {
        return transmissionInterval;
    }

    public void setTransmissionInterval(Float transmissionInterval) {
        this.transmissionInterval = transmissionInterval;
    }

    public Boolean getIsTurnedOn() {
        return isTurnedOn;
    }

    public void setIsTurnedOn(Boolean isTurnedOn) {
        this.isTurnedOn = isTurnedOn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGpsSignal() {
        return gpsSignal;
    }

    public void setGpsSignal(String gpsSignal) {
        this.gpsSignal = gpsSignal;
    }

    public Integer getGpsLevel() {
        return gpsLevel;
    }

    public void setGpsLevel(Integer gpsLevel) {
        this.gpsLevel = gpsLevel;
    }

    public String getGpsLevelColor() {
        return gpsLevelColor;
    }

    public void setGpsLevelColor(String gpsLevelColor) {
        this.gpsLevelColor = gpsLevelColor;
    }

    public String getGsmSignal() {
        return gsmSignal;
    }

    public void setGsmSignal(String gsmSignal) {
        this.gsmSignal = gsmSignal;
    }

    public Integer getGsmLevel() {
        return gsmLevel;
    }

    public void setGsmLevel(Integer gsmLevel) {
        this.gsmLevel = gsmLevel;
    }

    public String getGsmLevelColor() {
        return gsmLevelColor;
    }

    public void setGsmLevelColor(String gsmLevelColor) {
        this.gsmLevelColor = gsmLevelColor;
    }

    public String getBarkIndicator() {
        return barkIndicator;
    }

    public void setBarkIndicator(String barkIndicator) {
        this.barkIndicator = barkIndicator;
    }

    public Boolean getIsVisibleForCurrentTeam() {
        return isVisibleForCurrentTeam;
    }

    public void setIsVisibleForCurrentTeam(Boolean isVisibleForCurrentTeam) {
        this.isVisibleForCurrentTeam = isVisibleForCurrentTeam;
    }

    public Boolean getIsCallable() {
        return isCallable;
    }

    public void setIsCallable(Boolean isCallable) {
        this.isCallable = isCallable;
    }

    public Boolean getIsSMSable() {
        return isSMSable;
    }

    public void setIsSMSable(Boolean isSMSable) {
        this.isSMSable = isSMSable;
    }

    /**
     * A tracker never passed through checkIsFollowed has a null flag and counts as not followed.
     */
    public boolean getIsFollowed() {
        return isFollowed != null && isFollowed;
    }

    /** Marks the tracker as followed when the map follows followedDeviceId (null: not followed). */
    public void checkIsFollowed(String followedDeviceId) {
        // A null deviceId always gives false. Otherwise, for example, deviceId "A1" sets true when
        // followedDeviceId is "A1" and false when it is "B2" or null.
        isFollowed = deviceId != null && deviceId.equals(followedDeviceId);
    }

    public List<TeamVisibility> getIsVisibleForTeams() {
        return isVisibleForTeams;
    }

    public void setIsVisibleForTeams(List<TeamVisibility> isVisibleForTeams) {
        this.isVisibleForTeams = isVisibleForTeams;
    }

    /**
     * Whether the tracker is shown on the given team's map, as the server last sent it; null when
     * the list has no entry for that team. The server writes team ids as text.
     */
    public Boolean isVisibleForTeam(Long teamId) {
        // A missing list or a null teamId gives null, the same answer as a team with no entry.
        if (isVisibleForTeams != null && teamId != null) {
            for (TeamVisibility visibility : isVisibleForTeams) {
                // teamId is turned into text before comparing, so 42L becomes "42" and matches an
                // entry whose team id is "42". Null entries are skipped, and if a team appears
                // twice the first entry wins.
                if (visibility != null && String.valueOf(teamId).equals(visibility.getTeamId())) {
                    return visibility.getVisible();
                }
            }
        }
        return null;
    }

    /**
     * Parsed anew on every call; what an unknown or null type gives is decided by
     * ETrackerType.fromString.
     */
    public ETrackerType getETrackerType() {
        return ETrackerType.fromString(type);
    }

    /** Garmin trackers name their kind of device in deviceModel. */
    public GarminDeviceType getGarminDeviceType() {
        return GarminDeviceType.fromString(deviceModel);
    }

    /** Seconds between two positions; 0 when the server sent none. */
    public float getUpdateFrequency() {
        // An interval of 30f returns 30; a null interval returns 0f instead of throwing on
        // unboxing.
        return transmissionInterval != null ? transmissionInterval : 0f;
    }

    public boolean isTrackerTurnedOn() {
        // A null flag counts as off.
        return isTurnedOn != null && isTurnedOn;
    }

    /** ALL shows barks to everyone, ONLY_ME to the owner; HIDE or no setting shows them to nobody. */
    public boolean isBarksVisible(boolean userOwnsTracker) {
        BarksVisibility visibility = BarksVisibility.fromString(barkIndicator);
        return visibility == BarksVisibility.ALL || (visibility == BarksVisibility.ONLY_ME && userOwnsTracker);
    }

}
