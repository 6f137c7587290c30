/*
 * Base of the presenters. It takes the context, event bus and API client from the app component
 * and keeps each view call behind hasView, so callbacks arriving after clearView do nothing. It
 * also manages registration on the event bus and an activity recognition controller built around
 * this presenter. onPresenterAttach registers and detach undoes both the registration and the
 * controller subscription.
 */
package presenter;

import android.content.Context;

import app.activity.ActivityRecognitionController;
import app.activity.LifecycleCallbacks;

import apicallback.ApiClient;

import com.application.hunting.network.error.EHAPIError;

import di.AppComponent;

import errors.ErrorHandler;

import app.login.LoginManager;

public abstract class BasePresenter<V extends ProgressListener> implements EventSubscriber, LifecycleCallbacks {
    public final Context context;
    public final ApiClient apiClient;
    public final ActivityRecognitionController lifecycleHelper;
    public final de.greenrobot.event.EventBus eventBus;
    /**
     * Attached view; null means no view, and each view-touching helper checks it first.
     */
    public V view;

    public BasePresenter() {
        // The app component must be ready before any presenter is built.
        this.context = AppComponent.getInstance().getContext();
        this.eventBus = AppComponent.getInstance().getEventBus();
        this.apiClient = AppComponent.getInstance().getApiClient();
        this.lifecycleHelper = new ActivityRecognitionController(this);
    }

    public final void attachLifecycle() {
        this.lifecycleHelper.subscribe();
    }

    public final void hideViewProgress() {
        if (hasView()) {
            this.view.hideProgress();
        }
    }

    public final void detachLifecycle() {
        this.lifecycleHelper.unsubscribe();
    }

    public final void register() {
        // Registering only when absent makes repeated calls harmless; the check holds the bus's
        // lock.
        de.greenrobot.event.EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            boolean containsKey;
            // registration check done directly on the bus's subscriber map
            synchronized (eventBus) {
                containsKey = eventBus.isRegistered(this);
            }
            if (!containsKey) {
                eventBus.register(this);
                return;
            }
        }
    }

    public void clearView() {
        this.view = null;
    }

    public void detach() {
        unregister();
        detachLifecycle();
    }

    @Override
    public boolean hasView() {
        return this.view != null;
    }

    public final boolean isPremiumUser() {
        return LoginManager.getInstance().isLoggedIn();
    }

    /**
     * Default error handling, which subclasses may override; ErrorForwardingPresenter calls it
     * after hiding progress.
     */
    public void onError(EHAPIError eHAPIError) {
        showErrorDialog(eHAPIError, false);
    }

    public void onPause() {
    }

    @Override
    public void onPresenterAttach() {
        register();
    }

    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onEnabledChanged(boolean visible) {
    }

    /**
     * Without a view the error is dropped; the flag is passed on to the error handler.
     */
    public final void showErrorDialog(EHAPIError eHAPIError, boolean flag) {
        if (hasView()) {
            ErrorHandler.showError(eHAPIError, this.view, flag);
        }
    }

    /**
     * Base refresh only shows progress on the view.
     */
    public void refresh() {
        if (hasView()) {
            this.view.showProgress();
        }
    }

    public final void showStatus(int messageRes) {
        if (hasView()) {
            // Progress is hidden before the message, so the two are not shown together.
            hideViewProgress();
            this.view.showMessage(messageRes);
        }
    }

    public final void unregister() {
        // Mirrors register: unregistering happens only when the bus reports this presenter as
        // registered.
        de.greenrobot.event.EventBus eventBus = this.eventBus;
        if (eventBus != null) {
            boolean containsKey;
            synchronized (eventBus) {
                containsKey = eventBus.isRegistered(this);
            }
            if (containsKey) {
                eventBus.unregister(this);
                return;
            }
        }
    }
}
