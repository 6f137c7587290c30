/*
 * Holds one game area: its id, owning team id, name, colour and a GameAreaGeometry, which the
 * matching DAO stores as a single text column. Besides plain getters and setters, it offers two
 * views of the geometry, and both return null while no geometry is set.
 */
package com.application.hunting.dao;

import app.map.geometry.GameAreaGeometry;
import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import java.util.List;

/**
 * Entity mapped to table "EHGAME_AREA".
 */
public class EHGameArea {

    private Long id;
    private Long teamId;
    private String name;
    private String color;
    private GameAreaGeometry geometry;

    public EHGameArea() {
    }

    public EHGameArea(Long id) {
        this.id = id;
    }

    public EHGameArea(Long id, Long teamId, String name, String color, GameAreaGeometry geometry) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.color = color;
        this.geometry = geometry;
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

    public GameAreaGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(GameAreaGeometry geometry) {
        this.geometry = geometry;
    }

    /** The geometry as GeoJSON text, for MultiPolygon.fromJson. */
    public String getGeometryJsonObject() {
        // A new Gson instance serializes the geometry on every call, so the text reflects the
        // geometry as it is at call time. With no geometry the result is null, not an empty
        // string.
        return geometry != null ? new Gson().toJson(geometry) : null;
    }

    public List<Point> getLatLngList() {
        // Passes the geometry's own point list through unchanged; callers get null when the area
        // has no geometry.
        return geometry != null ? geometry.getPoints() : null;
    }

}
