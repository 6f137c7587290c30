/*
 * Builds the game-camera marker source. createSource configures a MapLayerBuilder with an
 * ETrackerActions click handler, size and text scales, bottom-anchored icons that may overlap, and
 * 11-size labels. getItems loads the current team's cameras and wraps each one that has a position
 * in a GameCameraMarker.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.GameCameraMarker;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHGameCameraDao;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

/**
 * Game cameras of the current team. A tap opens the camera's info window (see ETrackerActions).
 */
public final class CameraLayer extends InfoWindowLayerBase {

    public CameraLayer(HuntingMapFragment hostFragment, MapView mapView,
                       String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        // ETrackerActions casts its target to CameraLayer for map taps.
        final ETrackerActions clickHandler = new ETrackerActions(this);
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickHandler);
        builder.filter = "BASE_3_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.sizeScales = MapConstants.DEFAULT_CODEC.getScales();
        builder.textScale = getTextScale();
        // A BOTTOM anchor puts the icon's bottom edge on the camera's position, so the icon stands
        // above the point.
        builder.anchor = IconAnchor.BOTTOM;
        // Icons and labels may overlap, so cameras close together all stay drawn.
        builder.overlapIcon = Boolean.TRUE;
        // The font family is the string form of the first Value in MapResources.values.
        builder.fontFamily = ((Value) MapResources.values.get(0)).toString();
        builder.textSize = 11f;
        builder.overlapText = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        // Only cameras of the team currently stored in preferences are loaded.
        final List<EHGameCamera> cameras = AnimalRepository.getDaoSession().getEHGameCameraDao().queryBuilder()
                .where(EHGameCameraDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        ArrayList<GameCameraMarker> result = new ArrayList<>();
        for (EHGameCamera camera : cameras) {
            // A camera without a stored position has nowhere to be drawn.
            if (camera.getPosition() == null) {
                continue;
            }
            final GameCameraMarker marker = new GameCameraMarker();
            // The marker only holds the camera entity.
            marker.camera = camera;
            result.add(marker);
        }
        return result;
    }
}
