/*
 * Maps report keys and enum values to localized labels for hunting-report screens, reading text
 * through the shared StringProvider. A lazily created singleton holds three caches: direction and
 * weather key-to-resource maps and a male-species key list, each filled on first use and kept for
 * the life of the instance. getDirectionKey turns a direction ordinal into a key, and
 * getDirectionResId turns a key back into a string resource through the direction map.
 * getWeatherRow combines the weather map and that direction lookup to build a caption/value pair
 * for one weather row of a report.
 */
package draderel;

import android.util.Pair;

import com.application.hunting.R;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.helpers.HuntingReportHelper.ReportItemDirection;
import com.application.hunting.team.reports.helpers.HuntingReportHelper.ReportItemType;
import com.application.hunting.team.reports.helpers.HuntingReportHelper.WeatherRowEnum;

import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import localization.StringProvider;

public final class ReportLabelHelper {
    /**
     * Set only by getInstance; getWeatherRow reads this field directly, so getInstance must have
     * run before that call.
     */
    public static ReportLabelHelper instance;
    /**
     * Direction key to string resource ID; null until getDirectionIdMap first fills it.
     */
    public LinkedHashMap directionLabels;
    /**
     * Species keys treated as male; null until the first isMaleSpecies call.
     */
    public ArrayList maleSpeciesKeys;
    public StringProvider resources;
    /**
     * Weather key to string resource ID; null until getWeatherLabels first fills it.
     */
    public LinkedHashMap weatherLabels;

    /**
     * Builds a fresh list on each call, in the order the repository returns hunt types, and uses
     * no instance state.
     */
    public static ArrayList getHuntTypeNames() {
        List<EHHuntType> huntTypes = AnimalRepository.getHuntTypes();
        ArrayList names = new ArrayList();
        for (EHHuntType type : huntTypes) {
            names.add(type.getName());
        }
        return names;
    }

