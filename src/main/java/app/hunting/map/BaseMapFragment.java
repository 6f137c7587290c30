/*
 * Base fragment for map screens that relays its lifecycle to the MapLifecycleListener entries in
 * lifecycleListeners and gives subclasses helpers for the hosting EHCommonActivity. onStart,
 * onStop, onViewCreated and setUserVisibleHint each post a runnable to mainHandler that walks the
 * list, so listeners hear of these events after the lifecycle call has returned. onPause drops any
 * runnables still queued. Most activity helpers act only when the host is an EHCommonActivity and
 * otherwise do nothing; some also need this fragment to be the activity's current fragment.
 * Messages and errors appear as snackbars built through ReportDialogFactory.
 */
package app.hunting.map;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.activity.ActivityRecognitionController;
import app.activity.LifecycleCallbacks;
import app.login.LoginManager;
import app.report.ReportDialogFactory;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.utils.SnackbarBuilder;
import com.google.android.gms.internal.measurement.u7_2;
import navigation.FragmentNavigator;
import localization.CalendarCallbacks;
import localization.StringProvider;
import presenter.ProgressListener;
import presenterstore.CellCustomizer;

import java.util.ArrayList;

public abstract class BaseMapFragment extends Fragment implements ProgressListener, LifecycleCallbacks, CalendarCallbacks {

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, and
     * every listener runnable runs on that thread.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Raw list whose entries the runnables cast to MapLifecycleListener, so any other entry fails
     * with ClassCastException when an event is dispatched.
     */
    public final ArrayList lifecycleListeners = new ArrayList();
    public final CellCustomizer eventBus = new CellCustomizer();
    public final StringProvider navigationManager = StringProvider.getInstance();
    /**
     * Built around this fragment; showLoading and hideLoading call its subscribe and unsubscribe.
     */
    public final ActivityRecognitionController loadingHelper = new ActivityRecognitionController(this);

    public final void showMessage(String str) {
        if (getActivity() instanceof EHCommonActivity) {
            EHCommonActivity eHCommonActivity = (EHCommonActivity) getActivity();
            // Fragment.equals is identity, so the translated text reaches onFragmentTagChanged
            // only while this exact instance is the activity's current fragment.
            if (equals(eHCommonActivity.getCurrentFragment())) {
                eHCommonActivity.onFragmentTagChanged(this.navigationManager.translate(str));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, including
        // listener notifications from onStart, onViewCreated or setUserVisibleHint that have not
        // run yet.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mainHandler.post(new StartListenersRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mainHandler.post(new StopListenersRunnable(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // VisibilityListenersRunnable reads the user-visible hint when it runs, not when it is
        // posted here.
        this.mainHandler.post(new VisibilityListenersRunnable(this));
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public CellCustomizer getPresenterStore() {
        return this.eventBus;
    }

    /**
     * A string resource is resolved and shown in the error style, the same as showErrorMessage.
     */
    @Override
    public final void showMessage(int messageResId) {
        showSnackbar(getString(messageResId), true);
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).onNavigationReady();
        }
    }

    @Override
    public void showErrorMessage(String str) {
        showSnackbar(str, true);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The hint value is captured at post time, so several queued changes reach the listeners
        // in the order they were made.
        this.mainHandler.post(new NotifyListenersRunnable(this, z));
    }

    /**
     * Empty and not final, so subclasses can react to the change.
     */
    @Override
    public void onEnabledChanged(boolean z) {
    }

    public final void showToast(String str) {
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).popBackStackTo(str);
        }
    }

    /**
     * Creates an empty Bundle on first use so callers can write arguments without a null check;
     * getArgs does the same.
     */
    public final Bundle ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    /**
     * Returns null outside an EHCommonActivity, including once the fragment is detached and
     * getActivity is null.
     */
    public final Toolbar getToolbar() {
        if (getActivity() instanceof EHCommonActivity) {
            return ((EHCommonActivity) getActivity()).getToolbar();
        }
        return null;
    }

    public final boolean isPremiumUser() {
        return LoginManager.getInstance().loggedOut.get();
    }

    public static boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    public final void showFragment(Fragment fragment, String str) {
        if (getActivity() instanceof EHCommonActivity) {
            ((EHCommonActivity) getActivity()).showFragment(fragment, str, true);
        }
    }

    /**
     * Like showMessage(String), this changes the home arrow only while this instance is the
     * activity's current fragment.
     */
    public final void showProgress(boolean z) {
        if (getActivity() instanceof EHCommonActivity) {
            EHCommonActivity eHCommonActivity = (EHCommonActivity) getActivity();
            if (equals(eHCommonActivity.getCurrentFragment())) {
                eHCommonActivity.setHomeArrowVisible(z);
            }
        }
    }

    public final void removeFragment(String tag) {
        // Removes the activity's fragment under the tag, if any; does nothing once detached.
        if (getActivity() != null) {
            FragmentNavigator.removeFragment(getActivity(), tag);
        }
    }

    public final void showAlertDialog(String title, String message) {
        // Does nothing once detached.
        if (getContext() != null) {
            u7_2.f(getContext(), title, message);
        }
    }

    public final void shareContent(String str, String str2) {
        // Skipped when there is no view, that is, before the view is created or after it is
        // destroyed.
        if (getView() != null) {
            u7_2.f(getView(), str, str2);
        }
    }

    /**
     * Builds a new builder on each call and sets its text before showing it; true selects
     * showError, false the plain show. A detached fragment shows nothing.
     */
    public void showSnackbar(String str, boolean z) {
        if (getActivity() != null) {
            SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(getActivity());
            snackbarBuilder.text = str;
            if (z) {
                snackbarBuilder.showError();
            } else {
                snackbarBuilder.show();
            }
        }
    }

    public final void showLoading() {
        this.loadingHelper.subscribe();
    }

    public final void hideLoading() {
        this.loadingHelper.unsubscribe();
    }

    public final Bundle getArgs() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }
}
