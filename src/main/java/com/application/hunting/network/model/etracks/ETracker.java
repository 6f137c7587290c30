/*
 * Mutable bean shared by the network layer, storage and screens, with plain getters and setters
 * over each field. Helpers on top answer common questions: isSaved and isGarminTracker test
 * nullable ids, getTeamById and updateTeam look up or replace a per-team entry by team id, and
 * forSending makes a detached copy for an update. The nested Team and Dog classes are Serializable
 * too, so the whole tracker, teams included, can travel as one Serializable object.
 */
package com.application.hunting.network.model.etracks;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A dog tracker of the user (mtrackers), as the server sends it and as Room keeps it in the
 * ETracker table (one column per field; teams as JSON through TeamsConverter). Garmin collars and
 * LTE trackers carry the id of their Garmin unit; a tracker with no id is not saved yet.
 */
public class ETracker implements Serializable {

    /**
     * One Gson shared by every instance. Because it is static, Java serialization of a tracker
     * skips it, and a Gson instance is thread-safe to share.
     */
    private static final Gson GSON = new Gson();

    private Long id;
    private String deviceModel;
    private String deviceId;
    private String deviceNumber;
    private String name;
    private String trackColor;
    private boolean needSubscription;
    /**
     * A primitive long, so a missing value reads as 0 rather than null.
     */
    private long lastUpdate;
    private boolean isCallable;
    private boolean isSMSable;
    private boolean shared;
    /**
     * Null when the server sent no teams; the team helpers below treat null as no teams.
     */
    private List<Team> teams;
    private String type;
    /**
     * Null for trackers not bound to a Garmin unit; isGarminTracker tests exactly this.
     */
    private Long garminUnitId;
    private Long garminUnitDeviceNumber;
    private String garminUnitName;
    /** The collar's slot on its Garmin handheld. */
    private byte index;
    private String model;

    /**
     * Public no-argument constructor, which Gson uses to create an instance before filling its
     * fields.
     */
    public ETracker() {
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    public boolean isNeedSubscription() {
        return needSubscription;
    }

    public void setNeedSubscription(boolean needSubscription) {
        this.needSubscription = needSubscription;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean getCallable() {
        return isCallable;
    }

    public void setCallable(boolean callable) {
        this.isCallable = callable;
    }

    public boolean getSMSable() {
        return isSMSable;
    }

    public void setSMSable(boolean smsable) {
        this.isSMSable = smsable;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getGarminUnitId() {
        return garminUnitId;
    }

    public void setGarminUnitId(Long garminUnitId) {
        this.garminUnitId = garminUnitId;
    }

    public Long getGarminUnitDeviceNumber() {
        return garminUnitDeviceNumber;
    }

    public void setGarminUnitDeviceNumber(Long garminUnitDeviceNumber) {
        this.garminUnitDeviceNumber = garminUnitDeviceNumber;
    }

    public String getGarminUnitName() {
        return garminUnitName;
    }

    public void setGarminUnitName(String garminUnitName) {
        this.garminUnitName = garminUnitName;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The tracker as an update sends it: a copy without the teams, whose visibility and dogs go
     * through their own request (mtrackers/visibility).
     */
    public ETracker forSending() {
        // Round-trips the tracker through JSON to get a deep copy. Clearing teams on the copy, or
        // any other change to it, never touches this object or its Team list.
        ETracker copy = GSON.fromJson(GSON.toJson(this), ETracker.class);
        // Only the copy loses its teams; the original keeps them for the screens.
        copy.setTeams(null);
        return copy;
    }

    /** The server gives the id when it stores the tracker. */
    public boolean isSaved() {
        return id != null;
    }

    /** A collar or LTE tracker bound to a Garmin unit. */
    public boolean isGarminTracker() {
        return garminUnitId != null;
    }

    /** Garmin trackers name their kind of device in deviceModel. */
    public GarminDeviceType getGarminDeviceType() {
        // Delegates to GarminDeviceType.fromString, which decides what a null or unknown
        // deviceModel yields.
        return GarminDeviceType.fromString(deviceModel);
    }

    /**
     * Returns the first team whose id equals teamId. It returns null when teamId is null, the list
     * is null, or nothing matches.
     */
    public Team getTeamById(Long teamId) {
        if (teams != null && teamId != null) {
            for (Team team : teams) {
                if (teamId.equals(team.getTeamId())) {
                    return team;
                }
            }
        }
        return null;
    }

    /** Puts the team in place of the tracker's entry for the same team id. */
    public void updateTeam(Team team) {
        if (teams == null) {
            return;
        }
        // Replaces only the first entry with the same id and keeps its position in the list.
        // Entries with a null id are skipped. When team's id is null or not in the list, nothing
        // changes.
        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i).getTeamId() != null && teams.get(i).getTeamId().equals(team.getTeamId())) {
                teams.set(i, team);
                return;
            }
        }
    }

    /** Orders trackers by name, ignoring case; nameless trackers go last. */
    public static void sortByName(List list) {
        // The raw list is cast unchecked, so any element that is not an ETracker fails with
        // ClassCastException during the sort. The list is sorted in place.
        Collections.sort((List<ETracker>) list, new Comparator<ETracker>() {
            @Override
            public int compare(ETracker first, ETracker second) {
                if (first.getName() == null || second.getName() == null) {
                    // Example: the names Beta, null and alpha sort to alpha, Beta, null. A null
                    // first name returns 1 and a null second name returns -1, and two nulls
                    // compare equal.
                    return first.getName() == null ? (second.getName() == null ? 0 : 1) : -1;
                }
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
    }

    /** The tracker with each of its teams, whether it is shown there and the dog wearing it. */
    public String toStringWithTeamsAndDogs() {
        // Example: id 5, name Rex and deviceId D1, with one selected team 2 Hunters and dog 7 Bo,
        // gives "ETracker 5 Rex (D1); team 2 Hunters shown, dog 7 Bo". Null values print as null.
        StringBuilder text = new StringBuilder("ETracker ").append(id).append(" ").append(name).append(" (").append(deviceId).append(")");
        if (teams != null) {
            for (Team team : teams) {
                text.append("; team ").append(team.getTeamId()).append(" ").append(team.getTeamName())
                        .append(team.isSelected() ? " shown" : " hidden")
                        .append(", dog ").append(team.getDogId()).append(" ").append(team.getDogName());
            }
        }
        return text.toString();
    }

    /**
     * One team of the owner: whether the tracker is shown on its map (selected) and the team dog
     * wearing it.
     */
    public static class Team implements Serializable {

        /**
         * getTeamById and updateTeam match this with equals, so two Long objects holding the same
         * value count as the same team.
         */
        private Long teamId;
        private String teamName;
        private Long dogId;
        private String dogName;
        /**
         * toStringWithTeamsAndDogs prints this flag as shown or hidden.
         */
        private boolean selected;
        /** The team's dogs that may wear the tracker. */
        private List<Dog> availableDogs;

        public Long getTeamId() {
            return teamId;
        }

        public void setTeamId(Long teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<Dog> getAvailableDogs() {
            return availableDogs;
        }

        public void setAvailableDogs(List<Dog> availableDogs) {
            this.availableDogs = availableDogs;
        }
    }

    /** A dog a tracker can be put on. */
    public static class Dog implements Serializable {

        private Long id;
        private String name;

        /**
         * Gson uses this no-argument constructor to build an empty Dog; the two-argument one fills
         * both fields at once.
         */
        public Dog() {
        }

        public Dog(Long id, String name) {
            this.id = id;
            this.name = name;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
