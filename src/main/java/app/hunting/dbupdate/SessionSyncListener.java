/*
 * Bridges a greenDAO async operation to a DataLoadCallback, reporting only the successful outcome.
 */
package app.hunting.dbupdate;

import dbupdate.DataLoadCallback;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

/**
 * Tells the callback when the async deletion of old positions has finished; a failed deletion is
 * left to the session's own logging.
 */
public final class SessionSyncListener implements AsyncOperationListener {
    public final DataLoadCallback callback;

    public SessionSyncListener(DataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (!operation.isFailed()) {
            // The deletion yields no data, so null is passed; on failure the callback is not
            // called at all.
            callback.onSuccess(null);
        }
    }
}
