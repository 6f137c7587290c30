/*
 * Holds one hunting stand (number, type, name, texts, colours, image file and a single position)
 * and derives what display and server calls need from it. getStandTitle joins number and name, and
 * getThumbnailUrl hands the image file name to AppUtils with the "thumb_" argument. The nested
 * Request carries the same editable fields plus a delete-image flag for a create or update.
 */
package com.application.hunting.dao;

import com.application.hunting.utils.AppUtils;

/**
 * Entity mapped to table "EHSTAND".
 */
public class EHStand {

    private Long id;
    private Long teamId;
    /**
     * The stand number is kept as text, so values such as "12a" or "" are possible; getStandTitle
     * treats empty the same as null.
     */
    private String num;
    private String type;
    private String name;
    private String directions;
    private String description;
    private String renovation;
    private String color;
    private String fontColor;
    private String imageFilename;
    /**
     * A single point, unlike the list of points an EHRectangle holds.
     */
    private EHStandPosition position;

    public EHStand() {
    }

    public EHStand(Long id) {
        this.id = id;
    }

    public EHStand(Long id, Long teamId, String num, String type, String name, String directions, String description, String renovation, String color, String fontColor, String imageFilename, EHStandPosition position) {
        this.id = id;
        this.teamId = teamId;
        this.num = num;
        this.type = type;
        this.name = name;
        this.directions = directions;
        this.description = description;
        this.renovation = renovation;
        this.color = color;
        this.fontColor = fontColor;
        this.imageFilename = imageFilename;
        this.position = position;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public EHStandPosition getPosition() {
        return position;
    }

    public void setPosition(EHStandPosition position) {
        this.position = position;
    }

    /** Number and name, as a report item names its stand, e.g. "12 North tower". */
    public String getStandTitle() {
        // A null or empty name returns num as it is, which may itself be null or empty; for
        // example, num "12" with name "" gives "12".
        if (name == null || name.length() == 0) {
            return num;
        }
        // With both present the result is num, a space and name, so "7" and "Oak" give "7 Oak"; an
        // empty or null num with name "Oak" gives just "Oak".
        return num == null || num.length() == 0 ? name : num + " " + name;
    }

    /** Stand photos lie in the team's folder of the file server. */
    public String getThumbnailUrl() {
        // A null imageFilename is passed through unchanged, and AppUtils decides the result for
        // that case.
        return AppUtils.buildOwnFileUrl(imageFilename, "thumb_");
    }

    /** The multipart "stand" part of a create or update; latitude and longitude in Web Mercator. */
    public static class Request {
        public String num;
        public String type;
        public String name;
        public String directions;
        public String description;
        public String renovation;
        public String color;
        public String fontColor;
        public String imageFilename;
        /**
         * A primitive boolean, so it is false unless the caller sets it; it is kept apart from
         * imageFilename.
         */
        public boolean deleteImage;
        /**
         * Public and mutable; the constructor always fills it from its two doubles.
         */
        public EHStandPosition position;

        public Request(String num, String type, String name, String directions, String description, String renovation,
                String color, String fontColor, String imageFilename, boolean deleteImage, double latitude, double longitude) {
            this.num = num;
            this.type = type;
            this.name = name;
            this.directions = directions;
            this.description = description;
            this.renovation = renovation;
            this.color = color;
            this.fontColor = fontColor;
            this.imageFilename = imageFilename;
            this.deleteImage = deleteImage;
            // Creates a fresh position from the two plain doubles, so a new Request starts with a
            // non-null position whose coordinates cannot be null; 0.0 and 0.0 are sent as given
            // rather than treated as missing.
            this.position = new EHStandPosition(latitude, longitude);
        }
    }

}
