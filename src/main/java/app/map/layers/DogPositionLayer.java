/*
 * Turns each dog's latest stored position into a marker item for a symbol layer, leaving out dogs
 * counted as offline. createSource builds the layer state with a ClickHandler bound to this layer,
 * so feature clicks come back here through showInfoWindow. getItems reads the dogs, marker scale,
 * camera bearing and logged-in user. Every marker gets the same scale, rotation and user.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.DogMarkerItem;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHUser;
import com.application.hunting.utils.IdleUtils;
import com.mapbox.maps.MapView;
import map.MapConstants;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

public final class DogPositionLayer extends InfoWindowLayerBase {


    public DogPositionLayer(HuntingMapFragment hostFragment, MapView mapView,
                             String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        // ClickHandler casts its owner to DogPositionLayer when a feature is clicked, which is why
        // this layer is passed in.
        final ClickHandler clickHandler = new ClickHandler(this);
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickHandler);
        builder.filter = "BASE_4_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.anchor = IconAnchor.BOTTOM;
        builder.overlapIcon = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        final List<EHDog> dogs = AnimalRepository.getDogs();
        ArrayList<DogMarkerItem> result = new ArrayList<>();
        Float iconScale = AppPreferences.getMarkersScale();
        // The icon rotation is the opposite of the camera bearing, so icons turn against the map.
        // Example: a bearing of 30 gives 330.
        Float mapBearing = 360f - (float) mapboxMap.getCameraState().getBearing();
        final EHUser loggedUser = AnimalRepository.findUser(AppPreferences.getUsername());

        for (EHDog dog : dogs) {
            final EHDogPosition dogPosition = AnimalRepository.getLastDogPosition(dog);
            // A dog with no recorded position gets no marker.
            if (dogPosition != null) {
                // The second argument to getIdleState is true here and false in the user layer.
                final IdleUtils.IdleState onlineState = IdleUtils.getIdleState(dogPosition.getUpdated(), true);
                onlineState.toString();
                if (onlineState == IdleUtils.IdleState.OFFLINE) {
                    // do not show offline dogs on map
                    continue;
                }
                DogMarkerItem marker = new DogMarkerItem();
                marker.dog = dog;
                marker.position = dogPosition;
                marker.latitude = dogPosition.getLatitude();
                marker.longitude = dogPosition.getLongitude();
                marker.size = iconScale;
                marker.iconRotation = mapBearing;
                // Every marker refers to the same logged-in user object.
                marker.user = loggedUser;
                result.add(marker);
            }
        }
        return result;
    }


}
