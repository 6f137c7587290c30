/*
 * Builds the map features for dogs whose latest reported bark level is intense, one icon point per
 * qualifying dog, and supplies a pulse animation over them. createFeatures looks up the logged-in
 * user and every dog in the repository, then checks each dog's tracker, last position, bark
 * visibility and online state before adding a point that carries the holder's icon image. The
 * inherited features list is reused and returned on each call. getSource wraps the inherited
 * markers collection in PulseFrames.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.map.markers.PulseAnimator;
import app.map.markers.PulseFrames;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.etrackers.BarkLevel;
import com.application.hunting.utils.IdleUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.List;

public final class BarkFeatureSource extends StyleHolder {

    public BarkFeatureSource(MapboxMap map, String sourceName, String layerName) {
        super(map, sourceName, layerName);
    }

    @Override
    public final List createFeatures() {
        // Clearing first makes each call rebuild the list from scratch instead of appending to the
        // previous result.
        features.clear();

        final EHUser loggedUser = AnimalRepository.findUser(AppPreferences.getUsername());
        final List<EHDog> dogs = AnimalRepository.getDogs();
        for (EHDog dog : dogs) {
            final EHTracker tracker = dog.getTracker();
            // Whether the logged-in user owns the tracker decides which bark visibility setting
            // applies a few lines below.
            final boolean ownerLogged = dog.userIsTrackerOwner(loggedUser);
            final EHDogPosition dogPosition = AnimalRepository.getLastDogPosition(dog);
            // A dog is skipped when it has no tracker, no last position, or a position with no
            // bark level.
            if (tracker != null && dogPosition != null && dogPosition.getBarkLevel() != null) {
                final boolean barksVisible = tracker.isBarksVisible(ownerLogged);
                final IdleUtils.IdleState onlineState = IdleUtils.getIdleState(dogPosition.getUpdated(), true);
                final BarkLevel level = BarkLevel.fromString(dogPosition.getBarkLevel());
                // All three must hold: the last update counts as ACTIVE, barks are visible to this
                // user, and the level parses to BARKS_INTENSE. Lower levels add nothing.
                if (onlineState == IdleUtils.IdleState.ACTIVE && barksVisible && level == BarkLevel.BARKS_INTENSE) {
                    final Point p;
                    p = Point.fromLngLat(dogPosition.getLongitude(), dogPosition.getLatitude());
                    // iconImage comes from the holder and must be set before this runs; otherwise
                    // the first qualifying dog throws and no list is returned.
                    if (p == null || iconImage == null) {
                        throw new IllegalArgumentException("Arguments 'latLng' and 'iconImage' can not be null");
                    }
                    // GeoJSON points take longitude first, then latitude.
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(p.longitude(), p.latitude()));
                    feature.addStringProperty("icon-image", iconImage);
                    features.add(feature);
                }
            }
        }
        return features;
    }

    @Override
    public final PulseAnimator getSource() {
        // A new animator is created on every call.
        return new PulseFrames(markers);
    }
}
