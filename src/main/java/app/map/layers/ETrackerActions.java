/*
 * Routes user actions on trackers and map markers to the screen held in target. Tracker selection
 * and dialing cast target to ETrackerListFragment, while marker clicks cast it to CameraLayer. An
 * instance must therefore be built with the object that matches the callbacks it will receive, or
 * the cast throws ClassCastException. Garmin trackers open a details screen only when saved and
 * not needing a subscription; other trackers open the editor.
 */
package app.map.layers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;
import com.google.gson.Gson;

import app.map.markers2.GameCameraMarker;
import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;
import navigation.FragmentNavigator;
import app.selection.TrackerCallback;

public final class ETrackerActions implements MarkerSource, TrackerCallback {

    /**
     * Untyped; each callback casts it to the type it needs.
     */
    public final Object target;

    public ETrackerActions(Object target) {
        this.target = target;
    }

    @Override
    public void onTrackerSelected(ETracker tracker) {
        ETrackerListFragment etrackerListFragment = (ETrackerListFragment) target;
        if (tracker.isGarminTracker()){
            // Work on a deep copy of the tracker
            Gson gson = new Gson();
            // A JSON round trip through Gson with the runtime class gives a separate object of the
            // same subclass, so the steps below do not work on the list's own instance.
            ETracker tempTracker = gson.fromJson(gson.toJson(tracker), tracker.getClass());
            if (tempTracker.isSaved()){
                if (!tempTracker.isNeedSubscription()){
                    tempTracker = EditETrackerFragment.loadTracker(tempTracker);
                    GarminTrackerDetailsFragment fragment = new GarminTrackerDetailsFragment();
                    fragment.setArguments(EditETrackerFragment.createArguments(tempTracker));
                    FragmentNavigator.navigate(fragment);
                    // Returning here skips the snackbar, which every other Garmin case reaches.
                    return;
                }
            }
            etrackerListFragment.showSnackbar( etrackerListFragment.getString(R.string.text_not_implemented_yet),false);
        }
        else {
            ETrackerListFragment.openEditor(tracker);
        }
    }

    @Override
    public void onTrackerDial(ETracker tracker){
        // Garmin trackers and trackers with a null or empty number do nothing. ACTION_DIAL only
        // opens the dialer with the number filled in.
        if (!tracker.isGarminTracker()){
            String deviceNumber = tracker.getDeviceNumber();
            if (!TextUtils.isEmpty(deviceNumber)){
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",deviceNumber,null));
                ETrackerListFragment etrackerListFragment = (ETrackerListFragment) target;
                etrackerListFragment.startIntent(dialIntent );
            }
        }
    }

    @Override
    public void onFeatureClick(MapMarkerItem marker) {
        // Other marker types are ignored.
        if (marker instanceof GameCameraMarker){
            CameraLayer cameraLayer = (CameraLayer)target;
            cameraLayer.showInfoWindow(marker, 55.0F);
        }
    }
}
