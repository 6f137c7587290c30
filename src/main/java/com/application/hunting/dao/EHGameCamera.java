/*
 * Holds one game camera: its id, owning team id, name and an EHStandPosition. The matching DAO
 * stores the position as one text column through a converter, so this class holds only plain state
 * behind getters and setters.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHGAME_CAMERA".
 */
public class EHGameCamera {

    private Long id;
    private Long teamId;
    private String name;
    /**
     * Kept as an object here; a null position is stored as SQL NULL and read back as null.
     */
    private EHStandPosition position;

    public EHGameCamera() {
    }

    public EHGameCamera(Long id) {
        this.id = id;
    }

    public EHGameCamera(Long id, Long teamId, String name, EHStandPosition position) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EHStandPosition getPosition() {
        return position;
    }

    public void setPosition(EHStandPosition position) {
        this.position = position;
    }

}
