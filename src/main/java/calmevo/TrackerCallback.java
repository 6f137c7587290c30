/*
 * Completes two kinds of request. Type 0 receives the full guest code list, stores it on the
 * presenter sorted by end date and shows it from the top; on failure it cancels the presenter's
 * load callback and shows an error dialog. Any other type receives a tracker from the server,
 * merges its team visibility into the stored tracker of the dialog's dog and refreshes each part
 * of the tracker settings dialog.
 */
package calmevo;

import com.application.hunting.dao.EHTracker;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;

import app.activity.LifecycleCallbacks;

import app.dialogs2.TrackerSettingsDialog;

import app.hunting.dbupdate.AnimalRepository;

import java.util.Collections;
import java.util.List;

/**
 * Shared callback selected by type: 0 expects GuestCodeCallbacksImpl, any other value a
 * TrackerSettingsDialog. A mismatched pairing throws ClassCastException.
 */
public final class TrackerCallback extends BaseApiCallback {
    public final LifecycleCallbacks target;
    public final int type;

    public TrackerCallback(LifecycleCallbacks lifecycleCallbacks, int type) {
        super(null);
        this.type = type;
        this.target = lifecycleCallbacks;
    }

    @Override
    public void onError(EHAPIError eHAPIError) {
        switch (this.type) {
            case 0:
                GuestCodeCallbacksImpl guestCodeCallbacksImpl = (GuestCodeCallbacksImpl) this.target;
                BaseApiCallback baseApiCallback = guestCodeCallbacksImpl.loadCallback;
                if (baseApiCallback != null) {
                    baseApiCallback.cancel();
                }
                guestCodeCallbacksImpl.showErrorDialog(eHAPIError, false);
                return;
            default:
                // For the settings dialog a failure is ignored and its controls keep their current
                // state.
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                GuestCodeCallbacksImpl guestCodeCallbacksImpl = (GuestCodeCallbacksImpl) this.target;
                // The list is sorted in place after being stored, so the presenter holds the
                // sorted order; 0 shows it from the first position.
                guestCodeCallbacksImpl.calmeVo = list;
                Collections.sort(list, new GuestCodeEndDateComparator());
                guestCodeCallbacksImpl.showCalmeVo(0);
                return;
            default:
                EHTracker eHTracker = (EHTracker) obj;
                TrackerSettingsDialog dogTrackerDialog = (TrackerSettingsDialog) this.target;
                EHTracker tracker = dogTrackerDialog.dog.getTracker();
                // Without a tracker on the dog nothing in the dialog is updated.
                if (tracker == null) {
                    return;
                }
                // Refresh reloads the tracker from the database first, so the visibility from the
                // response is applied on top of the stored values and not overwritten by them.
                AnimalRepository.getDaoSession().getEHTrackerDao().refresh(tracker);
                tracker.setIsVisibleForTeams(eHTracker.getIsVisibleForTeams());
                dogTrackerDialog.updateGpsGsmIcons(tracker);
                dogTrackerDialog.updateCallButton(tracker);
                dogTrackerDialog.updateBarkViews(tracker);
                dogTrackerDialog.updateFollowSwitch(tracker);
                dogTrackerDialog.updateTrackerControls(tracker);
                dogTrackerDialog.updateBarkIndicator(tracker);
                dogTrackerDialog.updateTeams(tracker);
                // Dialog buttons are updated only for the tracker's owner.
                if (dogTrackerDialog.userOwnsTracker) {
                    dogTrackerDialog.updateDialogButtons();
                }
                return;
        }
    }
}
