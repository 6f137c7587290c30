/*
 * Holds one guest code: its id, team id, the code text, start and end values kept as Long, and the
 * list of EHGuestCodeJoined entries. It holds state only; the getters and setters do no checks or
 * conversion.
 */
package com.application.hunting.dao;

import java.util.List;

/**
 * Entity mapped to table "EHGUEST_CODE".
 */
public class EHGuestCode {

    private Long id;
    private Long teamId;
    private String code;
    private Long startDate;
    private Long endDate;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after
     * setJoined or getJoined are seen through this entity.
     */
    private List<EHGuestCodeJoined> joined;

    public EHGuestCode() {
    }

    public EHGuestCode(Long id) {
        this.id = id;
    }

    /**
     * Takes every field as given; startDate and endDate are not checked against each other, and
     * any of them may be null.
     */
    public EHGuestCode(Long id, Long teamId, String code, Long startDate, Long endDate, List<EHGuestCodeJoined> joined) {
        this.id = id;
        this.teamId = teamId;
        this.code = code;
        this.startDate = startDate;
        this.endDate = endDate;
        this.joined = joined;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public List<EHGuestCodeJoined> getJoined() {
        return joined;
    }

    public void setJoined(List<EHGuestCodeJoined> joined) {
        this.joined = joined;
    }

}
