/*
 * Holds two lookup tables that turn enum constants into small fixed case numbers: report info tabs
 * (AWARDS 1, USERS 2, WEATHER 3) and weather rows (type 1, temperature 2, air pressure 3, wind
 * speed 4, wind direction 5). Each table is indexed by ordinal, sized to the enum's number of
 * constants, and filled once in the static initializer.
 */
package app.hunting.report;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;

public abstract class ReportEnumMappings {
    /**
     * Any slot that is not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum = new int[ReportInfoTabMenuHelper.ReportInfoTabBarEnum.values().length];
    public static final int[] $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum;

    static {
        // Each assignment has its own catch, so a constant missing from the loaded enum only
        // leaves its own slot at 0; NoSuchFieldError is swallowed and the other entries are still
        // filled.
        try {
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper.ReportInfoTabBarEnum.AWARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper.ReportInfoTabBarEnum.USERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper.ReportInfoTabBarEnum.WEATHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created here rather than at its declaration; both tables are complete once the static
        // initializer finishes.
        $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum = new int[HuntingReportHelper.WeatherRowEnum.values().length];
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper.WeatherRowEnum.WEATHER_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper.WeatherRowEnum.WEATHER_TEMPERATURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper.WeatherRowEnum.WEATHER_AIR_PRESSURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_SPEED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper.WeatherRowEnum.WEATHER_WIND_DIRECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
