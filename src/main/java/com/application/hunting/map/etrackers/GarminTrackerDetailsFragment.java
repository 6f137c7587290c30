/*
 * Shows and edits a Garmin handheld collar or LTE tracker on top of the generic e-tracker form,
 * making most fields read-only and relabelling or hiding them by device type. onViewCreated
 * creates and attaches a TrackerDetailsPresenter before the base form sets up its views, then
 * adjusts labels and visibility and notifies the presenter last. Saving and deleting go through
 * the presenter's callback fields: each action cancels the previous callback, stores a new one,
 * refreshes the presenter and runs the request through RequestExecutor with that same callback.
 * Deletion is first confirmed in a SimpleDialog, whose result returns to onActivityResult under
 * request code 7001.
 */
package com.application.hunting.map.etrackers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.concurrent.futures.b_2;
import androidx.fragment.app.FragmentManager;
import androidx.room.n0_2;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;

import butterknife.BindView;

import io.reactivex.internal.functions.ObjectHelper;

import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.TrackerCallable;
import com.application.hunting.network.retrofit2.TrackerSaveFunction;
import com.application.hunting.network.retrofit2.LongLookupCallable2;
import com.application.hunting.network.retrofit2.CompletableDeleteFunction;
import com.application.hunting.network.retrofit2.ServiceCallByLong;
import com.application.hunting.network.retrofit2.QueryCountFunction;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.TrackerSendCall;
import com.application.hunting.network.retrofit2.TrackerSendFunction;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import app.data.FindGarminDeviceById;

import app.garmin.DeviceDeleteCallback2;
import app.garmin.TrackerDeleteCallback;
import app.garmin.TrackerDetailsPresenter;
import app.garmin.TrackerSaveCallback;
import app.garmin.TrackerUpdateCallback;

import presenter.BasePresenter;
import presenter.ProgressListener;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;


public class GarminTrackerDetailsFragment extends EditETrackerFragment implements ProgressListener {
    /**
     * Created in onViewCreated. It holds the api client and the save, update and delete callbacks
     * that saveTracker and onActivityResult replace.
     */
    public TrackerDetailsPresenter presenter;

    @BindView(R.id.device_id_label)
    protected TextView deviceIdLabel;
    @BindView(R.id.device_id_description)
    protected TextView deviceIdDescription;

    @BindView(R.id.etracker_name_label)
    protected TextWithMarkView eTrackerNameLabel;

    @BindView(R.id.device_number_label)
    protected TextView deviceNumberLabel;
    @BindView(R.id.device_number_description)
    protected TextView deviceNumberDescription;

    @Override
    public final void onDeviceIdChanged() {
    }

    @Override
    public final int getValidationErrorResId() {
        // Only the name is checked. An empty name moves focus to the field and returns the error
        // string id; otherwise the method returns 0.
        if (TextUtils.isEmpty(eTrackerNameEditText.getText().toString())) {
            eTrackerNameEditText.requestFocus();
            return R.string.error_create_eTrack_failed_empty_name_message;
        }
        return 0;
    }

    @Override
    public final String getTitleText() {
        // New trackers get a fixed add-collar title, while existing ones show their stored name.
        if (isNewTracker()) {
            return getString(R.string.text_add_garmin_collar);
        } else {
            return eTracker.getName();
        }
    }

    @Override
    public final String getSubtitleText() {
        String first = navigationManager.getString(R.string.warning_handheld_changing_color_general).trim();
        String second = navigationManager.getString(R.string.warning_handheld_changing_color_message_for_lte_tracker).trim();

        return b_2.b(first, " ", second);
    }

    /**
     * Hidden for a new tracker; otherwise shown, but enabled only while logged in.
     */
    @Override
    public final void hideDeleteButton() {
        deleteButton.setVisibility(isNewTracker() ? View.GONE : View.VISIBLE);
        deleteButton.setEnabled(isLoggedIn());
    }

