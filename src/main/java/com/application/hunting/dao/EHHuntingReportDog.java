/*
 * Plain holder for one dog named on a hunting report, with getters and setters that the dog DAO
 * fills from and writes to the EHHUNTING_REPORT_DOG table.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHHUNTING_REPORT_DOG". id is the team dog's id, null for a dog from
 * outside the team.
 */
public class EHHuntingReportDog {

    private Long id;
    /**
     * Id of the report this dog belongs to; the per-report dog query matches on this value.
     */
    private Long reportId;
    private String name;

    public EHHuntingReportDog() {
    }

    public EHHuntingReportDog(Long id, Long reportId, String name) {
        this.id = id;
        this.reportId = reportId;
        this.name = name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
