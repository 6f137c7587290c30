/*
 * Describes the selectable base maps, each with a stable numeric id, title and icon resources and
 * an integer map-type code, and picks which one a user should start with. getAppropriateMapType
 * and isAvailable both resolve a country ISO code the same way: the current team's code, or the
 * logged-in user's code when the team's is empty. getAppropriateMapType maps that country to a
 * default and keeps it only if isAvailable agrees, otherwise falling back to SATELLITE.
 * getMapTypeById turns a stored id back into a constant.
 */
package com.application.hunting.map;

import android.text.TextUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.map.enums.Country;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import app.hunting.dbupdate.AnimalRepository;

import localization.StringProvider;

public enum MapType {
    /**
     * Ids are independent of declaration order (EMAP_NORRLAND is declared second but has id 5).
     * Lookups go by id, and if two constants shared an id the first declared would always win, so
     * each id must stay unique.
     */
    EMAP(0, R.string.map_type_emap, R.drawable.map_type_emap, 3),
    EMAP_NORRLAND(5, R.string.text_emap_norrland, R.drawable.map_type_emap_norrland, 3),
    TERRAIN(1, R.string.map_type_terrain, R.drawable.map_type_terrain, 3),
    SATELLITE(2, R.string.map_type_satellite, R.drawable.map_type_satellite, 2),
    ROAD(3, R.string.map_type_road, R.drawable.map_type_road, 1),
    OWN(4, R.string.map_type_own, R.drawable.map_type_own, 2);

    private int id;
    private int titleResourceId;
    private int iconResourceId;
    private int googleMapType;

    MapType(int id, int titleResourceId, int iconResourceId, int googleMapType) {
        this.id = id;
        this.titleResourceId = titleResourceId;
        this.iconResourceId = iconResourceId;
        this.googleMapType = googleMapType;
    }

    /**
     * Example: with no team and a logged-in user carrying Norway's code this gives TERRAIN, which
     * isAvailable accepts for Norway, so TERRAIN is returned. A country outside the four listed,
     * or no code at all, leaves SATELLITE.
     */
    public static MapType getAppropriateMapType() {
        MapType mapType = SATELLITE;
        final String countryIsoCode;
        final UsernameAndPasswordLogin$Response.Team currentTeam = TeamUtils.getCurrentTeam();
        if (currentTeam != null) {
            countryIsoCode = currentTeam.getCountryIsoCode();
        } else {
            countryIsoCode = null;
        }
        String isoCode = countryIsoCode;
        if (TextUtils.isEmpty(isoCode)) {
            CurrentSession loggedUser = AppPreferences.getLoggedUser();
            if (loggedUser != null) {
                isoCode = loggedUser.getCountryIsoCode();
            }
        }
        // When fromIsoCode returns null the switch is skipped and the SATELLITE default stands.
        Country country = Country.fromIsoCode(isoCode);
        if (country != null) {
            switch (country) {
                case SWEDEN:
                case DENMARK:
                    mapType = EMAP;
                    break;
                case NORWAY:
                case FINLAND:
                    mapType = TERRAIN;
                    break;

                default:
                    mapType = SATELLITE;
                    break;
            }
        }
        if (isAvailable(mapType)) {
            return mapType;
        } else if (isAvailable(SATELLITE)) {
            return SATELLITE;
        } else {
            throw new RuntimeException("There is no available map type");
        }
    }

    /**
     * Returns the first constant whose id matches; an unknown id, say 9, yields SATELLITE instead
     * of null.
     */
    public static MapType getMapTypeById(int id) {
        MapType result = SATELLITE;
        for (MapType mapType : MapType.values()) {
            if (mapType.getId() == id) {
                result = mapType;
                break;
            }
        }
        return result;
    }

    public static boolean isAvailable(MapType mapType) {
        return mapType != null && mapType.isAvailable();
    }

    public int getGoogleMapType() {
        return googleMapType;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getId() {
        return id;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public String getTranslatedTitle() {
        String mapTitle = StringProvider.getInstance().getString(titleResourceId);

        return mapTitle;
    }

    /**
     * Resolves the country again on every call, so the answer follows changes of team or login.
     * EMAP_NORRLAND needs Sweden, EMAP needs Sweden or Denmark and TERRAIN needs Norway or
     * Finland. With no code found none of these match, because equals against a null isoCode is
     * false.
     */
    public boolean isAvailable() {
        final String countryIsoCode;
        final UsernameAndPasswordLogin$Response.Team currentTeam = TeamUtils.getCurrentTeam();
        if (currentTeam != null) {
            countryIsoCode = currentTeam.getCountryIsoCode();
        } else {
            countryIsoCode = null;
        }
        String isoCode = countryIsoCode;
        if (TextUtils.isEmpty(isoCode)) {
            CurrentSession loggedUser = AppPreferences.getLoggedUser();
            if (loggedUser != null) {
                isoCode = loggedUser.getCountryIsoCode();
            }
        }
        boolean available;
        switch (this) {
            case EMAP_NORRLAND:
                available = Country.SWEDEN.getIsoCode().equals(isoCode);
                break;
            case EMAP:
                available = Country.SWEDEN.getIsoCode().equals(isoCode) || Country.DENMARK.getIsoCode().equals(isoCode);
                break;
            case TERRAIN:
                available = Country.NORWAY.getIsoCode().equals(isoCode) || Country.FINLAND.getIsoCode().equals(isoCode);
                break;
            case OWN:
                // Because of the short-circuit, the map-layer table is only counted for premium
                // users, and OWN also needs at least one stored row.
                available = AppPreferences.isUserPremium()
                        && AnimalRepository.getDaoSession().getEHMapLayerDao().queryBuilder().count() > 0;
                break;
            default:
                available = true;
                break;
        }
        return available;
    }
}
