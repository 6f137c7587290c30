package com.application.hunting.network.model.map;

import com.application.hunting.EasyhuntApp;

import eh.StringUtils;

public class MapConfig {
    private final Long id;
    private String mapboxStyleUrl;
    private String norrlandMapboxStyleUrl;
    private String propertyBoundariesCacheUrl;
    private HereCopyrights hereCopyrights;
    private Long hereCopyrightsUpdateTime;

    /**
     * MapRepository.loadMapConfig queries the database with this id, so a saved config is only
     * found if it carries this value.
     */
    public static final Long FIXED_ID = 1L;

    public MapConfig() {
        id = FIXED_ID;
    }

    public final HereCopyrights getHereCopyrights() {
        return hereCopyrights;
    }

    public final void setHereCopyrights(HereCopyrights hereCopyrights) {
        this.hereCopyrights = hereCopyrights;
    }

    public final Long getHereCopyrightsUpdateTime() {
        return hereCopyrightsUpdateTime;
    }

    public final void setHereCopyrightsUpdateTime(Long hereCopyrightsUpdateTime) {
        this.hereCopyrightsUpdateTime = hereCopyrightsUpdateTime;
    }

    public final boolean hasValidHereCopyrights() {
        if (this.hereCopyrights != null && this.hereCopyrightsUpdateTime != null) {
            // update time is in seconds
            Long timestampInMillis = Long.valueOf(this.hereCopyrightsUpdateTime * ((long) 1000));
            Long maxAge = Long.valueOf(EasyhuntApp.hereCopyrightsMaxAge);
            return timestampInMillis.longValue() + maxAge.longValue() >= System.currentTimeMillis();
        } else {
            return false;
        }
    }


    public final Long getId() {
        return id;
    }

    public final String getMapboxStyleUrl() {
        String url = mapboxStyleUrl;
        // Null becomes an empty string, so MapRepository.getMapUrl returns an empty string rather
        // than null for a missing URL.
        return url != null ? url : "";
    }

    public final void setMapboxStyleUrl(String mapboxStyleUrl) {
        this.mapboxStyleUrl = mapboxStyleUrl;
    }

    public final String getNorrlandMapboxStyleUrl() {
        String url = norrlandMapboxStyleUrl;
        return url != null ? url : "";
    }

    public final void setNorrlandMapboxStyleUrl(String norrlandMapboxStyleUrl) {
        this.norrlandMapboxStyleUrl = norrlandMapboxStyleUrl;
    }

    public final String getPropertyBoundariesCacheUrl() {
        String url = propertyBoundariesCacheUrl;
        return url != null ? url : "";
    }

    public final void setPropertyBoundariesCacheUrl(String propertyBoundariesCacheUrl) {
        this.propertyBoundariesCacheUrl = propertyBoundariesCacheUrl;
    }

    public final boolean hasStyleUrls() {
        // Both the standard and Norrland style URLs must pass StringUtils.isNotEmpty, and the
        // property-boundaries URL is ignored; MapRepository uses the result to choose the longer
        // retry delay.
        return StringUtils.isNotEmpty(mapboxStyleUrl) && StringUtils.isNotEmpty(norrlandMapboxStyleUrl);
    }
}
