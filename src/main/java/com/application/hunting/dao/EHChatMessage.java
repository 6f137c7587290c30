/*
 * A plain chat message entity with nullable boxed fields, read and written by EHChatMessageDao.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHCHAT_MESSAGE".
 */
public class EHChatMessage {

    /**
     * Null until the message is inserted, when the DAO stores the row id here.
     */
    private Long id;
    private Long teamId;
    private String username;
    private String firstName;
    private String lastName;
    private String message;
    private Long updated;
    /**
     * Boxed so that a message without a position keeps null rather than 0.0, which is a real
     * coordinate.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Boxed Boolean: null means unset; the DAO stores it as 1 or 0.
     */
    private Boolean isNotification;
    private Long shootObservedId;

    public EHChatMessage() {
    }

    /**
     * Sets only the key, leaving all other fields null.
     */
    public EHChatMessage(Long id) {
        this.id = id;
    }

    /**
     * The parameter order must match the column order that EHChatMessageDao.readEntity passes in;
     * reordering parameters swaps fields on load.
     */
    public EHChatMessage(Long id, Long teamId, String username, String firstName, String lastName, String message, Long updated, Double latitude, Double longitude, Boolean isNotification, Long shootObservedId) {
        this.id = id;
        this.teamId = teamId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.message = message;
        this.updated = updated;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isNotification = isNotification;
        this.shootObservedId = shootObservedId;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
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

    /**
     * Accessor names keep the "is" prefix of the field.
     */
    public Boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(Boolean isNotification) {
        this.isNotification = isNotification;
    }

    public Long getShootObservedId() {
        return shootObservedId;
    }

    public void setShootObservedId(Long shootObservedId) {
        this.shootObservedId = shootObservedId;
    }

}
