/*
 * One Callable class covering two jobs. The mode decides how the untyped target and the two
 * arguments are cast in call().
 */
package com.application.hunting.network.retrofit2;

import syledor.menu.InfoDeleteClickListener;
import tasks.CallbackTask;
import tasks.TaskExecutor;
import user.UserInfo;

import java.util.concurrent.Callable;

// Mode 0 signs up a temporary guest; any other mode submits a task to the executor.
public final class DualModeCallable implements Callable {
    public final int mode;
    public final Object target;
    public final Object firstArgument;
    public final Object secondArgument;

    public DualModeCallable(Object obj, int i, Object obj2, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.firstArgument = obj2;
        this.secondArgument = obj3;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a HuntingApiClient target, a String first argument and a UserInfo
                // second argument.
                return ((HuntingApiClient) this.target).dataSource.signupTempGuest((String) this.firstArgument, (UserInfo) this.secondArgument);
            default:
                // Otherwise the target must be a TaskExecutor: the Callable and listener are
                // wrapped in a CallbackTask, and whatever submit returns is handed back, so the
                // work runs on the executor. A mismatch between mode and argument types throws
                // ClassCastException.
                return ((TaskExecutor) this.target).executor.submit(new CallbackTask((Callable) this.firstArgument, (InfoDeleteClickListener) this.secondArgument));
        }
    }
}
