/*
 * Holds the state of one device form and coordinates its loading, network callbacks and event-bus
 * updates. loadData zips two single-value subjects, the available types and the device's collars,
 * into one pair that is delivered on the main thread to FormStateConsumer. It then feeds each
 * subject either directly, from GarminDeviceType or the device, or through a network request whose
 * callback completes it. The callbacks write back into the public device, flags and subjects.
 * detach disposes the subscription, unregisters from the bus and cancels every non-null callback
 * field. Tracker events change the device's tracker map only when the tracker belongs to this
 * device.
 */
package app.garmin;

import com.application.hunting.R;
import com.application.hunting.events.map.ETrackerCreatedEvent;
import com.application.hunting.events.map.ETrackerDeletedEvent;
import com.application.hunting.events.map.ETrackerUpdatedEvent;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.model.etracks.GarminDevice;
import com.application.hunting.network.model.map.ActionConsumer;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DeviceTypesResponseMapper;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ListQueryFunction;
import com.application.hunting.network.retrofit2.LongIdCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.GarminDeviceModelsCall;
import com.application.hunting.ui.MenuFormHeaderFragment;

import app.data.DateRangeFormatter;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import presenter.LifecyclePresenter;
import io.reactivex.SingleSource;

public final class GarminDevicePresenter extends LifecyclePresenter implements GarminDeviceView {

    /**
     * While this subscription is live and not disposed, loadData does not build a new one.
     */
    public ConsumerSingleObserver loadSubscription;
    /**
     * Each subject emits once; loadData swaps in a fresh subject after one terminates, so a later
     * load can emit again.
     */
    public volatile io.reactivex.subjects.SingleSubject typesSubject;
    public volatile io.reactivex.subjects.SingleSubject collarsSubject;
    /**
     * When true, device.getTrackers is emitted instead of requesting collars. The fragment sets it
     * for a passed device, and CollarsCallback sets it after a fetch.
     */
    public boolean collarsLoaded;
    /**
     * Set by FormStateConsumer after the form is filled; while it is false, onEnabledChanged calls
     * loadData again.
     */
    public volatile boolean formLoaded;

    /**
     * Each callback field holds the latest request of its kind, so a newer request or detach can
     * cancel it.
     */
    public AvailableTypesCallback typesCallback;
    public CollarsCallback collarsCallback;
    public DeviceSaveCallback saveCallback;
    public DeviceUpdateCallback updateCallback;
    public DeviceDeleteCallback deleteCallback;

    /**
     * Null when adding a new device. The save and update callbacks set it, and the delete callback
     * clears it.
     */
    public GarminDevice device;

