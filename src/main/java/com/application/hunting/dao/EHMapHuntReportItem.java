/*
 * Holds one entry of a hunt report as EHMapHuntReportItemDao reads and writes it. reportId ties
 * the item to a report row only as a plain number, because the table has no foreign key, so
 * nothing here checks that the report exists. Besides the column accessors, it turns the stored
 * type text into HuntingReportHelper's item type and asks AppUtils for the item's thumbnail
 * address.
 */
package com.application.hunting.dao;

import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.application.hunting.utils.AppUtils;

/**
 * Entity mapped to table "EHMAP_HUNT_REPORT_ITEM".
 */
public class EHMapHuntReportItem {

    private Long id;
    private Long reportId;
    private String type;
    private String animalName;
    private String person;
    private String direction;
    /**
     * Coordinates are kept as text because their columns are TEXT; any parsing into numbers is
     * left to callers.
     */
    private String lat;
    private String lon;
    private String imageFilename;
    /**
     * Stored in the UPDATED INTEGER column; nothing in this class sets or compares it.
     */
    private Long updated;

    public EHMapHuntReportItem() {
    }

    public EHMapHuntReportItem(Long id) {
        this.id = id;
    }

    public EHMapHuntReportItem(Long id, Long reportId, String type, String animalName, String person, String direction, String lat, String lon, String imageFilename, Long updated) {
        this.id = id;
        this.reportId = reportId;
        this.type = type;
        this.animalName = animalName;
        this.person = person;
        this.direction = direction;
        this.lat = lat;
        this.lon = lon;
        this.imageFilename = imageFilename;
        this.updated = updated;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String animalName) {
        this.animalName = animalName;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /** The server's type text as the report item type: OBSERVATION, NOTFOUND_GAME, anything else a shot. */
    public HuntingReportHelper.ReportItemType getItemType() {
        // Putting the constant first keeps a null type from throwing. Null matches neither string
        // and falls through to HUNT_ITEM_SHOT, and so does a case variant such as "observation".
        if ("OBSERVATION".equals(type)) {
            return HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED;
        }
        if ("NOTFOUND_GAME".equals(type)) {
            return HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME;
        }
        return HuntingReportHelper.ReportItemType.HUNT_ITEM_SHOT;
    }

    public String getThumbnailUrl() {
        // Passes the stored file name with the "thumb_" argument; when there is no image the name
        // passed is null, and AppUtils decides the result for that case.
        return AppUtils.buildOwnFileUrl(imageFilename, "thumb_");
    }

}
