/*
 * Move-object fragment variant that works on the activity's existing map instead of its own. It
 * shows the tracking cursor while its view exists and takes the map center as the chosen point.
 */
package renmelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.hunting.map.HuntingMapFragment;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.events.map.TrackingCursorHideEvent;
import com.application.hunting.events.map.TrackingCursorShowEvent;
import com.application.hunting.map.move_object.RenmeLorFragment;
import com.mapbox.geojson.Point;

import map.MapEventListener;

public class RenmeLorLightFragment extends RenmeLorFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the hide event in onDestroyView, so the cursor is visible only while this
        // view is alive.
        EasyhuntApp.eventBus.post(new TrackingCursorShowEvent());

        return inflater.inflate(R.layout.fragment_move_map_object_light, container, false);
    }

    /**
     * Empty because this variant reads the map from the hosting MapActivity in
     * finishWithMapCenter.
     */
    @Override
    public final void ensureMapFragment() {
        //ignore
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Posted only after super.onDestroyView() has finished.
        EasyhuntApp.eventBus.post(new TrackingCursorHideEvent());
    }

    // Uses the current center of the activity's map as the new location
    @Override
    public final void finishWithMapCenter() {
        HuntingMapFragment mapFragment = null;
        // If the activity is not a MapEventListener, mapFragment stays null, and the listener is
        // cast to MapActivity to reach the map.
        if (requireActivity() instanceof MapEventListener) {
            MapEventListener callback = (MapEventListener) requireActivity();
            mapFragment = ((MapActivity) callback).mapFragment;
        }
        Point mapCenter = null;
        if (mapFragment != null) {
            mapCenter = mapFragment.mapView.getMapboxMap().getCameraState().getCenter();
        }
        // The point may be null when no map fragment was found, and it is passed on as is.
        finishWithPoint(mapCenter);

    }
}
