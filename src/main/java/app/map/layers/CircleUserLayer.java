/*
 * Turns each user position into a circle feature centred on its longitude and latitude, with the
 * position's accuracy as radius, the accuracy circle colour and 0.4 opacity. createFeatures reads
 * userPositions each time it runs, so callers set that list first, and a null list gives an empty
 * feature list.
 */
package app.map.layers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import map.MapConstants;

public final class CircleUserLayer extends LineLayer {

    /**
     * Raw list that the loop casts to EHUserPosition; any other element type throws
     * ClassCastException, and each position needs non-null longitude, latitude and accuracy.
     */
    public ArrayList userPositions;

    @Override
    public final List createFeatures() {
        ArrayList result = new ArrayList();

        if (userPositions != null) {
            float opacity = 0.4f;
            double offsetDp = MapConstants.OFFSET_DP;
            String color = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.accuracy_circle_color));
            for (EHUserPosition position : (ArrayList<EHUserPosition>) userPositions) {
                Point p = Point.fromLngLat(position.getLongitude().doubleValue(), position.getLatitude().doubleValue());
                result.add(LineLayer.createCircle(p, position.getAccuracy().doubleValue(), offsetDp, color, opacity));
            }
        }

        return result;
    }

    public CircleUserLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }
}
