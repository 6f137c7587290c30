/*
 * Stores a log entry in SharedPreferences through the persisted config's SampledErrorStore. It
 * first fills in the logger's process type and client version once. It then builds an entry from a
 * version prefix and the formatted message, and keeps a single sampled entry plus a count of all
 * entries seen.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class PersistedLogTask implements Runnable {
    public final MeasurementLogger logger;
    public final int severityIndex;
    public final String message;
    public final Object first;
    public final Object second;
    public final Object third;

    public PersistedLogTask(MeasurementLogger logger, int severityIndex, String message, Object first, Object second, Object third) {
        this.severityIndex = severityIndex;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
        this.logger = logger;
    }

    @Override
    public final void run() {
        MeasurementLogger measurementLogger = this.logger;
        PersistedConfig persistedConfig = measurementLogger.runtime.persistedConfig;
        MeasurementRuntime.ensureNotNull(persistedConfig);
        // If the persisted config is not initialized, nothing is stored; only a logcat line at
        // Log.ERROR priority (6) is printed.
        if (!persistedConfig.initialized) {
            Log.println(6, measurementLogger.getTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (measurementLogger.processType == 0) {
            ImageLoadTarget config = measurementLogger.runtime.config;
            // Double-checked under the config lock so the main-process check runs only once; it
            // compares the application's processName with the string from androidx.work.u_2.c.
            if (config.mainProcess == null) {
                synchronized (config) {
                    if (config.mainProcess == null) {
                        MeasurementRuntime runtime = config.runtime;
                        ApplicationInfo applicationInfo = runtime.context.getApplicationInfo();
                        String currentProcess = androidx.work.u_2.c();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            config.mainProcess = Boolean.valueOf(processName != null && processName.equals(currentProcess));
                        }
                        // Falls back to TRUE when applicationInfo is null, so mainProcess is never
                        // left null past this point.
                        if (config.mainProcess == null) {
                            config.mainProcess = Boolean.TRUE;
                            MeasurementLogger runtimeLogger = runtime.logger;
                            MeasurementRuntime.ensureInitialized(runtimeLogger);
                            runtimeLogger.error.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            // 'C' marks the main process and 'c' any other process; zero means the type is not
            // determined yet.
            if (config.mainProcess.booleanValue()) {
                measurementLogger.processType = 'C';
            } else {
                measurementLogger.processType = 'c';
            }
        }
        // A negative clientVersion triggers loadVersion once, and then the fixed value 119002 is
        // stored.
        if (measurementLogger.clientVersion < 0) {
            measurementLogger.runtime.config.loadVersion();
            measurementLogger.clientVersion = 119002L;
        }
        // severityIndex picks a character by position; for example, index 6 gives 'E', and any
        // index past 8 throws.
        char severity = "01VDIWEA?".charAt(this.severityIndex);
        char processType = measurementLogger.processType;
        long clientVersion = measurementLogger.clientVersion;
        String formatted = MeasurementLogger.formatMessage(true, this.message, this.first, this.second, this.third);
        // Example: severity 'E', process 'C' and version 119002 put 2EC119002 in the builder,
        // which v.z_2.a combines with ':' and the formatted message.
        String entry = v.z_2.a(new StringBuilder("2").append(severity).append(processType).append(clientVersion), ":", formatted);
        // An entry over 1024 characters is replaced by the raw message, cut to at most 1024
        // characters.
        if (entry.length() > 1024) {
            entry = this.message.substring(0, Math.min(this.message.length(), 1024));
        }
        SampledErrorStore errorStore = persistedConfig.errorStore;
        if (errorStore != null) {
            String valueKey = errorStore.valueKey;
            PersistedConfig owner = errorStore.owner;
            owner.checkOnWorkerThread();
            // A zero stored timestamp leads to initTimestamp before anything else is written.
            if (errorStore.owner.getPreferences().getLong(errorStore.timestampKey, 0L) == 0) {
                errorStore.initTimestamp();
            }
            if (entry == null) {
                entry = "";
            }
            long count = owner.getPreferences().getLong(errorStore.countKey, 0L);
            // With no prior count, the entry is stored directly and the count is set to 1.
            if (count <= 0) {
                SharedPreferences.Editor edit = owner.getPreferences().edit();
                edit.putString(valueKey, entry);
                edit.putLong(errorStore.countKey, 1L);
                edit.apply();
                return;
            }
            // Keeps one of all entries seen so far, each with equal probability.
            MeasurementRuntime ownerRuntime = owner.runtime;
            MeasurementUtils utils = ownerRuntime.utils;
            MeasurementRuntime.ensureNotNull(utils);
            // Masking the sign bit gives a non-negative random value. Example: with a count of 3,
            // newCount is 4, and the entry replaces the stored one when random is below
            // MAX_VALUE/4, about one call in four.
            long random = utils.getRandom().nextLong() & Long.MAX_VALUE;
            long newCount = count + 1;
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor editor = owner.getPreferences().edit();
            if (random < threshold) {
                editor.putString(valueKey, entry);
            }
            // The count grows on every call, whether or not the stored entry was replaced.
            editor.putLong(errorStore.countKey, newCount);
            editor.apply();
        }
    }
}
