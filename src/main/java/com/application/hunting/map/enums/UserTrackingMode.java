/*
 * Lists the map's user-tracking modes and derives from each mode the location-puck settings, the
 * viewport bearing and the tracking button's image and label. NOT_FOLLOWING and FOLLOWING get no
 * viewport bearing, while FOLLOWING_HEADING and FOLLOWING_BEARING sync the viewport with the puck
 * bearing. Only FOLLOWING_BEARING turns on course bearing, pulsing, the accuracy ring and a text
 * label.
 */
package com.application.hunting.map.enums;

import com.application.hunting.R;
import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.PuckBearing;
import com.mapbox.maps.plugin.locationcomponent.s_2;

import localization.StringProvider;

import viewport.SyncWithPuckBearing;
import viewport.ViewportBearing;

public enum UserTrackingMode {
    NOT_FOLLOWING,
    FOLLOWING,
    FOLLOWING_HEADING,
    FOLLOWING_BEARING;

    public LocationPuck puckType() {
        // The flag passed on is true only for FOLLOWING_BEARING and FOLLOWING_HEADING.
        return s_2.b(this == UserTrackingMode.FOLLOWING_BEARING || this == UserTrackingMode.FOLLOWING_HEADING);
    }

    public ViewportBearing viewportBearing() {
        // NOT_FOLLOWING and FOLLOWING return null, so only the heading and bearing modes get a
        // viewport bearing.
        if (this != NOT_FOLLOWING && this != FOLLOWING)
            return new SyncWithPuckBearing();
        else return null;
    }

    public int buttonImage() {
        switch (this) {
            case FOLLOWING:
                return R.drawable.ic_navigation_white_24dp;
            case FOLLOWING_HEADING:
                return R.drawable.ic_compass_white_24dp;
            case NOT_FOLLOWING:
                return R.drawable.ic_navigation_outline_white_24dp;
            // FOLLOWING_BEARING is labelled by buttonText instead, so it returns 0 rather than a
            // drawable id.
            case FOLLOWING_BEARING:
            default:
                return 0;
        }
    }

    public String buttonText() {
        if (this == FOLLOWING_BEARING) {
            return StringProvider.getInstance().getString(R.string.map_text_course);
        }
        return null;
    }


    public Boolean isFollowing() {
        return this != NOT_FOLLOWING;
    }


    public PuckBearing puckBearing() {
        // Every mode except FOLLOWING_BEARING, NOT_FOLLOWING included, reports HEADING.
        return this == UserTrackingMode.FOLLOWING_BEARING ? PuckBearing.COURSE : PuckBearing.HEADING;
    }

    public Boolean puckBearingEnabled() {
        return true;
    }

    public Boolean pulsingEnabled() {
        return this == FOLLOWING_BEARING;
    }

    public Boolean showsAccuracyRing() {
        return this == FOLLOWING_BEARING;
    }


}
