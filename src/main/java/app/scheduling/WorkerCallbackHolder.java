package app.scheduling;

import androidx.work.impl.x_2;

/**
 * Stops tracked work when its time is up: DeferredAction hands the work's token to the handler.
 */
public final class WorkerCallbackHolder {
    public final StopHandler handler;

    public WorkerCallbackHolder(StopHandler handler) {
        this.handler = handler;
    }

    /**
     * Stops the work of one token for the given reason.
     */
    public interface StopHandler {
        void handle(x_2 token, int reason);
    }
}
