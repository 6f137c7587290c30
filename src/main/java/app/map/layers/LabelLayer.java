/*
 * Builds the point features for the label symbol layer from the label table. createFeatures
 * queries the labels whose TeamId matches the team id held in AppPreferences and skips those
 * without a position or with empty text. It converts each stored position to a map point and
 * attaches the text under text-field. A CSS colour goes under text-color when one resolves.
 */
package app.map.layers;

import android.text.TextUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelDao;
import com.application.hunting.dao.EHLabelPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapConstants;
import map.MapHelper;

/**
 * Text labels of the current team, each at its stored position.
 */
public final class LabelLayer extends SymbolLayerBase {

    public LabelLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        // The team id is widened to long to match the TeamId column, so labels of other teams
        // never reach the map.
        final List<EHLabel> labels = AnimalRepository.getDaoSession().getEHLabelDao().queryBuilder()
                .where(EHLabelDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        // The colour is resolved once for all labels, so either every feature gets text-color or
        // none does.
        final String color = ColorUtils.toCssColor(MapConstants.LABEL_COLOR_NAME);
        final ArrayList result = new ArrayList();
        for (EHLabel label : labels) {
            final EHLabelPosition position = label.getPosition();
            // A label missing either its position or its text has nothing to draw and yields no
            // feature.
            if (position == null || TextUtils.isEmpty(label.getContent())) {
                continue;
            }
            // Positions are stored in Web Mercator metres, latitude first.
            final Feature feature = Feature.fromGeometry(MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude()));
            feature.addStringProperty("text-field", label.getContent());
            if (!TextUtils.isEmpty(color)) {
                feature.addStringProperty("text-color", color);
            }
            result.add(feature);
        }
        return result;
    }
}
