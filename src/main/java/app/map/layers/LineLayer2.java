/*
 * Builds a line feature for each stored line of the current team, read from the local database on
 * every call. Each line's positions are converted through MapHelper.mercatorToPoint, and the
 * feature gets the line's width and formatted colour at a fixed 0.6 opacity.
 */
package app.map.layers;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHLineDao;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapHelper;

public final class LineLayer2 extends LineLayer {

    @Override
    public final List createFeatures() {
        DaoSession dr = AnimalRepository.getDaoSession();
        // The team id is boxed to Long for the property comparison.
        Long teamId = (long) AppPreferences.getTeamId();
        // Synchronous query on the team id from preferences; a team with no lines gives an empty
        // list.
        List<EHLine> resultList = dr.getEHLineDao().queryBuilder().where(EHLineDao.Properties.TeamId.eq(teamId)).list();
        ArrayList result = new ArrayList();
        for (EHLine cursor : resultList) {
            double lineWidth = cursor.getLineWidth();
            String lineColor = ColorUtils.formatColor(cursor.getLineColor());
            float lineOpacity = cursor.getLineOpacity() == null ? 0.6f : cursor.getLineOpacity().floatValue();
            List<EHLinePosition> lineCategory = cursor.getPositions();
            ArrayList points = new ArrayList();
            for (EHLinePosition excursionLocation : lineCategory) {
                // Latitude is passed first and longitude second; each position must have both
                // values set.
                points.add(MapHelper.mercatorToPoint(excursionLocation.getLatitude().doubleValue(), excursionLocation.getLongitude().doubleValue()));
            }
            // a line needs at least two points
            if (points.size() > 1) {
                result.add(LineLayer.createLine(points, lineWidth, lineColor, Float.valueOf(0.6f)));
            }
        }

        return result;
    }

    public LineLayer2(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }
}
