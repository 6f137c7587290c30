/*
 * Holds an event store typed as Object and the WorkScheduler that the stored contexts are put back
 * on; both are public and fixed at construction.
 */
package upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * At start, puts every event context still in the store back on the upload scheduler
 * (LoginTeamListCallback.execute runs it inside the store's transaction).
 */
public final class UploadInitializer {
    public final Object eventStore;
    public final WorkScheduler scheduler;

    public UploadInitializer(Object eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
