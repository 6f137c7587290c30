/*
 * Pairs four countries with their two-letter codes and looks one up by code in any case, so "se"
 * gives SWEDEN while "US" gives null.
 */
package com.application.hunting.map.enums;

/**
 * Countries with their own map types, by ISO 3166 code.
 */
public enum Country {
    SWEDEN("SE"),
    NORWAY("NO"),
    FINLAND("FI"),
    DENMARK("DK");

    private final String isoCode;

    Country(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    /**
     * Ignores case; null for null or another country.
     */
    public static Country fromIsoCode(String isoCode) {
        if (isoCode != null) {
            for (Country country : values()) {
                if (country.isoCode.equalsIgnoreCase(isoCode)) {
                    return country;
                }
            }
        }
        return null;
    }
}
