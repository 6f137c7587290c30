/*
 * Behaviour depends on kind. For DOG_TRACK_COLOR (0), success posts DogsUpdatedEvent and failure
 * shows an error snackbar on a MapTrackingController owner's activity. For any other kind, success
 * treats owner as a HuntingMapFragment, clearing its map selection and passing a null source for
 * NOTES_LAYER, while failure does nothing.
 */
package com.application.hunting.utils;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;

import di.AppComponent;

import app.hunting.map.HuntingMapFragment;

import app.report.ReportDialogFactory;

import app.dialogs2.DogsUpdatedEvent;

import apicallback.BaseApiCallback;

public final class TrackerColorCallback extends BaseApiCallback<Void> {
    public final int kind;
    public final Object owner;

    public TrackerColorCallback(Object owner, int kind) {
        super(null);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        switch (kind) {
            // Matches DOG_TRACK_COLOR; owner is not read on this path.
            case 0: {
                AppComponent.getInstance().getEventBus().post(new DogsUpdatedEvent());
                break;
            }
            default: {
                // The cast throws ClassCastException unless owner is a HuntingMapFragment for
                // every kind except 0.
                final HuntingMapFragment trackerHolder = (HuntingMapFragment) owner;
                trackerHolder.clearMapSelection();
                trackerHolder.updateLayerSource("NOTES_LAYER", null);
                break;
            }
        }
    }

    @Override
    public void onError(EHAPIError exception) {
        switch (kind) {
            case TrackerColorCallback.DOG_TRACK_COLOR: {
                MapTrackingController trackerHolder = (MapTrackingController) owner;
                SnackbarBuilder s = ReportDialogFactory.create(trackerHolder.activity);
                s.setText(R.string.error_dog_track_color_changing_message);
                s.showError();
                break;
            }
            case TrackerColorCallback.CUSTOM_MESSAGE:
            default:
                break;
        }
    }

    /**
     * Private, so callers pass 0 or 1 directly; for 0, owner must be a MapTrackingController.
     */
    private final static int DOG_TRACK_COLOR = 0;
    private final static int CUSTOM_MESSAGE = 1;
}
