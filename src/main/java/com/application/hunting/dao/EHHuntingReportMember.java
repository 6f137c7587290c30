/*
 * Plain data holder for one hunter named on a hunting report: a member id, the owning report's id
 * and a display name. All three are nullable and are filled either by the three-argument
 * constructor when rows are read or by the setters.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHHUNTING_REPORT_MEMBER". id is the member's user id, null for a hunter from
 * outside the team, so rows are told apart by report only.
 */
public class EHHuntingReportMember {

    private Long id;
    private Long reportId;
    private String fullName;

    public EHHuntingReportMember() {
    }

    public EHHuntingReportMember(Long id, Long reportId, String fullName) {
        this.id = id;
        this.reportId = reportId;
        this.fullName = fullName;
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

}
