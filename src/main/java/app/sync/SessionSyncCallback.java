/*
 * Runs after the position cleanup succeeds and only broadcasts PositionsUpdatedEvent.
 */
package app.sync;

import app.events.positions.PositionsUpdatedEvent;
import com.application.hunting.EasyhuntApp;

import dbupdate.DataLoadCallback;

/**
 * Told when the old positions have been erased (SessionSyncDialogListener): the map is asked to
 * redraw the tracks from what is left.
 */
public final class SessionSyncCallback implements DataLoadCallback {
    @Override
    public void onSuccess(Object result) {
        // The result is never inspected, so every success value posts the same event.
        EasyhuntApp.eventBus.post(new PositionsUpdatedEvent());
    }
}
