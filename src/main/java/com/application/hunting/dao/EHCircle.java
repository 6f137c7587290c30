/*
 * Holds one row of the EHCIRCLE table: a record tied to a team by teamId, with a name, a colour
 * and a list of line positions. It has no behaviour of its own. EHCircleDao builds it from a
 * cursor and reads it back through the getters when binding an insert or update.
 */
package com.application.hunting.dao;

import java.util.List;

/**
 * Entity mapped to table "EHCIRCLE".
 */
public class EHCircle {

    private Long id;
    private Long teamId;
    private String name;
    private String color;
    /**
     * Kept as a list here but stored in one text column, which EHCircleDao converts in both
     * directions. A null list stays NULL in the database.
     */
    private List<EHLinePosition> positions;

    public EHCircle() {
    }

    public EHCircle(Long id) {
        this.id = id;
    }

    public EHCircle(Long id, Long teamId, String name, String color, List<EHLinePosition> positions) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.color = color;
        this.positions = positions;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<EHLinePosition> getPositions() {
        return positions;
    }

    public void setPositions(List<EHLinePosition> positions) {
        this.positions = positions;
    }

}
