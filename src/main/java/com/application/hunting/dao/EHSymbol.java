/*
 * Holds one stored symbol row: a team id, type, name, description, a position and an image
 * filename. EHSymbolDao reads and writes these fields by column position, and the nested Request
 * copies the editable subset for sending a create or update to the server.
 */
package com.application.hunting.dao;

import com.application.hunting.utils.AppUtils;

/**
 * Entity mapped to table "EHSYMBOL".
 */
public class EHSymbol {

    /**
     * Primary key; EHSymbolDao fills it from the SQLite row id after an insert, so it is null
     * before the first insert.
     */
    private Long id;
    private Long teamId;
    private String type;
    private String name;
    private String description;
    private Double latitude;
    private Double longitude;
    private String imageFilename;

    public EHSymbol() {
    }

    public EHSymbol(Long id) {
        this.id = id;
    }

    public EHSymbol(Long id, Long teamId, String type, String name, String description, Double latitude, Double longitude, String imageFilename) {
        this.id = id;
        this.teamId = teamId;
        this.type = type;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageFilename = imageFilename;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /**
     * Derived on every call from imageFilename, so it follows setImageFilename without being
     * stored or written to the table.
     */
    public String getThumbnailUrl() {
        return AppUtils.buildOwnFileUrl(imageFilename, "thumb_");
    }

    /** The multipart "symbol" part of a create or update; latitude and longitude in Web Mercator. */
    public static class Request {
        /**
         * Only the user-editable fields go into the request; id and teamId are left out.
         */
        public String type;
        public String name;
        public String description;
        public Double latitude;
        public Double longitude;
        public String imageFilename;
        /**
         * Passed in by the caller rather than derived from the symbol, because the entity keeps no
         * record of whether its image was replaced.
         */
        public boolean imageChanged;

        /**
         * Takes a snapshot of the symbol's getters at construction, so later changes to the symbol
         * do not reach this request.
         */
        public Request(EHSymbol symbol, boolean imageChanged) {
            this.type = symbol.getType();
            this.name = symbol.getName();
            this.description = symbol.getDescription();
            this.latitude = symbol.getLatitude();
            this.longitude = symbol.getLongitude();
            this.imageFilename = symbol.getImageFilename();
            this.imageChanged = imageChanged;
        }
    }

}
