/*
 * Plain data holder for one animal row: a nullable id, a code and a display name, filled through
 * the constructors or the setters by EHAnimalDao.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHANIMAL".
 */
public class EHAnimal {

    private Long id;
    private String code;
    private String name;

    public EHAnimal() {
    }

    public EHAnimal(Long id) {
        this.id = id;
    }

    public EHAnimal(Long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Shown as is by the spinners and lists that pick an animal. */
    @Override
    public String toString() {
        // Returns the name field unchanged, which is null when no name was set.
        return name;
    }

}
