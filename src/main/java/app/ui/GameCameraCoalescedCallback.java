/*
 * The owner's type decides which role is valid: run needs a MapController, and onCancel needs a
 * GameCameraDialogFragment. onCancel undoes the big-image state set up by
 * GameCameraDialogFragment.onResume, so the fragment's flag and its dialog's visibility stay in
 * step.
 */
package app.ui;

import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.maps.MapController;

import app.ui.callbacks.DialogShowCallback;

import navigation.FragmentNavigator;

/**
 * Forwards coalesced camera changes to a {@link MapController}, or removes the big image of a
 * {@link GameCameraDialogFragment} and shows its dialog again.
 */
public final class GameCameraCoalescedCallback implements CameraChangedCoalescedCallback, DialogShowCallback {
    public final Object owner;

    public GameCameraCoalescedCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run(CameraChangedCoalesced value) {
        MapController.d((MapController) owner, value);
    }

    @Override
    public void onCancel() {
        GameCameraDialogFragment cameraDialogFragment = (GameCameraDialogFragment) owner;
        // This tag matches the one GameCameraDialogFragment uses to find the big image fragment.
        FragmentNavigator.removeFragment(cameraDialogFragment.requireActivity(), "com.application.hunting.ui.BigImageFragment:GameCameraDialog");
        if (cameraDialogFragment.getDialog() != null) {
            cameraDialogFragment.getDialog().show();
        }
        // Reset so that the next onResume does not hide the dialog again.
        cameraDialogFragment.bigImageShown = false;
    }
}
