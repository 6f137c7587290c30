/*
 * Holds one entry of a hunting report (a shot, an observation or game not found) as stored in
 * EHHUNTING_REPORT_ITEM, and adds display helpers on top of the stored fields. getItemType turns
 * the raw type text into a ReportItemType, and the icon and label methods both switch on that
 * result, so all three always agree. Counts are Long, while weight, time and coordinates stay as
 * strings and are never parsed here.
 */
package com.application.hunting.dao;

import com.application.hunting.R;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.application.hunting.utils.AppUtils;
import localization.StringProvider;

/**
 * Entity mapped to table "EHHUNTING_REPORT_ITEM".
 */
public class EHHuntingReportItem {

    /**
     * Primary key; null before the first insert, after which the DAO stores SQLite's row id here.
     */
    private Long id;
    /**
     * Links the item to its report; the report's item query selects rows by this value.
     */
    private Long reportId;
    private Long creatingId;
    /**
     * Raw type text as stored; the helpers below read it only through getItemType.
     */
    private String type;
    private String animalCode;
    private Long num;
    private Long numTines;
    private String weight;
    private String time;
    private String person;
    private String stand;
    private String dog;
    private String direction;
    private String comment;
    private String lat;
    private String lon;
    private String imageFilename;
    private String imageUriString;

    public EHHuntingReportItem() {
    }

    public EHHuntingReportItem(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the table's column order, which the DAO's readEntity relies on when
     * it passes cursor columns 0 to 17 in turn.
     */
    public EHHuntingReportItem(Long id, Long reportId, Long creatingId, String type, String animalCode, Long num, Long numTines, String weight, String time, String person, String stand, String dog, String direction, String comment, String lat, String lon, String imageFilename, String imageUriString) {
        this.id = id;
        this.reportId = reportId;
        this.creatingId = creatingId;
        this.type = type;
        this.animalCode = animalCode;
        this.num = num;
        this.numTines = numTines;
        this.weight = weight;
        this.time = time;
        this.person = person;
        this.stand = stand;
        this.dog = dog;
        this.direction = direction;
        this.comment = comment;
        this.lat = lat;
        this.lon = lon;
        this.imageFilename = imageFilename;
        this.imageUriString = imageUriString;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getCreatingId() {
        return creatingId;
    }

    public void setCreatingId(Long creatingId) {
        this.creatingId = creatingId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnimalCode() {
        return animalCode;
    }

    public void setAnimalCode(String animalCode) {
        this.animalCode = animalCode;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public Long getNumTines() {
        return numTines;
    }

    public void setNumTines(Long numTines) {
        this.numTines = numTines;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getDog() {
        return dog;
    }

    public void setDog(String dog) {
        this.dog = dog;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getImageUriString() {
        return imageUriString;
    }

    public void setImageUriString(String imageUriString) {
        this.imageUriString = imageUriString;
    }

    /** The server's type text as the report item type: OBSERVATION, NOTFOUND_GAME, anything else a shot. */
    public HuntingReportHelper.ReportItemType getItemType() {
        // The constant is the receiver, so a null type raises no exception. The comparison is
        // case-sensitive, so a null type, or "observation" in lower case, falls through to a shot.
        if ("OBSERVATION".equals(type)) {
            return HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED;
        }
        if ("NOTFOUND_GAME".equals(type)) {
            return HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME;
        }
        return HuntingReportHelper.ReportItemType.HUNT_ITEM_SHOT;
    }

    /** Item photos lie in the team's folder of the file server. */
    public String getImageURL() {
        // imageFilename is passed as is, even when null, with an empty string as the second
        // argument; the result depends wholly on AppUtils.buildOwnFileUrl.
        return AppUtils.buildOwnFileUrl(imageFilename, "");
    }

    /** The icon the chat shows for a shot, an observation or game not found. */
    public int getImageIdentifier() {
        // Any type text other than the two recognised ones, including null, maps to a shot and so
        // gets the white crosshair.
        switch (getItemType()) {
            case HUNT_ITEM_OBSERVED:
                return R.drawable.eye;
            case HUNT_ITEM_NOT_FOUND_GAME:
                return R.drawable.crosshair_red;
            default:
                return R.drawable.crosshair_white;
        }
    }

    /**
     * The label is looked up through the StringProvider singleton on every call rather than
     * cached, with the same fallback to the shot text as the other helpers.
     */
    public String getTypeString() {
        switch (getItemType()) {
            case HUNT_ITEM_OBSERVED:
                return StringProvider.getInstance().getString(R.string.observation);
            case HUNT_ITEM_NOT_FOUND_GAME:
                return StringProvider.getInstance().getString(R.string.not_found_game);
            default:
                return StringProvider.getInstance().getString(R.string.shot_game);
        }
    }

}