    /**
     * Unlisted types fall back to the shot-game label, the same as HUNT_ITEM_SHOT; for example,
     * HUNT_ITEM_NOT_FOUND_GAME gives the not-found text. A null type throws at the switch.
     */
    public final String getItemTypeLabel(ReportItemType reportItemType) {
        int titleID;
        switch (reportItemType) {
            case HUNT_ITEM_OBSERVED:
                titleID = R.string.observation;
                break;
            case HUNT_ITEM_SHOT:
                titleID = R.string.shot_game;
                break;
            case HUNT_ITEM_NOT_FOUND_GAME:
                titleID = R.string.not_found_game;
                break;
            default:
                titleID = R.string.shot_game;
                break;
        }
        return this.resources.getString(titleID);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the caches start null
     * and are built by their own getters.
     */
    public static synchronized ReportLabelHelper getInstance() {
        if (instance == null) {
            ReportLabelHelper instanceHelper = new ReportLabelHelper();
            instanceHelper.resources = StringProvider.getInstance();
            instanceHelper.directionLabels = null;
            instanceHelper.weatherLabels = null;
            instanceHelper.maleSpeciesKeys = null;
            instance = instanceHelper;
        }
        return instance;
    }

    /**
     * Keeps the map's insertion order: N, NW, W, SW, S, SE, E, NE, then the empty-key entry,
     * giving nine names.
     */
    public final ArrayList getDirectionNames() {
        LinkedHashMap directionIDs = getDirectionIdMap();
        ArrayList names = new ArrayList();
        for (Integer directionNameID : (Collection<Integer>) directionIDs.values()) {
            names.add(this.resources.getString(directionNameID.intValue()));
        }
        return names;
    }

    public final LinkedHashMap getDirectionIdMap() {
        // Filled once; later calls return the same map object, so any change a caller makes to it
        // changes the cache.
        if (this.directionLabels == null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.directionLabels = linkedHashMap;
            linkedHashMap.put("dirrection.N", Integer.valueOf(R.string.direction_N));
            this.directionLabels.put("dirrection.NW", Integer.valueOf(R.string.direction_NW));
            this.directionLabels.put("dirrection.W", Integer.valueOf(R.string.direction_W));
            this.directionLabels.put("dirrection.SW", Integer.valueOf(R.string.direction_SW));
            this.directionLabels.put("dirrection.S", Integer.valueOf(R.string.direction_S));
            this.directionLabels.put("dirrection.SE", Integer.valueOf(R.string.direction_SE));
            this.directionLabels.put("dirrection.E", Integer.valueOf(R.string.direction_E));
            this.directionLabels.put("dirrection.NE", Integer.valueOf(R.string.direction_NE));
            // The empty key maps to the same resource that getDirectionResId returns for empty
            // input.
            this.directionLabels.put("", Integer.valueOf(R.string.action_tracking_mode_none));
        }
        return this.directionLabels;
    }

    /**
     * Indexes ReportItemDirection.values() by the given ordinal, so a value outside the enum's
     * range throws and a null argument throws on unboxing. For example, the ordinal of
     * DIRECTION_SW yields the SW key, and any constant without a case yields the empty key.
     */
    public static String getDirectionKey(Integer directionID) {
        switch (ReportItemDirection.values()[directionID.intValue()]) {
            case DIRECTION_N:
                return "dirrection.N";
            case DIRECTION_NW:
                return "dirrection.NW";
            case DIRECTION_W:
                return "dirrection.W";
            case DIRECTION_SW:
                return "dirrection.SW";
            case DIRECTION_S:
                return "dirrection.S";
            case DIRECTION_SE:
                return "dirrection.SE";
            case DIRECTION_E:
                return "dirrection.E";
            case DIRECTION_NE:
                return "dirrection.NE";
            default:
                return "";
        }
    }

    /**
     * Null or empty keys return the none resource without touching the map; any other key is
     * looked up and unboxed, so it must be one of the map's keys.
     */
    public final int getDirectionResId(String directionKey) {
        if (directionKey == null || directionKey.length() == 0) {
            return R.string.action_tracking_mode_none;
        }
        return ((Integer) getDirectionIdMap().get(directionKey)).intValue();
    }

    /**
     * Exact, case-sensitive match against five keys; a null key gives false because the list holds
     * no null.
     */
    public final Boolean isMaleSpecies(String speciesKey) {
        if (this.maleSpeciesKeys == null) {
            ArrayList arrayList = new ArrayList();
            this.maleSpeciesKeys = arrayList;
            arrayList.add("moose.male");
            this.maleSpeciesKeys.add("red-deer.male");
            this.maleSpeciesKeys.add("roe-deer.male");
            this.maleSpeciesKeys.add("deer.sika.male");
            this.maleSpeciesKeys.add("deer.key.male");
        }
        return Boolean.valueOf(this.maleSpeciesKeys.contains(speciesKey));
    }

    public final LinkedHashMap getWeatherLabels() {
        // Built once, like the direction map; here too the empty key maps to the none resource.
        if (this.weatherLabels == null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.weatherLabels = linkedHashMap;
            linkedHashMap.put("weather.dry", Integer.valueOf(R.string.dry));
            this.weatherLabels.put("weather.humid", Integer.valueOf(R.string.humid));
            this.weatherLabels.put("weather.sunny", Integer.valueOf(R.string.sunny));
            this.weatherLabels.put("weather.snowing", Integer.valueOf(R.string.snow));
            this.weatherLabels.put("weather.cloudy", Integer.valueOf(R.string.cloudy));
            this.weatherLabels.put("weather.partly-cloudy", Integer.valueOf(R.string.partly_cloudy));
            this.weatherLabels.put("weather.wet", Integer.valueOf(R.string.wet));
            this.weatherLabels.put("", Integer.valueOf(R.string.action_tracking_mode_none));
        }
        return this.weatherLabels;
    }

    /**
     * Picks the row by comparing rowID with the WeatherRowEnum ordinals; an ID that matches none
     * of them returns two empty strings.
     */
    public final Pair getWeatherRow(int rowID, EHHuntingReport huntingReport) {
        StringProvider resources2 = this.resources;
        String caption = "";
        String value = "";

        if (rowID == WeatherRowEnum.WEATHER_TYPE.ordinal()) {
            caption = resources2.getString(R.string.weather);
            ReportLabelHelper helper = instance;
            Integer labelID = R.string.action_tracking_mode_none;

            String weather = huntingReport.getWeather();
            if (weather != null && weather.length() != 0) {
                // An unknown weather key keeps the "none" label.
                Integer foundID = (Integer) helper.getWeatherLabels().get(weather);
                if (foundID != null) {
                    labelID = foundID;
                }
            }
            value = resources2.getString(labelID);
        } else if (rowID == WeatherRowEnum.WEATHER_TEMPERATURE.ordinal()) {
            caption = resources2.getString(R.string.temperature);
            // A null temperature prints as 0, and 12 prints as "12".
            Integer temp = huntingReport.getTemperature() != null ? huntingReport.getTemperature().intValue() : 0;
            value = String.format("%d", temp);
        } else if (rowID == WeatherRowEnum.WEATHER_AIR_PRESSURE.ordinal()) {
            caption = resources2.getString(R.string.air_pressure);
            // A null air pressure prints as 0.
            Long airPress = huntingReport.getAirPressure() != null ? huntingReport.getAirPressure().longValue() : 0L;
            value = String.format("%d", airPress);
        } else if (rowID == WeatherRowEnum.WEATHER_WIND_DIRECTION.ordinal()) {
            caption = resources2.getString(R.string.wind_direction);
            // The report stores the wind direction as a key string, not an ordinal; a null or
            // empty key shows the none label.
            value = resources2.getString(instance.getDirectionResId(huntingReport.getWindDirection()));
        } else if (rowID == WeatherRowEnum.WEATHER_WIND_SPEED.ordinal()) {
            caption = resources2.getString(R.string.wind_speed);
            // One decimal place in the default locale, so 4 prints as "4.0" or "4,0" depending on
            // the locale's separator; null prints as 0.0.
            Float windSpeed = huntingReport.getWindSpeed() != null ? huntingReport.getWindSpeed().floatValue() : 0.0F;
            value = String.format("%.1f", windSpeed);
        }
        return new Pair(caption, value);
    }
}
