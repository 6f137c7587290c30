/*
 * onFormResumed and onFormPaused bracket a subscription to LoginManager's session subject. While
 * it lives, each value is delivered on the main thread to StateConsumer, which passes
 * onStateChanged a boolean. isOnline reads the session flag directly, so it answers even when no
 * subscription exists.
 */
package forms;

import android.content.Intent;

import app.hunting.map.BaseMapFragment;
import app.login.LoginManager;
import fonts.FontLoader;

/**
 * A form of the drawer menu. While resumed it follows the session state and reports every change
 * through onStateChanged, starting with the current one.
 */
public abstract class BaseFormFragment extends BaseMapFragment {
    public final FontLoader fontLoader = new FontLoader();
    public io.reactivex.disposables.Disposable stateSubscription;

    public abstract void onStateChanged(boolean connected);

    public abstract void onLoadingStarted();

    public abstract void onLoadingFinished();

    public final boolean isOnline() {
        return LoginManager.getInstance().sessionActive.get();
    }

    public final boolean isOffline() {
        return !isOnline();
    }

    public final void onFormResumed() {
        // Disposing first means a second resume does not leave two subscriptions both calling
        // onStateChanged.
        onFormPaused();
        io.reactivex.subjects.BehaviorSubject sessionSubject = LoginManager.getInstance().sessionSubject;
        // The subject replays its latest value on subscribe, which is how the current state
        // arrives first.
        stateSubscription = sessionSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StateConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
    }

    public final void onFormPaused() {
        if (stateSubscription != null && !stateSubscription.isDisposed()) {
            stateSubscription.dispose();
        }
        // The field is cleared even if already disposed, so later pauses see null and skip.
        stateSubscription = null;
    }

    public final void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Hands each session value (a Boolean) to the form.
     */
    public static final class StateConsumer implements io.reactivex.functions.Consumer {
        public final BaseFormFragment form;

        public StateConsumer(BaseFormFragment form) {
            this.form = form;
        }

        @Override
        public void accept(Object value) {
            // Anything but Boolean.TRUE, including null, counts as offline.
            form.onStateChanged(Boolean.TRUE.equals(value));
        }
    }
}
