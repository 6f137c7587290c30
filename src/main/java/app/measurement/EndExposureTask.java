/*
 * Ends one exposure of an ad unit on the worker thread, using the tracker's per-unit counts and
 * start times. Each end decrements the unit's count. Only when the count reaches zero is the
 * unit's duration logged. When no units remain, the overall exposure since firstExposureTime is
 * logged and that time is reset.
 */
package app.measurement;

public final class EndExposureTask implements Runnable {
    public final String adUnitId;
    public final long timestamp;
    public final AdExposureTracker owner;

    public EndExposureTask(AdExposureTracker owner, String adUnitId, long timestamp) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.owner;
        tracker.checkOnWorkerThread();
        MeasurementRuntime runtime = tracker.runtime;
        String unitId = this.adUnitId;
        c8.m_2.d(unitId);
        s.o_2 counts = tracker.adUnitCounts;
        Integer count = (Integer) counts.get(unitId);
        if (count != null) {
            ScreenTracker screenTracker = runtime.screenTracker;
            MeasurementRuntime.ensureActive(screenTracker);
            ScreenInfo screen = screenTracker.getCurrentScreen(false);
            int remaining = count.intValue() - 1;
            // Nested exposures of the same unit: a count of 3 becomes 2, and nothing is logged
            // yet.
            if (remaining != 0) {
                counts.put(unitId, Integer.valueOf(remaining));
                return;
            }
            counts.remove(unitId);
            s.o_2 startTimes = tracker.adUnitStartTimes;
            Long startTime = (Long) startTimes.get(unitId);
            long endTime = this.timestamp;
            if (startTime == null) {
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.log("First ad unit exposure time was never set");
            } else {
                // Example: a start of 1000 and an end timestamp of 4500 log a duration of 3500 for
                // the unit.
                long duration = endTime - startTime.longValue();
                startTimes.remove(unitId);
                tracker.logAdUnitExposure(unitId, duration, screen);
            }
            // The overall exposure ends only when the last tracked unit has ended.
            if (counts.isEmpty()) {
                long firstExposureTime = tracker.firstExposureTime;
                // Zero marks an unset first exposure time, so nothing is logged and the field
                // stays zero.
                if (firstExposureTime == 0) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.error.log("First ad exposure time was never set");
                    return;
                }
                tracker.logAdExposure(endTime - firstExposureTime, screen);
                tracker.firstExposureTime = 0L;
                return;
            }
            return;
        }
        // This is reached when counts has no entry for the unit id.
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.ensureInitialized(logger);
        logger.error.logValue(unitId, "Call to endAdUnitExposure for unknown ad unit id");
    }
}
