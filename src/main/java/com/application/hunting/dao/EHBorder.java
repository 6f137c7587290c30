/*
 * Data holder for one border: id, team id, name, two nullable on/off flags, an optional bounds
 * array and an ordered list of EHLinePosition points. hasBounds checks the array's shape, and
 * getLatLngList turns the positions into GeoJSON Points through map.MapHelper.mercatorToPoint.
 * EHBorderDao persists the flags as integers and the array and list as converted text.
 */
package com.application.hunting.dao;

import com.mapbox.geojson.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity mapped to table "EHBORDER".
 */
public class EHBorder {

    private Long id;
    private Long teamId;
    private String name;
    /**
     * Boolean rather than boolean, so null means unset; EHBorderDao keeps that as a NULL column.
     */
    private Boolean activatedOrto;
    private Boolean activatedPropertyBoundaries;
    private Double[] bounds;
    private List<EHLinePosition> positions;

    public EHBorder() {
    }

    public EHBorder(Long id) {
        this.id = id;
    }

    public EHBorder(Long id, Long teamId, String name, Boolean activatedOrto, Boolean activatedPropertyBoundaries, Double[] bounds, List<EHLinePosition> positions) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.activatedOrto = activatedOrto;
        this.activatedPropertyBoundaries = activatedPropertyBoundaries;
        this.bounds = bounds;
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

    public Boolean getActivatedOrto() {
        return activatedOrto;
    }

    public void setActivatedOrto(Boolean activatedOrto) {
        this.activatedOrto = activatedOrto;
    }

    public Boolean getActivatedPropertyBoundaries() {
        return activatedPropertyBoundaries;
    }

    public void setActivatedPropertyBoundaries(Boolean activatedPropertyBoundaries) {
        this.activatedPropertyBoundaries = activatedPropertyBoundaries;
    }

    public Double[] getBounds() {
        return bounds;
    }

    public void setBounds(Double[] bounds) {
        this.bounds = bounds;
    }

    public List<EHLinePosition> getPositions() {
        return positions;
    }

    public void setPositions(List<EHLinePosition> positions) {
        this.positions = positions;
    }

    /** bounds holds west, south, east and north in Web Mercator metres. */
    public boolean hasBounds() {
        // Only the length is checked: null gives false, three or five entries give false, and four
        // entries give true even if some of them are null.
        return bounds != null && bounds.length == 4;
    }

    /** The border's corners as points, longitude first, in the same Web Mercator units. */
    public List<Point> getLatLngList() {
        // A fresh list on every call, so callers may change it without touching the entity; it is
        // empty when positions is null.
        List<Point> points = new ArrayList<>();
        if (positions != null) {
            // Each position's getLatitude value is passed as the first argument and getLongitude
            // as the second, giving one Point per position in list order.
            for (EHLinePosition position : positions) {
                // Positions are kept in Web Mercator metres, as BordersLayer reads them
                points.add(map.MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude()));
            }
        }
        return points;
    }

}
