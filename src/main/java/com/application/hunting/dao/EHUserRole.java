/*
 * Stores a named role linked to a user by username, with a database id; EHUserRoleDao reads and
 * writes it to the EHUSER_ROLE table.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHUSER_ROLE".
 */
public class EHUserRole {

    private Long id;
    private String username;
    private String name;

    public EHUserRole() {
    }

    public EHUserRole(Long id) {
        this.id = id;
    }

    public EHUserRole(Long id, String username, String name) {
        this.id = id;
        this.username = username;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The role is shown by its name alone; an unset name makes toString return null.
        return name;
    }

}
