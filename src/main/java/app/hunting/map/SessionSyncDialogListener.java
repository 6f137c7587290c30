/*
 * Dialog button handler that starts an asynchronous greenDAO session and runs
 * DeleteOldPositionsRunnable in a transaction on it. A SessionSyncListener wrapping a new
 * SessionSyncCallback reports the result, and then the dialog is dismissed.
 */
package app.hunting.map;

import android.content.DialogInterface;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.dbupdate.DeleteOldPositionsRunnable;
import app.hunting.dbupdate.SessionSyncListener;
import app.sync.SessionSyncCallback;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.async.AsyncSession;

public final class SessionSyncDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionSyncCallback deleteOldItemsCallback = new SessionSyncCallback();
        AbstractDaoSession session = AnimalRepository.getDaoSession();
        if (session == null) {
            session = AnimalRepository.getDaoSession();
        }
        AsyncSession asyncSession = session.startAsyncSession();
        // The listener is set before runInTx, so it is already in place when the queued operation
        // completes.
        asyncSession.setListener(new SessionSyncListener(deleteOldItemsCallback));
        asyncSession.runInTx(new DeleteOldPositionsRunnable());
        // Dismissal does not wait for the transaction, which runs asynchronously.
        dialog.dismiss();
    }
}
