/*
 * Persists a trigger URI built from a path and a bundle, together with the time it was stored. It
 * also answers whether a URI exists and whether it is older than the configured refresh interval.
 * Storing runs on the worker thread and is skipped when the runtime is restricted.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class TriggerUriStore {
    public final MeasurementRuntime app;

    public TriggerUriStore(MeasurementRuntime runtime) {
        this.app = runtime;
    }

    public final void storeTriggerUri(String path, Bundle bundle) {
        String uri;
        MeasurementRuntime runtime = this.app;
        WorkerScheduler scheduler = runtime.scheduler;
        PersistedConfig persistedConfig = runtime.persistedConfig;
        MeasurementRuntime.ensureInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        if (runtime.isRestricted()) {
            return;
        }
        // An empty bundle yields no URI, so the stored value and timestamp are left unchanged.
        if (bundle.isEmpty()) {
            uri = null;
        } else {
            // Example: path "" with the bundle {a="1"} builds the relative URI auto?a=1.
            if (true == path.isEmpty()) {
                path = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            uri = builder.build().toString();
        }
        if (!TextUtils.isEmpty(uri)) {
            MeasurementRuntime.ensureNotNull(persistedConfig);
            persistedConfig.triggerUri.set(uri);
            LongPreference timestamp = persistedConfig.triggerUriTimestamp;
            runtime.clock.getClass();
            timestamp.set(System.currentTimeMillis());
        }
    }

    public final boolean hasTriggerUri() {
        PersistedConfig persistedConfig = this.app.persistedConfig;
        MeasurementRuntime.ensureNotNull(persistedConfig);
        // A timestamp above zero marks that a URI was stored at some point.
        return persistedConfig.triggerUriTimestamp.get() > 0;
    }

    public final boolean shouldRefreshTriggerUri() {
        if (hasTriggerUri()) {
            MeasurementRuntime runtime = this.app;
            runtime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PersistedConfig persistedConfig = runtime.persistedConfig;
            MeasurementRuntime.ensureNotNull(persistedConfig);
            // Example: stored at 1000, now 5000 and an interval of 3000 give 4000 > 3000, so a
            // refresh is due; with no stored URI the method returns false.
            if (currentTimeMillis - persistedConfig.triggerUriTimestamp.get() > runtime.config.getLongValue(null, Flags.triggerUriRefreshInterval)) {
                return true;
            }
        }
        return false;
    }
}
