/*
 * run() reads the network state from the manager and hands it straight back to the same manager's
 * onNetworkStateChanged2.
 */
package androidx.work;

import app.login.LoginManager;

/**
 * The login manager's retry task (the shrinker moved it into this package): it decides the login
 * state again from the current network state.
 */
public final class u0_2 implements Runnable {
    public final LoginManager manager;
    public final int type;

    public u0_2(LoginManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        // The state is read when the task runs, not when it was posted, so a delayed retry sees
        // the newest network state.
        manager.onNetworkStateChanged2(manager.getNetworkState());
    }
}
