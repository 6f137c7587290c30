/*
 * Runnable that runs ReplaceAllGarminDevicesTransaction against the repository's database, so the
 * GarminDevice table's replacement can be handed to an executor or thread.
 */
package app.data;

import java.util.List;

public final class ReplaceTrackersTask implements Runnable {
    public final GarminDeviceRepository repository;
    public final List trackers;

    public ReplaceTrackersTask(GarminDeviceRepository garminDeviceRepository, List list) {
        this.repository = garminDeviceRepository;
        this.trackers = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // In Room's performBlocking, false and true mean a writable connection inside a
        // transaction; the call returns only after the replace block finishes.
        androidx.room.util.DBUtil.performBlocking(this.repository.database, false, true, new ReplaceAllGarminDevicesTransaction(this.repository, this.trackers));
    }
}
