/*
 * A MapSettingsSource that holds the MapRepository it was built with.
 */
package com.application.hunting.network.model.map;

public final class CountryDataResult extends MapSettingsSource {
    public final MapRepository countryData;

    public CountryDataResult(MapRepository countryData) {
        this.countryData = countryData;
    }

}
