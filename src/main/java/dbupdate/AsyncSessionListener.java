/*
 * Calls the callback with null once an async operation ends without failure.
 */
package dbupdate;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

/**
 * Passes the end of a successful async-session operation on to the callback; a failed one is
 * left to the session's own logging.
 */
public final class AsyncSessionListener implements AsyncOperationListener {
    public final DataLoadCallback callback;

    public AsyncSessionListener(DataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        // A failed operation never reaches the callback, so a caller waiting on onSuccess gets no
        // signal at all.
        if (!operation.isFailed()) {
            callback.onSuccess(null);
        }
    }
}
