/*
 * Tracks whether activity recognition is enabled, based on the login state. subscribe listens to
 * the login manager's logged-out subject on the main thread, and each emission goes through
 * ActivityRecognitionListener, which updates enabled and notifies callback when the value changes.
 * unsubscribe disposes the subscription, and subscribe can be called again afterwards.
 */
package app.activity;

import app.login.LoginManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ActivityRecognitionController {

    public final LifecycleCallbacks callback;
    public Disposable subscription;
    /**
     * Starts from the current login state. It is volatile so that other threads see the writes the
     * listener makes on the main thread.
     */
    public volatile boolean enabled = LoginManager.getInstance().isLoggedIn();

    public ActivityRecognitionController(LifecycleCallbacks callback) {
        this.callback = callback;
    }

    public void subscribe() {
        // Returns early while a live subscription exists, so repeated calls never add a second
        // listener.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }

        subscription = LoginManager.getInstance().loggedOutSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityRecognitionListener(this), Functions.ON_ERROR_MISSING);
    }

    public void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Reset so the field is null whenever no subscription is active.
        subscription = null;
    }
}
