/*
 * One callback class serves two request kinds. TRACKER_SETTINGS expects a MapTrackingController
 * owner and a tracker-id String in data. CHAT_MESSAGE expects a HuntingMapFragment owner and a
 * ChatMessageRequest in data. Settings success shows a snackbar, refreshes the tracker entity and
 * calls updateRefreshInterval. Chat success posts ChatMessageSentEvent, and chat failure posts
 * ChatMessageFailedEvent before calling u7_2.f.
 */
package com.application.hunting.utils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ChatMessageRequest;
import com.google.android.gms.internal.measurement.u7_2;

import app.hunting.dbupdate.AnimalRepository;

import app.hunting.map.HuntingMapFragment;

import chatevents.ChatMessageFailedEvent;
import chatevents.ChatMessageSentEvent;

import app.report.ReportDialogFactory;

import apicallback.BaseApiCallback;

public final class TrackerActionCallback extends BaseApiCallback<Void> {
    public final int kind;
    public final Object owner;
    public final Object data;

    public TrackerActionCallback(int kind, Object owner, Object data) {
        super(null);
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onSuccess(Void result) {
        switch (kind) {
            case TrackerActionCallback.TRACKER_SETTINGS: {
                final MapTrackingController trackerHolder = (MapTrackingController) owner;
                SnackbarBuilder s = ReportDialogFactory.create(trackerHolder.activity);
                s.setText(R.string.change_tracker_settings_message);
                s.show();

                // Looks the tracker up by the id in data; refresh reloads its entity from the
                // database and is skipped when the dog has no tracker.
                EHTracker theTracker = trackerHolder.findTracker((String) data).dog.getTracker();
                if (theTracker != null) {
                    AnimalRepository.getDaoSession().getEHTrackerDao().refresh(theTracker);
                }
                trackerHolder.updateRefreshInterval();
                break;
            }
            case TrackerActionCallback.CHAT_MESSAGE:
            // Every kind other than TRACKER_SETTINGS lands here, so data must be a
            // ChatMessageRequest or the cast throws ClassCastException.
            default: {
                EasyhuntApp.eventBus.post(new ChatMessageSentEvent((ChatMessageRequest) data));
            }
        }

    }

    @Override
    public void onError(EHAPIError exception) {
        switch (kind) {
            case TrackerActionCallback.CHAT_MESSAGE: {
                // The cast requires a HuntingMapFragment owner for chat messages; its context is
                // passed on with the error title and message.
                final HuntingMapFragment trackerHolder = (HuntingMapFragment) owner;
                EasyhuntApp.eventBus.post(new ChatMessageFailedEvent());
                u7_2.f(
                        trackerHolder.getContext(),
                        exception.getErrorTitle(),
                        exception.getErrorMessage()
                );
                break;
            }
            // Settings failures post no event and show nothing here.
            case TrackerActionCallback.TRACKER_SETTINGS: {
                break;
            }
        }

    }

    /**
     * Private, so outside callers pass the bare numbers 0 and 1 as kind.
     */
    private final static int TRACKER_SETTINGS = 0;
    private final static int CHAT_MESSAGE = 1;
}
