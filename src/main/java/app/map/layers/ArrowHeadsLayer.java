/*
 * Does two separate jobs. createFeatures builds one point per arrow at its last position, with an
 * icon-rotate property equal to the bearing of the arrow's last segment. updateLayer installs a
 * symbol layer and an empty GeoJSON source through LayerConfig, using the stored style. The source
 * starts empty and its points arrive later through loadFeatures. The constructor sets the style so
 * the layer goes under BASE_LAYER, hidden.
 */
package app.map.layers;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHArrowDao;
import com.application.hunting.dao.EHLinePosition;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import app.map.style.IconMode;
import app.map.style.LayerConfig;
import app.style.expression.Expression;
import map.MapHelper;

/**
 * Heads of the current team's arrows: one point at each arrow's last position, turned along its
 * last segment.
 */
public final class ArrowHeadsLayer extends FeatureLayer {

    public ArrowHeadsLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        LayerStyle style = getLayerStyle();
        // updateLayer passes layerName and visible to LayerConfig, so these values decide where
        // the layer is installed and whether it is first shown.
        style.layerName = "BASE_LAYER";
        style.visible = false;
    }

    @Override
    public final List createFeatures() {
        // Only the current team's arrows are read, the same set ArrowLinesLayer draws shafts for.
        final List<EHArrow> arrows = AnimalRepository.getDaoSession().getEHArrowDao().queryBuilder()
                .where(EHArrowDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        final ArrayList result = new ArrayList();
        for (EHArrow arrow : arrows) {
            final List<EHLinePosition> positions = arrow.getPositions();
            // A head needs a direction, so at least two points.
            if (positions == null || positions.size() < 2) {
                continue;
            }
            // Only the last two positions are used; the shaft through the earlier ones comes from
            // ArrowLinesLayer.
            final EHLinePosition before = positions.get(positions.size() - 2);
            final EHLinePosition last = positions.get(positions.size() - 1);
            final Point from = MapHelper.mercatorToPoint(before.getLatitude(), before.getLongitude());
            final Point tip = MapHelper.mercatorToPoint(last.getLatitude(), last.getLongitude());
            final Feature feature = Feature.fromGeometry(tip);
            // The bearing is in degrees clockwise from north, from -180 to 180. For example, a
            // last segment running due east gives 90.
            feature.addNumberProperty("icon-rotate", TurfMeasurement.bearing(from, tip));
            result.add(feature);
        }
        return result;
    }

    /**
     * With IconMode.ARROW_HEAD each point shows the arrow head image, rotated with the map.
     */
    public final void updateLayer() {
        LayerStyle style = getLayerStyle();
        HashMap layerProperties = new HashMap();
        layerProperties.put("id", Value.valueOf(layerId));
        layerProperties.put("source", Value.valueOf(sourceId));
        layerProperties.put("type", Value.valueOf("symbol"));
        // In any other icon mode no icon properties are set, so the symbol layer has no image for
        // the points.
        if (style.iconMode == IconMode.ARROW_HEAD) {
            layerProperties.put("icon-image", Value.valueOf("eh_icon_arrow_head"));
            // The expression reads each feature's own icon-rotate property, so every head turns
            // separately.
            layerProperties.put("icon-rotate", Expression.ofGet("icon-rotate"));
            // "map" alignment keeps the rotation measured from map north while the map itself is
            // rotated.
            layerProperties.put("icon-rotation-alignment", Value.valueOf("map"));
            // Allowing overlap stops collision detection from hiding heads that lie close
            // together.
            layerProperties.put("icon-allow-overlap", Value.valueOf(true));
        }
        HashMap sourceProperties = new HashMap();
        sourceProperties.put("id", Value.valueOf(sourceId));
        sourceProperties.put("type", Value.valueOf("geojson"));
        // The source is created with an empty FeatureCollection; loadFeatures fills it later.
        sourceProperties.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        new LayerConfig(sourceId, layerProperties, sourceProperties, style.layerName, style.visible).install(mapboxMap);
    }
}
