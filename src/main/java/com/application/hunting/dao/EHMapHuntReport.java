/*
 * Plain data holder for one hunt report row. EHMapHuntReportDao fills it from a cursor through the
 * five-argument constructor or the setters, and writes it back through the getters. Every field is
 * boxed, so a NULL column stays null here instead of becoming zero.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHMAP_HUNT_REPORT".
 */
public class EHMapHuntReport {

    /**
     * Null until the row is inserted; the DAO then stores the new SQLite row id here.
     */
    private Long id;
    private Long teamId;
    private String title;
    /**
     * Kept in an INTEGER column, as is endDate; this class sets no unit or order between the two.
     */
    private Long startDate;
    private Long endDate;

    public EHMapHuntReport() {
    }

    public EHMapHuntReport(Long id) {
        this.id = id;
    }

    public EHMapHuntReport(Long id, Long teamId, String title, Long startDate, Long endDate) {
        this.id = id;
        this.teamId = teamId;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

}
