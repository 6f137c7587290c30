/*
 * Presenter for the Garmin device list. It fetches the devices on attach, keeps them sorted by
 * display name, and applies add, update and delete events from the event bus to the in-memory
 * list. While listReady is false, each attach starts a DevicesFetchCallback. It fetches through
 * the API when the session is active and from the local database otherwise, and the callback fills
 * devices and may set listReady. Later attaches push the cached list to the ETrackerListFragment
 * and scroll to the device last added or updated. Device add, update and delete events change the
 * list only after listReady is set.
 */
package app.garmin;

import androidx.room.n0_2;

import com.application.hunting.R;
import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.events.map.GarminDeviceDeletedEvent;
import com.application.hunting.events.map.GarminDeviceUpdatedEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.CompletableFromListFunction;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCall3;
import com.application.hunting.ui.map.menu_forms.DeviceListScrollRunnable;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import app.data.LoadAllGarminDevices;
import app.login.LoginManager;
import apicallback.BaseApiCallback;
import presenter.LifecyclePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeviceListPresenter extends LifecyclePresenter implements DeviceEventListener {
    /**
     * Cached list, null until the fetch callback or a ready attach sets it, and re-sorted after
     * each upsert.
     */
    public List<GarminDevice> devices;
    /**
     * Set only by the fetch callback, and only for premium users. While it is false, attach
     * fetches again and device add, update and delete events are ignored.
     */
    public boolean listReady;
    /**
     * Device to scroll to on the next attach with a view. It is cleared after that attach and by
     * each fetch.
     */
    public GarminDevice selectedDevice;
    /**
     * Fetch in progress. It is cancelled on detach and before a new fetch starts.
     */
    public DevicesFetchCallback fetchTask;

    /**
     * Replaces the entry with the same id, or appends the device when none matches, then re-sorts.
     * For example, with [A(1), B(2)] a device with id 2 replaces B in place, while id 3 is
     * appended. The device is also marked as selected so the next attach scrolls to it.
     */
    public final void upsertDevice(GarminDevice device) {
        if (this.listReady) {
            this.selectedDevice = device;
            Long id = device.getId();
            int index = 0;
            int size = this.devices.size();
            int foundIndex = -1;

            // Linear scan that skips null entries and takes the first match.
            while (index < size) {
                GarminDevice existing = this.devices.get(index);
                if (existing != null && existing.getId().equals(id)) {
                    foundIndex = index;
                    break;
                }

                ++index;
            }

            if (foundIndex >= 0) {
                this.devices.set(foundIndex, device);
            } else {
                this.devices.add(device);
            }

            // After sorting, the device's index can change, so attach finds it again with indexOf.
            GarminDevice.sortByDisplayName(this.devices);
        }
    }

    @Override
    public final void onPresenterAttach() {
        // Without a ready list, each attach cancels any previous fetch and starts a new one.
        if (!this.listReady) {
            final BaseApiCallback baseApiCallback = this.fetchTask;
            if (baseApiCallback != null) {
                baseApiCallback.cancel2();
            }
            this.fetchTask = new DevicesFetchCallback(this);
            this.refresh();
            DevicesFetchCallback callback = this.fetchTask;
            HuntingApiClient client = (HuntingApiClient) this.apiClient;
            // With an active session, the callback is handed to the request executor along with a
            // list-loading request.
            if (LoginManager.getInstance().sessionActive.get()) {
                ApiFunctionRequest request = new ApiFunctionRequest(client, callback, new CompletableFromListFunction(client));
                RequestExecutor.executeCall(new ServiceCall3(client), request, callback);
                return;
            }
            if (callback != null) {
                // Offline: load the locally stored devices and wait for the result
                io.reactivex.Single query = n0_2.c(HuntingApiClient.getDatabase().getGarminDeviceDao().database, new LoadAllGarminDevices());
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                io.reactivex.Single scheduledQuery = new io.reactivex.internal.operators.single.SingleSubscribeOn(query, scheduler);
                // The query is subscribed on the io scheduler, but blockingGet waits for it, so
                // this thread stalls until the rows load and the callback then gets them directly.
                io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver();
                scheduledQuery.subscribe(observer);
                callback.onSuccess((List) observer.blockingGet());
                return;
            }
        } else if (this.hasView()) {
            this.hideViewProgress();
            ETrackerListFragment fragment = (ETrackerListFragment) this.view;
            // An empty list is substituted so the fragment never receives null.
            if (this.devices == null) {
                this.devices = new ArrayList<>();
            }

            fragment.updateGarminDevices(this.devices);
            // The scroll happens at most once per selection, and only when indexOf finds the
            // device; a result of -1 skips it.
            if (this.selectedDevice != null) {
                int position = this.devices.indexOf(this.selectedDevice);
                if (position >= 0) {
                    int height = fragment.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_list_item_height);
                    // The position and item height are posted to the fragment's handler, so the
                    // scroll runs after the current call returns.
                    fragment.handler.post(new DeviceListScrollRunnable(fragment, position, height));
                }

                this.selectedDevice = null;
            }

        }
    }

    @Override
    public final void detach() {
        super.detach();
        // Also cancels any pending fetch after unregistering.
        this.unregister();
        final BaseApiCallback baseApiCallback = this.fetchTask;
        if (baseApiCallback != null) {
            baseApiCallback.cancel2();
        }

    }

    @Override
    public void onEventMainThread(ETrackerDeletedEvent ev) {
        Long garminUnitId = ev.tracker.getGarminUnitId();
        GarminDevice device = null;
        if (garminUnitId != null) {
            if (this.devices == null) {
                this.devices = new ArrayList<>();
            }

            Iterator<GarminDevice> iterator = this.devices.iterator();
            while (iterator.hasNext()) {
                GarminDevice candidate = iterator.next();
                if (candidate != null && candidate.getId().equals(garminUnitId)) {
                    device = candidate;
                    break;
                }
            }
        }

        if (device != null) {
            device.resetTrackersMap();
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        ((ETrackerListFragment) this.view).showError(error);
    }

    @Override
    public void onEventMainThread(GarminDeviceDeletedEvent ev) {
        GarminDevice device = ev.device;
        if (this.listReady) {
            Long id = device.getId();
            int index = 0;

            for (int size = this.devices.size(); index < size; ++index) {
                GarminDevice existing = this.devices.get(index);
                if (existing != null && existing.getId().equals(id)) {
                    // Breaking right after the remove stops the loop, whose bound was taken before
                    // the list shrank, from reading past the new end.
                    this.devices.remove(index);
                    break;
                }
            }

            if (this.hasView()) {
                ((ETrackerListFragment) this.view).updateGarminDevices(this.devices);
            }

        }
    }

    @Override
    public void onEventMainThread(GarminDeviceAddedEvent ev) {
        this.upsertDevice(ev.device);
    }

    @Override
    public void onEventMainThread(GarminDeviceUpdatedEvent ev) {
        this.upsertDevice(ev.device);
    }
}
