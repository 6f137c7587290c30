/*
 * Plain holder for one text label belonging to a team: its id (the table key), the team id, the
 * label text and an EHLabelPosition. The DAO stores the position object in the same row as one
 * converted string, so a change to the object returned by getPosition reaches the database only
 * when the label is written again.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHLABEL".
 */
public class EHLabel {

    private Long id;
    private Long teamId;
    private String content;
    private EHLabelPosition position;

    public EHLabel() {
    }

    public EHLabel(Long id) {
        this.id = id;
    }

    public EHLabel(Long id, Long teamId, String content, EHLabelPosition position) {
        this.id = id;
        this.teamId = teamId;
        this.content = content;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EHLabelPosition getPosition() {
        return position;
    }

    public void setPosition(EHLabelPosition position) {
        this.position = position;
    }

}