    @Override
    public final void setupDeviceIdField() {
        String deviceId;
        // LTE trackers show their Garmin unit device number, or an empty field when it is unset;
        // other types show the stored device id. Either way the field is read-only.
        if (isGarminLteTracker()) {
            if (eTracker.getGarminUnitDeviceNumber() != null) {
                deviceId = eTracker.getGarminUnitDeviceNumber().toString();
            } else {
                deviceId = "";
            }
        } else {
            deviceId = eTracker.getDeviceId();
        }

        deviceIdEditText.setText(deviceId);
        deviceIdEditText.setEnabled(false);
    }

    @Override
    public final void setupDeviceNumber() {
        // The model text goes into the device-number field, which onViewCreated later hides for
        // both device types.
        deviceNumberEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        deviceNumberEditText.setText(eTracker.getModel());
        deviceNumberEditText.setEnabled(false);
    }

    @Override
    public final String getSaveButtonText() {
        return "";
    }

    @Override
    public final void restoreTracker(Bundle savedState) {
        // A saved instance state wins over the fragment arguments, and each uses its own key
        // (ETRACKER versus ETRACKER_ARG). With neither, eTracker becomes null, which saveTracker
        // and the delete paths check for.
        ETracker savedETracker = null;
        if (savedState != null) {
            savedETracker = (ETracker) savedState.getSerializable("ETRACKER");
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                savedETracker = (ETracker) arguments.getSerializable("ETRACKER_ARG");
            }
        }
        this.eTracker = savedETracker;
    }

    @Override
    public final void setupNameField() {
        super.setupNameField();
        // The base setup runs first, and the name field is then made read-only.
        eTrackerNameEditText.setEnabled(false);
    }

    @Override
    public final void hideTrackColor() {
        // LTE trackers show the track colour spinner but keep it disabled; other types use the
        // base behaviour.
        if (isGarminLteTracker()) {
            setupTrackColorSpinner();
            setupTrackColorClickArea();
            trackColorLabel.setVisibility(View.VISIBLE);
            trackColorSpinner.setVisibility(View.VISIBLE);
            // lte tracker color cannot be changed
            trackColorSpinner.setEnabled(false);
        } else {
            super.hideTrackColor();
        }
    }

    @Override
    public final void saveTracker() {
        // Does nothing when there is no tracker or while a subscription is required.
        if (eTracker == null || isNeedSubscriptionState()) {
            return;
        }

        if (validate()) {
            // View values are copied into eTracker before it is sent.
            updateTrackerFromViews();

            TrackerDetailsPresenter detailsPresenter = this.presenter;
            ETracker tracker = this.eTracker;
            ApiClient apiClient = detailsPresenter.apiClient;
            // a tracker that is not saved yet is created, a saved one is updated
            if (!tracker.isSaved()) {
                // Any save still pending is cancelled, so the field holds only the callback of the
                // newest request.
                BaseApiCallback previousSave = detailsPresenter.saveCallback;
                if (previousSave != null) {
                    previousSave.cancel();
                }
                detailsPresenter.saveCallback = new TrackerSaveCallback(detailsPresenter);
                detailsPresenter.refresh();
                TrackerSaveCallback saveCallback = detailsPresenter.saveCallback;
                HuntingApiClient service = (HuntingApiClient) apiClient;
                ApiFunctionRequest request = new ApiFunctionRequest(service, saveCallback, new TrackerSaveFunction(service));
                // The same callback goes to both the request wrapper and the executor. The early
                // return keeps the update branch from also running.
                RequestExecutor.execute(new TrackerCallable(service, tracker), request, saveCallback);
                return;
            }
            // The update path mirrors the create path but uses its own callback field, so a
            // pending save and a pending update do not cancel each other.
            BaseApiCallback previousUpdate = detailsPresenter.updateCallback;
            if (previousUpdate != null) {
                previousUpdate.cancel();
            }
            detailsPresenter.updateCallback = new TrackerUpdateCallback(detailsPresenter);
            detailsPresenter.refresh();
            TrackerUpdateCallback updateCallback = detailsPresenter.updateCallback;
            HuntingApiClient service = (HuntingApiClient) apiClient;
            ApiFunctionRequest request = new ApiFunctionRequest(service, updateCallback, new TrackerSendFunction(service));
            RequestExecutor.execute(new TrackerSendCall(service, tracker), request, updateCallback);
        }
    }

    @Override
    public final void cancelRequests() {
    }

    @Override
    public final void onDeleteButtonClick(View v) {
        if (eTracker != null) {
            BasePresenter basePresenter = this.presenter;
            // The dialog is built from the presenter's attached view, cast back to this fragment
            // type, so nothing is shown once the presenter has no view.
            if (basePresenter.hasView()) {
                GarminTrackerDetailsFragment fragment = (GarminTrackerDetailsFragment) basePresenter.view;
                if (fragment.eTracker != null) {
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    String dialogTag = SimpleDialog.TAG;
                    // The tag is the dialog's class name plus a suffix. A dialog already added
                    // under it is shown again rather than rebuilt.
                    String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteGarminTracker");
                    SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                    if (dialog == null) {
                        // LTE trackers get the tracker title and a message that quotes the
                        // tracker's name; a tracker named Rex, for example, ends the message with
                        // " "Rex"?". Other types get the fixed collar title and message.
                        dialog = SimpleDialog.createWithDefaultMargin(fragment.getString(fragment.isGarminLteTracker()
                                        ? R.string.dialog_delete_tracker_title
                                        : R.string.dialog_delete_collar_title),
                                fragment.isGarminLteTracker()
                                        ? fragment.navigationManager.getString(R.string.dialog_delete_tracker_message) + " \""
                                        + fragment.eTracker.getName() + "\"?"
                                        : fragment.getString(R.string.dialog_delete_collar_message), null);
                        // Back presses and outside taps do not dismiss it.
                        dialog.setCancelable(false);
                        // Request code 7001 routes the dialog's result to onActivityResult, which
                        // deletes only on RESULT_OK with that code.
                        dialog.setTargetFragment(fragment, 7001);
                    }
                    dialog.show(fragmentManager, tag);
                }
            }
        }

    }

    public final boolean isGarminLteTracker() {
        // Returns false when eTracker is null, so callers need no separate null check.
        return eTracker != null && eTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER;
    }

    public final void showApiError(EHAPIError error) {
        showError(error, eTrackerNameErrorTextView);
        // After the error is placed in the name's error view, the form scrolls back to the top.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter exists before super.onViewCreated runs the base form setup.
        presenter = new TrackerDetailsPresenter();
        presenter.attach(this, getLifecycle());

        super.onViewCreated(view, savedInstanceState);

        // Handhelds relabel both fields as collar id and collar model, while LTE trackers only
        // relabel the device id as unit id.
        if (eTracker != null && eTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD) {
            // change label and description for deviceId for GARMIN_HANDHELD
            deviceIdLabel.setText(navigationManager.getString(R.string.text_collar_id) + ":");
            deviceIdDescription.setText(navigationManager.getString(R.string.text_collar_id_description));
            // change label and description for deviceNumber for GARMIN_HANDHELD
            deviceNumberLabel.setText(navigationManager.getString(R.string.text_collar_model) + ":");
            deviceNumberDescription.setText(navigationManager.getString(R.string.text_collar_model_description));
        } else if (isGarminLteTracker()) {
            deviceIdLabel.setText(navigationManager.getString(R.string.text_unit_id) + ":");
        }

        // Handhelds hide the name and device id entirely, while LTE trackers keep the id field and
        // drop only its description.
        if (eTracker != null && eTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD) {
            // hide name and deviceId for GARMIN_HANDHELD
            eTrackerNameLabel.setVisibility(View.GONE);
            eTrackerNameEditText.setVisibility(View.GONE);
            deviceIdLabel.setVisibility(View.GONE);
            deviceIdDescription.setVisibility(View.GONE);
            deviceIdEditText.setVisibility(View.GONE);
        } else if (isGarminLteTracker()) {
            deviceIdDescription.setVisibility(View.GONE);
        }

        // hide deviceNumber field for both trackers
        deviceNumberLabel.setVisibility(View.GONE);
        deviceNumberDescription.setVisibility(View.GONE);
        deviceNumberEditText.setVisibility(View.GONE);
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager()
                .findFragmentById(R.id.form_header_fragment);
        if (headerFragment != null) {
            headerFragment.setActionText("");
        }

        // With the name and id fields hidden for handhelds, the teams list's top margin is zeroed.
        // The params are then set again so the change takes effect.
        if (eTracker != null && eTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD && eTrackerTeamsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) eTrackerTeamsRecyclerView.getLayoutParams()).topMargin = 0;
            eTrackerTeamsRecyclerView.setLayoutParams(eTrackerTeamsRecyclerView.getLayoutParams());
        }

        // Runs last, after every view above is configured.
        presenter.onPresenterAttach();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed delete dialog, with RESULT_OK and request code 7001, starts a deletion.
        if (resultCode == Activity.RESULT_OK && requestCode == 7001) {
            ETracker tracker = this.eTracker;
            if (tracker != null) {
                TrackerDetailsPresenter detailsPresenter = this.presenter;
                ApiClient apiClient = detailsPresenter.apiClient;
                if (tracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
                    // an LTE tracker is removed by deleting its stored Garmin device
                    Long garminUnitId = tracker.getGarminUnitId();
                    // Looks up the stored Garmin device by the tracker's unit id in the Room
                    // database.
                    io.reactivex.Maybe deviceSource = n0_2.b(
                            EHRoomDB.getInstance().getGarminDeviceDao().database, new FindGarminDeviceById(garminUnitId));
                    Scheduler scheduler = Schedulers.io();
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                    // The query subscribes on the io scheduler, but blockingGet makes this thread
                    // wait for the result. An empty lookup yields null, and nothing is then
                    // deleted.
                    GarminDevice device = (GarminDevice) new io.reactivex.internal.operators.maybe.MaybeSubscribeOn(deviceSource, scheduler).blockingGet();
                    // Missing or unsaved devices are skipped. The delete callback receives both
                    // the device and its LTE tracker.
                    if (device != null && device.isSaved()) {
                        BaseApiCallback previousDeviceDelete = detailsPresenter.deleteDeviceCallback;
                        if (previousDeviceDelete != null) {
                            previousDeviceDelete.cancel();
                        }
                        ETracker lteTracker = device.getLteTracker();
                        detailsPresenter.deleteDeviceCallback = new DeviceDeleteCallback2(detailsPresenter, device, lteTracker);
                        detailsPresenter.refresh();
                        long deviceId = device.getId();
                        DeviceDeleteCallback2 deviceDeleteCallback = detailsPresenter.deleteDeviceCallback;
                        HuntingApiClient service = (HuntingApiClient) apiClient;
                        ApiFunctionRequest request = new ApiFunctionRequest(service, deviceDeleteCallback, new CompletableDeleteFunction(service, deviceId));
                        RequestExecutor.execute(new LongLookupCallable2(service, deviceId), request, deviceDeleteCallback);
                        return;
                    }
                } else if (tracker.getId() != null) {
                    BaseApiCallback previousTrackerDelete = detailsPresenter.deleteTrackerCallback;
                    if (previousTrackerDelete != null) {
                        previousTrackerDelete.cancel();
                    }
                    detailsPresenter.deleteTrackerCallback = new TrackerDeleteCallback(detailsPresenter, tracker);
                    detailsPresenter.refresh();
                    // Unboxed only after the null check above has passed.
                    long trackerId = tracker.getId();
                    TrackerDeleteCallback trackerDeleteCallback = detailsPresenter.deleteTrackerCallback;
                    HuntingApiClient service = (HuntingApiClient) apiClient;
                    ApiFunctionRequest request = new ApiFunctionRequest(service, trackerDeleteCallback, new QueryCountFunction(service, trackerId));
                    RequestExecutor.execute(new ServiceCallByLong(service, trackerId), request, trackerDeleteCallback);
                }
            }
        }
    }

}
