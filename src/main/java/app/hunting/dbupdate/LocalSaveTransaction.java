/*
 * Wipes the dog table, saves each nested tracker that has a device id, then writes the whole dog
 * list back and returns a fresh event for the caller to post.
 */
package app.hunting.dbupdate;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHTracker;

import appevents.LocalSyncResultEvent;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Replaces the stored dogs with the fetched dog list (GET mdogs), so the store holds what the
 * server holds, and stores the trackers they wear; the tracker list itself is kept in line by
 * msettings/etracks (ListStoreConsumer). Run inside one transaction (DaoSession.callInTx).
 */
public final class LocalSaveTransaction implements Callable<LocalSyncResultEvent> {
    public final DaoSession session;
    public final List<EHDog> dogs;

    public LocalSaveTransaction(DaoSession session, List<EHDog> dogs) {
        this.session = session;
        this.dogs = dogs;
    }

    @Override
    public LocalSyncResultEvent call() {
        // Deleting first drops dogs the server no longer lists; insertOrReplace alone only
        // overwrites rows with matching keys, so removed dogs would stay behind.
        session.getEHDogDao().deleteAll();
        for (EHDog dog : dogs) {
            // The server nests the worn tracker in the dog; the dog row keeps only its device id.
            EHTracker tracker = dog.getRawTracker();
            // A tracker without a device id is skipped, so the dog's stored device id then points
            // at no saved tracker.
            if (tracker != null && tracker.getDeviceId() != null) {
                session.getEHTrackerDao().insertOrReplace(tracker);
            }
        }
        // All dogs go in one batch after their trackers; an empty list leaves the dog table empty.
        session.getEHDogDao().insertOrReplaceInTx(dogs);
        return new LocalSyncResultEvent();
    }
}
