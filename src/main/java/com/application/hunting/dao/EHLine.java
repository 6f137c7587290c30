/*
 * Plain holder for a line drawn for a team: id, team id, colour text, width, opacity and the
 * ordered list of points it passes through. Every field is nullable. The positions list is held by
 * reference, so changes to the list returned by getPositions alter this object but reach the
 * database only when the line is stored again, as one converted string.
 */
package com.application.hunting.dao;

import java.util.List;

/**
 * Entity mapped to table "EHLINE".
 */
public class EHLine {

    private Long id;
    private Long teamId;
    private String lineColor;
    private Double lineWidth;
    /**
     * Float while lineWidth is Double; EHLineDao widens it to double when binding and narrows it
     * back with getFloat, so stored values come back unchanged.
     */
    private Float lineOpacity;
    private List<EHLinePosition> positions;

    public EHLine() {
    }

    public EHLine(Long id) {
        this.id = id;
    }

    public EHLine(Long id, Long teamId, String lineColor, Double lineWidth, Float lineOpacity, List<EHLinePosition> positions) {
        this.id = id;
        this.teamId = teamId;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.lineOpacity = lineOpacity;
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

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public Double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Float getLineOpacity() {
        return lineOpacity;
    }

    public void setLineOpacity(Float lineOpacity) {
        this.lineOpacity = lineOpacity;
    }

    public List<EHLinePosition> getPositions() {
        return positions;
    }

    public void setPositions(List<EHLinePosition> positions) {
        this.positions = positions;
    }

}
