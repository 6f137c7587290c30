/*
 * Read-only holder of an id and a full name; EHGuestCodeDao stores a list of these in a guest
 * code's JOINED column.
 */
package com.application.hunting.dao;

/**
 * A guest who joined the team with a guest code; kept inside the code's row.
 */
public class EHGuestCodeJoined {

    private Long id;
    private String fullName;

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

}
