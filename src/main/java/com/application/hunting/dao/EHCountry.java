/*
 * Holds one country row, with an ISO code that is the table's primary key and a display name.
 * EHCountryDao reads and writes it, and isoCode must be set before an insert.
 */
package com.application.hunting.dao;

/**
 * Entity mapped to table "EHCOUNTRY".
 */
public class EHCountry {

    private String isoCode;
    private String name;

    public EHCountry() {
    }

    public EHCountry(String isoCode) {
        this.isoCode = isoCode;
    }

    public EHCountry(String isoCode, String name) {
        this.isoCode = isoCode;
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
