/*
 * Plain holder for a hunt type's string id and name, written and read by EHHuntTypeDao.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHHUNT_TYPE".
 */
public class EHHuntType {

    private String id;
    private String name;

    public EHHuntType() {
    }

    public EHHuntType(String id) {
        this.id = id;
    }

    public EHHuntType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // String conversion of the object yields the name, which is null if none was set.
        return name;
    }

}
