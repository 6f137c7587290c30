/*
 * Groups four enums that serve as indexes into label lists. None has fields or methods, so only
 * the declaration order carries meaning.
 */
package com.application.hunting.team.reports.helpers;

/**
 * The kinds, directions and weather rows of hunting report items. Spinners and lists index these
 * by ordinal, so the order of each enum is the order of its labels.
 */
public abstract class HuntingReportHelper {

    /**
     * In the order of the game type spinner: shot, observed, not found.
     */
    public enum ReportItemType {
        HUNT_ITEM_SHOT,
        HUNT_ITEM_OBSERVED,
        HUNT_ITEM_NOT_FOUND_GAME
    }

    /**
     * In the order of ReportLabelHelper's direction labels; DIRECTION_NONE is the last one.
     */
    public enum ReportItemDirection {
        /**
         * Eight compass points, turning counter-clockwise from north; for example, DIRECTION_W has
         * ordinal 2.
         */
        DIRECTION_N,
        DIRECTION_NW,
        DIRECTION_W,
        DIRECTION_SW,
        DIRECTION_S,
        DIRECTION_SE,
        DIRECTION_E,
        DIRECTION_NE,
        /**
         * Ordinal 8, one past the compass points.
         */
        DIRECTION_NONE
    }

    /**
     * The weather rows of a report, in display order.
     */
    public enum WeatherRowEnum {
        WEATHER_TYPE,
        WEATHER_TEMPERATURE,
        WEATHER_AIR_PRESSURE,
        WEATHER_WIND_SPEED,
        WEATHER_WIND_DIRECTION
    }

    /**
     * The weather types offered for the weather row, in list order.
     */
    public enum WeatherItem {
        /**
         * Seven types with ordinals 0 to 6. Adding one in the middle shifts every later index.
         */
        WEATHER_DRY,
        WEATHER_HUMID,
        WEATHER_SUNNY,
        WEATHER_SNOWING,
        WEATHER_CLOUDY,
        WEATHER_PARTLY_CLOUDY,
        WEATHER_WET
    }
}
