/*
 * Draws one line per dog through its positions recorded within a recent time window, colored with
 * the dog's track color. createFeatures reads the window length from preferences and fetches each
 * dog's positions since then. It emits a line only when there are at least two points.
 * getLineWidth and getLayerOrder are hooks that subclasses override to change width and order.
 */
package app.map.layers;

import android.content.Context;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import di.AppComponent;
import map.MapConstants;
import mapstyle.LineCap;
import mapstyle.LineJoin;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DogTrackLayer extends LineLayer {

    public DogTrackLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        final Context context = (Context) AppComponent.getInstance().contextProvider.get();
        final LayerStyle layerStyle = getLayerStyle();
        layerStyle.layerName = "BASE_LAYER";
        layerStyle.visible = false;
        layerStyle.dashArray = MapConstants.DASH_ARRAY_SHORT;
        layerStyle.lineCap = LineCap.ROUND;
        layerStyle.lineJoin = LineJoin.ROUND;
    }

    @Override
    public final List createFeatures() {
        final List<EHDog> dogs = AnimalRepository.getDogs();
        final ArrayList result = new ArrayList<>();

        // A null or empty dog list gives an empty result.
        if (dogs != null && dogs.size() > 0) {
            // The preference is a length in minutes, with 600 as the default. Example: 600 fetches
            // positions from the last ten hours.
            final int lengthTrack = AppPreferences.prefs.getInt("dogsTrackLengthPref", 600);
            final DateTime timeAgo = DateTime.now().minusMinutes(lengthTrack);

            for (EHDog dog : dogs) {
                final List<EHDogPosition> positionsList = AnimalRepository.getDogPositionsSince(dog, timeAgo);
                final List<Point> points = new ArrayList<>();
                // A null position list is treated the same as no positions.
                if (positionsList != null) {
                    for (EHDogPosition pos : positionsList) {
                        final Point p = Point.fromLngLat(pos.getLongitude(), pos.getLatitude());
                        points.add(p);
                    }
                }
                final String color = ColorUtils.formatColor(dog.getTrackColor());
                // One point cannot form a line, so a dog with fewer than two positions is left
                // out.
                if (points.size() > 1) {
                    result.add(LineLayer.createLine(points, getLayerOrder(), color, Float.valueOf(getLineWidth())));
                }
            }
        }
        return result;
    }

    /**
     * Called once per drawn line in createFeatures. DogTrackDetailLayer returns 0.2.
     */
    public float getLineWidth() {
        return 1f;
    }

    /**
     * Passed to createLine for each track. DogTrackDetailLayer returns 6.
     */
    public int getLayerOrder() { return 2; }


}
