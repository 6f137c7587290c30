/*
 * Draws the logged-in user's recent track. It reads the track length preference (120 minutes by
 * default), fetches this user's positions newer than now minus that length, converts them with
 * HeatmapPointUtils and emits one orange line, 2 wide. No line is drawn when there are fewer than
 * two points.
 */
package app.map.layers;

import android.content.Context;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.HeatmapPointUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.hunting.dbupdate.AnimalRepository;

/**
 * The logged user's own track from the positions this device stored, over the "myself" track
 * length. context must be assigned before createFeatures runs.
 */
public final class CurrentUserTrackLayer extends LineLayer {

    public Context context;

    public CurrentUserTrackLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        final ArrayList result = new ArrayList();
        // Track length in minutes; the cutoff is in epoch seconds.
        final int trackLength = AppPreferences.prefs.getInt("myselfTrackLengthPref", 120);
        // At 12:00:00 with the default 120, the cutoff is 10:00:00, expressed as epoch seconds;
        // dividing the millis by 1000 drops the fraction.
        final List<EHUserPosition> positions = AnimalRepository.getPositionsSince(
                DateTime.now().minusMinutes(trackLength).getMillis() / 1000, AppPreferences.getUsername());
        if (positions != null) {
            final ArrayList<Point> points = HeatmapPointUtils.toPoints(positions);
            // A line needs at least two points.
            if (points.size() > 1) {
                // The orange is resolved from resources on every build, through context.
                final String color = ColorUtils.toHexColor(context.getColor(R.color.easyhunt_logo_orange));
                result.add(LineLayer.createLine(points, 2d, color, 1.0f));
            }
        }
        return result;
    }
}
