/*
 * Lists the user's e-trackers and Garmin handheld devices in two recycler-view groups, loads both
 * through the API client, and keeps the tracker list in step with tracker events from the event
 * bus. onCreate registers with the bus. onViewCreated binds the views, creates the device
 * presenter once, installs both adapters and starts whichever loads are still needed. Later list
 * changes reach the adapters as updater tasks posted on the shared Handler, and each group is
 * hidden while its list is empty. onStateChanged reacts to connectivity, and onDestroy cancels
 * pending callbacks, drops posted tasks, hides progress and unbinds.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.f0_2;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callbacks.GarminDevicesCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.map.ETrackerCreatedEvent;
import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.ETrackerEvent;
import com.application.hunting.events.map.ETrackerUpdatedEvent;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.ListCompletableFunction;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.SimpleMessageView;
import com.google.android.gms.internal.measurement.u7_2;

import app.garmin.adapters.GarminDeviceAdapter;

import app.selection.ETrackerAdapter;

import fonts.FontLoader;

import forms.BaseFormFragment;

import app.garmin.DeviceListPresenter;

import header.FormHeaderListener;

import navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.layers.ETrackerActions;

import android.view.Menu;

import app.dialogs2.RecyclerViewUtils;

import state.StateListener;

import trackerlist.ETrackersCallback;
import trackerlist.ETrackersUpdater;
import trackerlist.GarminDevicesUpdater;

public class ETrackerListFragment extends BaseFormFragment implements StateListener {

    //region xml components
    @Nullable
    @BindView(R.id.tracker_list_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.etrackers_recycler_view)
    RecyclerView eTrackersRecyclerView;
    @BindView(R.id.etrackers_header)
    TextView eTrackersHeader;
    @BindView(R.id.etrackers_group)
    Group eTrackersGroup;
    @BindView(R.id.garmin_handhelds_recycler_view)
    RecyclerView garminDevicesRecyclerView;
    @BindView(R.id.garmin_handhelds_header)
    TextView garminDevicesHeader;
    @BindView(R.id.garmin_handhelds_group)
    Group garminDevicesGroup;
    @BindView(R.id.no_network_connection_warning)
    android.view.View noNetworkConnectionWarning;
    //endregion

    public Menu menu;

    /**
     * Set in onViewCreated and released in onDestroy.
     */
    public Unbinder unbinder;

    /**
     * Pending request callbacks; each is cancelled before it is replaced and again in onDestroy.
     */
    public GarminDevicesCallback garminDevicesCallback;
    public ETrackersCallback eTrackersCallback;

    public ETrackerAdapter eTrackersAdapter;
    public DeviceListPresenter garminController;

    /**
     * The same list instance is handed to the tracker adapter in onViewCreated and is edited in
     * place by onEventMainThread.
     */
    public List eTrackers;
    /**
     * Every adapter update is posted through this handler, so onDestroy can drop all pending
     * updaters with one removeCallbacksAndMessages(null) call.
     */
    public final Handler handler = new Handler();

    /**
     * While false, onViewCreated requests devices from the network and onStateChanged retries once
     * online; when true, onViewCreated only re-attaches the presenter.
     */
    public boolean garminDevicesLoaded = false;
    /**
     * When non-null, the first tracker load in onViewCreated is skipped and the add action stays
     * enabled even offline.
     */
    public ETracker selectedETracker = null;

    // region Lifecycle Methods

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register Main thread subscribers
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final android.view.View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_etracker_list, container, false);
    }

    @Override
    public final void onDestroy() {

        // Unregister Main thread subscribers
        EasyhuntApp.eventBus.unregister(this);

        // Cancel pending callbacks
        if(garminDevicesCallback != null) garminDevicesCallback.cancel();
        // Progress may still be showing from a load that never finished, so it is hidden here.
        if(eTrackersCallback != null) eTrackersCallback.cancel();

        FragmentNavigator.hideProgress();
        handler.removeCallbacksAndMessages(null);

        // Unbind the resources
        if(unbinder != null) unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public final void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any of the bound view fields below are read.
        unbinder = ButterKnife.bind(this, view);

        // The presenter is created only once per fragment instance, so a recreated view reuses its
        // device list and selection.
        if(garminController == null) {
            DeviceListPresenter controller = new DeviceListPresenter();
            controller.devices = new ArrayList<>();
            controller.listReady = false;
            controller.selectedDevice = null;
            controller.register();
            garminController = controller;
            controller.attach(this, getLifecycle());
        }

        // Retrieve menu header
        MenuFormHeaderFragment menuHeaderFragment = (MenuFormHeaderFragment)
                getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (menuHeaderFragment != null) {
            // Routes header action clicks back to this fragment through the listener's owner
            // field.
            FormHeaderListener headerListener = new FormHeaderListener();
            headerListener.owner = this;
            menuHeaderFragment.actionClickListener = headerListener;
        }

        // etracks types
        FontLoader fontLoader = this.fontLoader;
        fontLoader.applyTo(eTrackersHeader);
        List eTrackers = this.eTrackers;
        // The group is visible only for a non-null, non-empty list; a null list hides it.
        if(eTrackersGroup != null) eTrackersGroup.setVisibility(
                eTrackers != null && eTrackers.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        // The adapter receives the fragment's own list reference, possibly null, so later in-place
        // edits and refreshETrackers work on the same list.
        eTrackersAdapter = new ETrackerAdapter(eTrackers, new ETrackerActions(this));
        RecyclerViewUtils.setLinearLayout(1, eTrackersRecyclerView);
        eTrackersRecyclerView.setAdapter(eTrackersAdapter);

        // devices
        fontLoader.applyTo(garminDevicesHeader);
        // Installs an empty device adapter up front, which hides the group and gives
        // updateGarminDevices an adapter to find.
        setupGarminDevices(Collections.EMPTY_LIST);
        SimpleMessageView networkWarning = noNetworkConnectionWarning.findViewById(R.id.simple_message_view);
        if (networkWarning != null) {
            int color = EasyhuntApp.appContext.getColor(R.color.off_black);
            networkWarning.setTitleTextColor(color);
            networkWarning.setSubTitleTextColor(color);
            fontLoader.applyToMessage(networkWarning);
        }

        // Without a finished device load, any older request is cancelled before a new one starts
        // under a progress indicator; otherwise the presenter is re-attached without a request.
        if(!garminDevicesLoaded) {
            if(garminDevicesCallback != null) garminDevicesCallback.cancel();

            garminDevicesCallback = new GarminDevicesCallback(this, 1);
            FragmentNavigator.showProgress();

            EasyhuntApp.apiClient.loadGarminDevices(garminDevicesCallback);
        }
        else {
            garminController.onPresenterAttach();
        }

        // The first tracker load runs without a progress indicator.
        if (selectedETracker == null) {
            loadETrackers(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        onFormPaused();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onFormResumed();
    }

    // endregion

    public final void setupGarminDevices(List savedItems) {

        // Hide group when there are no devices
        if(garminDevicesGroup != null) garminDevicesGroup.setVisibility(
                savedItems.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);

        // devices types
        GarminDeviceAdapter adapter = new GarminDeviceAdapter(
                GarminDeviceSavedItem.getListFrom(savedItems), garminController);
        RecyclerViewUtils.setLinearLayout(1, garminDevicesRecyclerView);

        // Each call replaces the previous adapter, and savedItems must not be null because its
        // size is read first.
        garminDevicesRecyclerView.setAdapter(adapter);
    }

    /**
     * Unlike setupGarminDevices, this keeps the current adapter and posts the new items to it.
     * Nothing is posted if the view or adapter is gone, and items must not be null.
     */
    public final void updateGarminDevices(final List items) {

        // Hide group when there are no devices
        if(garminDevicesGroup != null) garminDevicesGroup.setVisibility(
                items.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);

        // devices types
        if(garminDevicesRecyclerView != null) {

            // The cast relies on setupGarminDevices having installed a GarminDeviceAdapter.
            GarminDeviceAdapter adapter = (GarminDeviceAdapter) garminDevicesRecyclerView.getAdapter();
            if(adapter != null) {
                handler.post(new GarminDevicesUpdater(adapter, items));
            }
        }
    }

    /**
     * Updates group visibility at once, then posts an updater that hands the current list
     * reference to the adapter on a later handler pass.
     */
    public final void refreshETrackers() {

        // Hide group when there are no eTrackers
        List eTrackers = this.eTrackers;
        if(eTrackersGroup != null) eTrackersGroup.setVisibility(
                eTrackers != null && eTrackers.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);

        List finalEtracks = this.eTrackers;
        handler.post(new ETrackersUpdater(this, finalEtracks));
    }

    /**
     * The warning shows only when offline with no trackers and no devices. For example, offline
     * with 0 trackers and 2 devices keeps the warning hidden and the list visible.
     */
    public final void updateNoNetworkWarning() {

        boolean offline = isOffline();
        boolean listIsEmpty = false;

        if (offline && f0_2.h(eTrackers)) { // Check if list is null or empty

            // the warning is shown only when no garmin devices are present either
            DeviceListPresenter selectDevices = garminController;
            // A null device list is replaced with an empty one before the check, so the presenter
            // never keeps a null list after this call.
            if(selectDevices.devices == null) selectDevices.devices = new ArrayList<>();
            listIsEmpty = f0_2.h(selectDevices.devices);
        }

        noNetworkConnectionWarning.setVisibility(listIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        // The scroll view always takes the opposite visibility of the warning.
        scrollView.setVisibility(listIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /**
     * Skipped when the fragment has no context.
     */
    public final void showError(EHAPIError error) {

        // Show error to user
        if (getContext() != null) u7_2.f(getContext(), error.getErrorTitle(), error.getErrorMessage());
    }

    /**
     * A null tracker is ignored. The editor gets the result of loadTracker, not the listed instance
     * itself.
     */
    public static void openEditor(final ETracker eTracker) {

        if (eTracker == null) return;

        ETracker updatedETracker = EditETrackerFragment.loadTracker(eTracker);
        EditETrackerFragment fragment = new EditETrackerFragment();
        fragment.setArguments(EditETrackerFragment.createArguments(updatedETracker));
        FragmentNavigator.navigate(fragment);
    }

    public final void loadETrackers(boolean showProgress) {

        // Cancel the previous request
        if(eTrackersCallback != null) eTrackersCallback.cancel();

        // Request etracks
        eTrackersCallback = new ETrackersCallback(this, showProgress);
        // Only callers passing true show progress; the initial load in onViewCreated passes false.
        if (showProgress) FragmentNavigator.showProgress();

        HuntingApiClient eTracksManager = EasyhuntApp.apiClient;
        // The same callback object is passed both to wrap and to enqueue; the trackers are stored
        // locally first, where the tracker form finds them.
        ETrackersCallback callback = this.eTrackersCallback;
        RequestExecutor.enqueue(new ServiceCall(eTracksManager),
                new ApiFunctionRequest(eTracksManager, callback, new ListCompletableFunction()), callback);
    }

    /**
     * Having a click listener makes the root layout clickable, so taps on empty areas stop here
     * instead of reaching views behind the form.
     */
    @OnClick(R.id.fragment_etracker_list_root_layout)
    public void onButtonClick(android.view.View view) {
        //do nothing
    }

    /**
     * Both StateListener loading callbacks drive the shared progress indicator.
     */
    @Override
    public final void onLoadingStarted() {
        FragmentNavigator.showProgress();
    }

    @Override
    public final void onLoadingFinished() {
        FragmentNavigator.hideProgress();
    }

    /**
     * The add action is enabled if a tracker is selected or the device is online. The warning is
     * re-evaluated, and a device load that has not yet finished is retried once online.
     */
    @Override
    public final void onStateChanged(boolean connected) {

        Menu form = this.menu;

        if(form != null) {
            form.findItem(R.id.action_add_etrack).setEnabled(selectedETracker != null || isOnline());
        }

        updateNoNetworkWarning();

        if(isOnline() && !garminDevicesLoaded) {
            if(garminDevicesCallback != null) garminDevicesCallback.cancel();
            this.garminDevicesCallback = new GarminDevicesCallback(this, 1);
            FragmentNavigator.showProgress();
            EasyhuntApp.apiClient.loadGarminDevices(this.garminDevicesCallback);
        }
    }

    //region Subscribers

    public void onEventMainThread(ETrackerEvent event) {

        // A null event is ignored entirely, including the sticky-event removal at the end.
        if (event != null) {

            ETracker eTracker = event.tracker;

            if(event instanceof ETrackerCreatedEvent ||
                    event instanceof ETrackerUpdatedEvent) {

                // Garmin trackers never enter this list on create or update.
                if (!eTracker.isGarminTracker()) { // eTracker was created or updated

                    final List eTrackers = this.eTrackers;
                    if(eTrackers != null) {

                        // Linear search by id for the first matching entry, skipping null entries.
                        // For example, with ids [3, 7, 9], id 7 replaces index 1, while id 5 is
                        // appended and then sorted into place.
                        Long targetId = eTracker.getId();
                        int targetIndex = -1;
                        int currentIndex = 0;

                        while(currentIndex < eTrackers.size()) {
                            ETracker t = (ETracker) eTrackers.get(currentIndex);
                            if(t != null && t.getId().equals(targetId)) {
                                targetIndex = currentIndex;
                                break;
                            }
                            currentIndex = currentIndex + 1;
                        }

                        if(targetIndex >= 0) { // is an update

                            eTrackers.set(targetIndex, eTracker);
                        }
                        else { // it's a create

                            eTrackers.add(eTracker);
                        }

                        // Sort them by name
                        ETracker.sortByName(eTrackers);
                        refreshETrackers();
                        // After sorting, indexOf finds the tracker's new position, which the list
                        // scrolls to.
                        eTrackersRecyclerView.smoothScrollToPosition(eTrackers.indexOf(eTracker));
                    }
                }
            }
            else if (event instanceof ETrackerDeletedEvent) {

                final List eTrackers = this.eTrackers;

                // Get its etrack
                if(eTrackers != null) {

                    // Removes only the first entry with a matching id. If none matches, the list
                    // is unchanged but is still refreshed.
                    Long targetId = eTracker.getId();
                    int currentIndex = 0;

                    while(currentIndex < eTrackers.size()) {
                        ETracker t = (ETracker) eTrackers.get(currentIndex);
                        if(t != null && t.getId().equals(targetId)) {

                            // Remove it
                            eTrackers.remove(currentIndex);
                            break;
                        }
                        currentIndex = currentIndex + 1;
                    }

                    refreshETrackers();
                }
            }

            // The sticky event of this class is cleared after handling, so a later registration
            // does not receive it again.
            EasyhuntApp.eventBus.removeStickyEvent(event.getClass());
        }
    }

    // endregion
}
