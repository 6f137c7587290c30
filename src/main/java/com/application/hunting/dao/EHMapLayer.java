/*
 * Holds one map layer row as EHMapLayerDao reads and writes it: an id, the owning team's id, a
 * name and an opacity. All fields are boxed, so a NULL column stays null instead of becoming zero.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHMAP_LAYER".
 */
public class EHMapLayer {

    private Long id;
    private Long teamId;
    private String name;
    /**
     * Stored in a REAL column; nothing here limits its range.
     */
    private Float layerOpacity;

    public EHMapLayer() {
    }

    public EHMapLayer(Long id) {
        this.id = id;
    }

    public EHMapLayer(Long id, Long teamId, String name, Float layerOpacity) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.layerOpacity = layerOpacity;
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

    public Float getLayerOpacity() {
        return layerOpacity;
    }

    public void setLayerOpacity(Float layerOpacity) {
        this.layerOpacity = layerOpacity;
    }

}
