/*
 * Reads the global map configuration from the local Room database and keeps retrying a remote
 * fetch until it succeeds. loadMapConfig blocks the calling thread while the lookup runs on the io
 * scheduler, and getMapUrl uses it to pick the Norrland or standard style URL by the saved map
 * type. fetchUntilSuccess builds a retrying Flowable and keeps its subscription so that
 * cancelFetch can dispose it. A second fetch call replaces the stored subscription without
 * disposing the first.
 */
package com.application.hunting.network.model.map;

import androidx.room.RoomDatabase;
import androidx.room.n0_2;

import com.application.hunting.AppPreferences;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.map.MapType;
import com.google.android.material.internal.x0_2;

import app.data.FindGlobalMapSettings;
import app.data.MapSettingsDao;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

public class MapRepository {
    /**
     * These delays are in milliseconds and are set in the static block to 15,000, 60,000 and
     * 900,000. fetchUntilSuccess passes the first one together with one of the other two to
     * MapFetchMapper.
     */
    private static final long RETRY_FETCH_FIRST_ATTEMPT_DELAY;
    private static final long RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY;
    private static final long RETRY_FETCH_HERE_COPYRIGHTS_DELAY;

    /**
     * Kept so that cancelFetch can stop a running retry loop; it is null before any fetch starts
     * and after cancelling.
     */
    private io.reactivex.disposables.Disposable fetchUntilSuccessDisposable;

    public static MapConfig loadMapConfig() {
        MapSettingsDao dao = EHRoomDB.getInstance().getGlobalMapSettingsDao();
        Long id = MapConfig.FIXED_ID;
        // n0_2.b builds the Maybe from the DAO's compat database and a FindGlobalMapSettings query
        // for the FIXED_ID record.
        io.reactivex.Maybe query = n0_2.b((RoomDatabase) dao.compat, new FindGlobalMapSettings(dao, id));
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // blockingGet waits on the calling thread and rethrows any query error. It returns null
        // when no record is stored, a case that getMapUrl and fetchUntilSuccess both handle.
        return (MapConfig) new io.reactivex.internal.operators.maybe.MaybeSubscribeOn(query, scheduler).blockingGet();
    }

    public static String getMapUrl() {
        // With no stored config, either branch returns an empty string; for example, a Norrland
        // map type with an empty database gives an empty string.
        if (AppPreferences.getMapType() == MapType.EMAP_NORRLAND) {
            MapConfig norrlandConfig = loadMapConfig();
            String norrlandUrl;
            if (norrlandConfig != null) {
                norrlandUrl = norrlandConfig.getNorrlandMapboxStyleUrl();
            } else {
                norrlandUrl = "";
            }

            return norrlandUrl;
        } else {
            MapConfig config = loadMapConfig();
            String url;
            if (config != null) {
                url = config.getMapboxStyleUrl();
            } else {
                url = "";
            }

            return url;
        }
    }

    /**
     * Disposes the subscription only if it is still active and always clears the field, so a
     * repeated call does nothing.
     */
    public final void cancelFetch() {
        if (this.fetchUntilSuccessDisposable != null) {
            io.reactivex.disposables.Disposable disposable = this.fetchUntilSuccessDisposable;
            if (!disposable.isDisposed()) {
                this.fetchUntilSuccessDisposable.dispose();
            }
        }

        this.fetchUntilSuccessDisposable = null;
    }

    public final void fetchUntilSuccess(final x0_2 onSuccess) {
        long firstDelay = RETRY_FETCH_FIRST_ATTEMPT_DELAY;
        long retryDelay;
        // A synchronous database read on the calling thread, used only to choose the retry delay.
        MapConfig config = loadMapConfig();

        boolean hasStyleUrls;
        if (config != null) {
            hasStyleUrls = config.hasStyleUrls();
        } else {
            hasStyleUrls = false;
        }

        // For example, a stored config with both style URLs gives 900,000 ms, while a missing
        // config or a missing URL gives 60,000 ms.
        retryDelay = hasStyleUrls ? RETRY_FETCH_HERE_COPYRIGHTS_DELAY:RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY;

        CountryDataResult source = new CountryDataResult(this);
        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(strategy, "mode is null");
        // The BUFFER strategy keeps every emitted item until downstream requests it, so no item is
        // dropped.
        io.reactivex.internal.operators.flowable.FlowableCreate observe = new io.reactivex.internal.operators.flowable.FlowableCreate(source, strategy);
        MapFetchMapper transform = new MapFetchMapper(firstDelay, retryDelay);
        // On each error, retryWhen feeds the error into MapFetchMapper's timer chain and
        // resubscribes to the source when a timer fires, so the fetch repeats until it succeeds or
        // the counter runs out.
        io.reactivex.Flowable transform2 = new FlowableRetryWhen(observe, transform);

        // Selector 0 makes ActionConsumer run onSuccess for each emitted item, ignoring the item's
        // value.
        ActionConsumer aconsumer = new ActionConsumer(onSuccess,0);
        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(requestMax, "onSubscribe is null");
        // ON_ERROR_MISSING sends a terminal error to RxJava's global error handler instead of a
        // callback, and RequestMax requests an unbounded number of items.
        LambdaSubscriber subscriber = new LambdaSubscriber<>(aconsumer, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);
        transform2.subscribe(subscriber);
        // The subscriber itself is the Disposable that cancelFetch later disposes; any earlier
        // value in this field is overwritten here without being disposed.
        this.fetchUntilSuccessDisposable = subscriber;
    }

    static {
        RETRY_FETCH_FIRST_ATTEMPT_DELAY = TimeUnit.SECONDS.toMillis(15L);
        TimeUnit minutes = TimeUnit.MINUTES;
        RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY = minutes.toMillis(1L);
        RETRY_FETCH_HERE_COPYRIGHTS_DELAY = minutes.toMillis(15L);
    }

}
