/*
 * Extends ResultTaskCallback. On top of settling the task from the returned status, it answers the
 * finish signal by calling proceed on the given RemoveUpdatesChain.
 */
package location2;

import tasks.ResultSource;

public final class RemoveUpdatesCallback extends ResultTaskCallback {

    public final RemoveUpdatesChain stopper;

    public RemoveUpdatesCallback(ResultSource completionSource, RemoveUpdatesChain stopper) {
        super(completionSource);
        this.stopper = stopper;
    }

    @Override
    public final void onFinished() {
        stopper.proceed();
    }
}
