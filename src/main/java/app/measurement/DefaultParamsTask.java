/*
 * Merges a Bundle of default event parameters into the stored defaults, persists the result and
 * forwards it to the remote service client. Each entry is checked: a null value deletes the stored
 * key, String, Long and Double values are validated and copied, and reserved names or other types
 * are logged and dropped. The merged bundle is then cut to a limit that depends on the client
 * version before it is written to persistedConfig.defaultEventParameters and sent.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Iterator;
import java.util.TreeSet;

public final class DefaultParamsTask implements Runnable {
    public final com.google.android.gms.measurement.internal.b_2 host;
    public final Bundle defaults;

    public DefaultParamsTask(com.google.android.gms.measurement.internal.b_2 host, Bundle defaults) {
        this.host = host;
        this.defaults = defaults;
    }

    @Override
    public final void run() {
        Bundle bundle = this.defaults;
        Bundle merged;
        // An empty input skips merging, and the empty bundle itself is stored, which clears the
        // earlier defaults.
        if (bundle.isEmpty()) {
            merged = bundle;
        } else {
            MeasurementRuntime runtime = this.host.a;
            com.google.android.gms.internal.measurement.w6_2 errorListener = this.host.w;
            PersistedConfig persistedConfig = runtime.persistedConfig;
            MeasurementUtils utils = runtime.utils;
            RuntimeComponent config = runtime.config;
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.ensureNotNull(persistedConfig);
            Bundle stored = persistedConfig.defaultEventParameters.get();
            // The merge starts from the previously stored defaults, so new keys are added and
            // existing ones are overwritten.
            merged = new Bundle(stored);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
                    if (MeasurementUtils.isReservedParamName(key)) {
                        MeasurementRuntime.ensureInitialized(logger);
                        logger.warn.logValue(key, "Invalid default event parameter name. Name");
                    } else {
                        // A null value is a request to delete that key.
                        if (value == null) {
                            merged.remove(key);
                        } else {
                            MeasurementRuntime.ensureNotNull(utils);
                            config.getClass();
                            // Values that fail isValidValue with the limit 500 are left out
                            // without a log line.
                            if (utils.isValidValue("param", key, 500, value)) {
                                utils.putValue(merged, key, value);
                            }
                        }
                    }
                } else {
                    MeasurementRuntime.ensureNotNull(utils);
                    if (MeasurementUtils.isUnsupportedValue(value)) {
                        MeasurementUtils.reportError(errorListener, null, 27, null, null, 0);
                    }
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.warn.logValues("Invalid default event parameter type. Name, value", key, value);
                }
            }
            MeasurementRuntime.ensureNotNull(utils);
            MeasurementUtils configUtils = config.runtime.utils;
            MeasurementRuntime.ensureNotNull(configUtils);
            // Example: with 30 merged keys an older client keeps 25 and drops 5; when
            // isClientVersionAtLeast(201500000) holds, the limit is 100 and nothing is dropped.
            int limit = 25;
            if (configUtils.isClientVersionAtLeast(201500000)) {
                limit = 100;
            }
            if (merged.size() > limit) {
                // Keeps the first keys in sorted order, up to the limit.
                Iterator it = new TreeSet(merged.keySet()).iterator();
                int position = 0;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    position++;
                    // The iterator walks a sorted copy of the keys, so removing from merged here
                    // does not disturb the iteration.
                    if (position > limit) {
                        merged.remove(key);
                    }
                }
                MeasurementRuntime.ensureNotNull(utils);
                MeasurementUtils.reportError(errorListener, null, 26, null, null, 0);
                MeasurementRuntime.ensureInitialized(logger);
                logger.warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
            }
        }
        MeasurementRuntime hostRuntime = this.host.a;
        PersistedConfig hostConfig = hostRuntime.persistedConfig;
        MeasurementRuntime.ensureNotNull(hostConfig);
        hostConfig.defaultEventParameters.set(merged);
        // An empty input is still persisted, but it is only sent to the service when
        // Flags.sendEmptyDefaultParams is enabled.
        if (bundle.isEmpty() && !hostRuntime.config.isEnabled(null, Flags.sendEmptyDefaultParams)) {
            return;
        }
        this.host.a.getRemoteServiceClient().sendDefaultEventParameters(merged);
    }
}
