/*
 * Works like GameCameraCoalescedCallback but for style data. run passes a StyleDataLoaded event to
 * MapController.e and needs a MapController owner. onCancel needs a GameCameraDialogFragment
 * owner: it removes the big image fragment, shows the dialog again and clears bigImageShown.
 */
package app.ui;

import com.mapbox.maps.MapController;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;

import app.ui.callbacks.DialogShowCallback;

import navigation.FragmentNavigator;

public final class StyleLoadedCallback implements StyleDataLoadedCallback, DialogShowCallback {
    public final Object owner;

    public StyleLoadedCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run(StyleDataLoaded value) {
        MapController.e((MapController) owner, value);
    }

    @Override
    public void onCancel() {
        GameCameraDialogFragment cameraDialogFragment = (GameCameraDialogFragment) owner;
        FragmentNavigator.removeFragment(cameraDialogFragment.requireActivity(), "com.application.hunting.ui.BigImageFragment:GameCameraDialog");
        if (cameraDialogFragment.getDialog() != null) {
            cameraDialogFragment.getDialog().show();
        }
        // Cleared last, so the next onResume leaves the dialog visible.
        cameraDialogFragment.bigImageShown = false;
    }
}
