/*
 * Shows a marker for each user returned for the current username who has a last recorded position.
 * A LayerClickListener bound to this layer turns marker clicks into info windows. createSource
 * uses the default converter scales for both paint and size and a fixed text scale of 1. getItems
 * gives every marker the same scale from preferences. getTextScale and getStyleMap override the
 * base class with fixed values.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import app.map.markers2.UserMarker;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.utils.IdleUtils;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserPositionLayer extends InfoWindowLayerBase {

    public UserPositionLayer(HuntingMapFragment hostFragment, MapView mapView,
                             String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        // The listener keeps this layer so that clicks call back into showInfoWindow.
        final LayerClickListener clickListener = new LayerClickListener(this);
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickListener);
        builder.filter = "BASE_4_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.sizeScales = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.textScale = 1f;
        builder.anchor = IconAnchor.BOTTOM;
        builder.overlapIcon = Boolean.TRUE;
        builder.fontFamily = ((Value) MapResources.values.get(0)).toString();
        builder.overlapText = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        // The repository is queried with the logged-in username.
        final List<EHUser> users = AnimalRepository.getUsers(AppPreferences.getUsername());
        ArrayList<UserMarker> result = new ArrayList<>();
        Float iconScale = AppPreferences.getMarkersScale();
        for (EHUser user : users) {
            final EHUserPosition userPosition = AnimalRepository.getLastUserPosition(user);
            // Users with no recorded position get no marker.
            if (userPosition != null) {
                // The second argument is false here, unlike the dog layer, which passes true.
                final IdleUtils.IdleState onlineState = IdleUtils.getIdleState(userPosition.getUpdated(), false);
                user.getUsername();
                user.getFullName();
                onlineState.toString();
                UserMarker marker = new UserMarker();
                marker.user = user;
                marker.userPosition = userPosition;
                // Every marker shares the same scale value, read once before the loop.
                marker.size = iconScale;
                result.add(marker);
            }
        }
        return result;
    }


    /**
     * The text scale is fixed at 1 and does not follow any preference.
     */
    @Override
    public final float getTextScale() {
        return 1f;
    }

    @Override
    public final Map getStyleMap() {
        // The same default converter scales are used for paint and size in createSource.
        return MapConstants.DEFAULT_CONVERTER.getScales();
    }

}