    public final void loadData() {
        if ((this.loadSubscription == null) || this.loadSubscription.isDisposed()) {
            // A SingleSubject that has already succeeded or failed cannot emit again, so it is
            // replaced before a new subscription is made.
            if (DateRangeFormatter.isTerminated(this.typesSubject)) {
                this.typesSubject = io.reactivex.subjects.SingleSubject.create();
            }
            if (DateRangeFormatter.isTerminated(this.collarsSubject)) {
                this.collarsSubject = io.reactivex.subjects.SingleSubject.create();
            }

            // Device types and collars are zipped into one pair and delivered on the main thread
            final io.reactivex.subjects.SingleSubject typesSource = this.typesSubject;
            final io.reactivex.subjects.SingleSubject collarsSource = this.collarsSubject;
            final ListPairCombiner listPairCombiner = new ListPairCombiner();
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(typesSource, "source1 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(collarsSource, "source2 is null");

            // The zip waits for both subjects. If either fails, no pair is emitted and the error
            // goes to the ActionConsumer passed as the error handler below.
            final io.reactivex.internal.operators.single.SingleZipArray combinedSource =
                    new io.reactivex.internal.operators.single.SingleZipArray(new SingleSource[]{typesSource, collarsSource},
                            io.reactivex.internal.functions.Functions.toFunction(listPairCombiner));

            final io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            final io.reactivex.Single combinedSourceMain =
                    new io.reactivex.internal.operators.single.SingleObserveOn(combinedSource, mainThread);

            final FormStateConsumer pairConsumer = new FormStateConsumer(this);

            final ConsumerSingleObserver subscription =
                    new ConsumerSingleObserver<>(pairConsumer,
                            new ActionConsumer(this, 1));

            // SingleSubject keeps its value, so the emissions fed below reach the zip whether they
            // happen before or after this subscription.
            combinedSourceMain.subscribe(subscription);
            this.loadSubscription = subscription;
        }

        // If GarminDeviceType reports server types, they are emitted at once. Otherwise a request
        // is sent and AvailableTypesCallback completes the subject.
        if (GarminDeviceType.hasAvailableTypesFromServer()) {
            this.typesSubject.onSuccess(GarminDeviceType.getAvailableTypes());
        } else {
            if (this.typesCallback != null) {
                this.typesCallback.cancel2();
            }
            this.typesCallback = new AvailableTypesCallback(this);
            refresh();
            final AvailableTypesCallback callback = this.typesCallback;
            final HuntingApiClient client = (HuntingApiClient) this.apiClient;
            final ConsumerCallbackRequest request =
                    new ConsumerCallbackRequest(client, callback, new DeviceTypesResponseMapper(), null);
            request.setActive(false);
            RequestExecutor.enqueue(new GarminDeviceModelsCall(client), request, callback);
        }

        // Collars have three sources. No device gives an empty list. A device with collarsLoaded
        // gives its own trackers. Otherwise the collars are requested by the device id, and
        // CollarsCallback completes the subject.
        if (device != null) {
            if (!this.collarsLoaded) {
                if (this.collarsCallback != null) {
                    this.collarsCallback.cancel2();
                }
                this.collarsCallback = new CollarsCallback(this);
                refresh();
                final long deviceId = device.getId();
                final CollarsCallback callback = this.collarsCallback;
                final HuntingApiClient client = (HuntingApiClient) this.apiClient;
                final ApiFunctionRequest request =
                        new ApiFunctionRequest(client, callback, new ListQueryFunction(client));
                RequestExecutor.enqueue(new LongIdCallable(client, deviceId), request, callback);
            } else {
                this.collarsSubject.onSuccess(device.getTrackers());
            }
        } else {
            this.collarsSubject.onSuccess(Collections.emptyList());
        }
    }

    /**
     * Puts the tracker into the map from device.getTrackersMap under its index. For example, a
     * tracker with index 2 replaces whatever was stored under 2.
     */
    public final void updateTracker(final ETracker updatedTracker) {
        // Trackers of other devices, and every tracker when no device is set, are ignored.
        if ((this.device != null) && updatedTracker.getGarminUnitId().equals(this.device.getId())) {
            final Map<Byte, ETracker> trackerMap = this.device != null ? this.device.getTrackersMap() : new HashMap<Byte, ETracker>();
            final ETracker t0 = trackerMap.get(updatedTracker.getIndex());

            final Map<Byte, ETracker> trackers = this.device != null ? this.device.getTrackersMap() : new HashMap<Byte, ETracker>();
            trackers.put(updatedTracker.getIndex(), updatedTracker);
        }
    }

    @Override
    public void onEventMainThread(ETrackerCreatedEvent e) {
        updateTracker(e.tracker);
    }

    @Override
    public void onEventMainThread(ETrackerUpdatedEvent e) {
        updateTracker(e.tracker);
    }

    @Override
    public void onEventMainThread(ETrackerDeletedEvent e) {
        final ETracker tracker = e.tracker;
        // Only trackers belonging to this device are removed, keyed by the same index that
        // updateTracker uses.
        if ((device != null) && tracker.getGarminUnitId().equals(device.getId())) {
            (this.device != null ? this.device.getTrackersMap() : new HashMap<Byte, ETracker>()).remove(tracker.getIndex());
        }
    }

    @Override
    public final void onPresenterAttach() {
        // Attaching always starts a load; loadData avoids a second subscription while one is live.
        loadData();
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        if (hasView()) {
            // Once the form is filled, only the login-dependent header action and delete button
            // are refreshed; before that the whole load is retried.
            if (this.formLoaded) {
                final GarminDeviceDetailsFragment view = (GarminDeviceDetailsFragment) this.view;
                final MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)
                        view.getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
                if (headerFragment != null) {
                    headerFragment.setActionEnabled(view.isLoggedIn());
                }
                view.binding.deleteButton.setEnabled(view.isLoggedIn());
            } else {
                loadData();
            }
        }
    }

    @Override
    public final void detach() {
        super.detach();

        // Undoes the register call made in the fragment's onViewCreated, so a detached presenter
        // stops receiving tracker events.
        unregister();

        if ((this.loadSubscription != null) && !this.loadSubscription.isDisposed()) {
            this.loadSubscription.dispose();
        }
        // Cleared so the next loadData builds a new subscription.
        this.loadSubscription = null;

        // All five callback fields are cancelled, covering each kind of request this presenter or
        // its fragment can start.
        if (this.typesCallback != null) {
            this.typesCallback.cancel2();
        }
        if (this.collarsCallback != null) {
            this.collarsCallback.cancel2();
        }
        if (this.saveCallback != null) {
            this.saveCallback.cancel2();
        }
        if (this.updateCallback != null) {
            this.updateCallback.cancel2();
        }
        if (this.deleteCallback != null) {
            this.deleteCallback.cancel2();
        }
    }

    @Override
    public final void onPause() {
        this.detachLifecycle();
    }


    @Override
    public final void onResume() {
        this.attachLifecycle();
    }

}
