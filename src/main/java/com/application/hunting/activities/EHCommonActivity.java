/*
 * Base activity that hosts fragments in a container supplied by subclasses and records each one on
 * the support back stack under its tag. Whenever that stack changes, it updates the action bar up
 * arrow and marks the top fragment visible. Subclasses supply the container id, toolbar, bottom
 * view and progress hooks. showFragment pushes entries, and popBackStackByTag, popBackStackTo and
 * the back and home handlers remove them. From onStart to onStop it listens to LoginManager's
 * loggedOutSubject on the main thread, and its onEventMainThread handlers turn error events into
 * snackbars, dialogs or a session reset.
 */
package com.application.hunting.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.ViewUtils;

import alerts.ErrorDialogEvent;
import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;
import errorevents.SendPositionFailedEvent;
import app.login.LoginManager;
import lifecycle.FragmentLifecycleLogger;
import appevents.ServerErrorEvent;
import appevents.UserSaveFailedEvent;
import androidx.core.content.ContextCompat;
import di.AppComponent;
import errors.ErrorHandler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import localization.CalendarCallbacks;
import localization.StringProvider;
import presenter.ProgressListener;
import presenterstore.CellCustomizer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.report.ReportDialogFactory;

import java.util.ArrayList;

/**
 * Common activity class
 */
public abstract class EHCommonActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener,
        ProgressListener, CalendarCallbacks {

    public static final int DEFAULT_FLAG = 0;
    public final StringProvider strings = StringProvider.getInstance();
    /**
     * One store per activity instance, handed out by getPresenterStore.
     */
    public final CellCustomizer eventBus = new CellCustomizer();

    /**
     * Holds the live loggedOutSubject subscription; it is created in onStart and disposed in
     * onStop.
     */
    public io.reactivex.disposables.Disposable huntingModeSubscription;

    /**
     * Pairs an enter animation resource with an exit one; NO_ANIM uses 0 for both, which
     * FragmentTransaction.setCustomAnimations treats as no animation.
     */
    public enum AnimationType {
        BOTTOM_UP(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top),
        RIGHT_LEFT(R.anim.slide_in_right, R.anim.slide_out_right),
        NO_ANIM(0, 0);

        int beginAnim;
        int endAnim;

        AnimationType(int beginAnim, int endAnim) {
            this.beginAnim = beginAnim;
            this.endAnim = endAnim;
        }
    }

    /**
     * Tints the chevron with the off_black colour list in SRC_IN mode, scales it to an arrowSize
     * by arrowSize square and installs it as the up indicator; nothing happens when there is no
     * support action bar.
     */
    public final void setupBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            Drawable drawable = BitmapUtils.getDrawable(this, R.drawable.ic_chevron_left_white_24dp);
            if (drawable != null) {
                if (mode != null) {
                    drawable.setTintMode(mode);
                }
                drawable.setTintList(ContextCompat.getColorStateList(this, R.color.off_black));
            }
            int arrowSize = getResources().getDimensionPixelSize(R.dimen.active_menu_left_arrow_size);
            actionBar.setHomeAsUpIndicator(BitmapUtils.resize(drawable, arrowSize, arrowSize));
            // Makes the home item clickable so onOptionsItemSelected receives android.R.id.home.
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public abstract int getContainerId();

    public abstract Toolbar getToolbar();

    public abstract TextView getBottomView();

    public abstract void onNavigationReady();

    public abstract void onFragmentTagChanged(final String tagFragment);

    /**
     * Pops one entry at a time and reaches the platform behaviour only once the stack is empty;
     * with two fragments shown, two presses pop them and the third goes to defaultBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            defaultBackPressed();
        }
    }

    @Override
    public final CellCustomizer getPresenterStore() {
        return eventBus;
    }

    public final boolean isHuntingModeOn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    public void defaultBackPressed() {
        super.onBackPressed();
    }

    /**
     * Visibility follows LoginManager's loggedOut flag, VISIBLE while it is true and GONE
     * otherwise; a subclass that returns no bottom view is skipped.
     */
    public void updateViewVisibility(boolean isHuntingModeOn) {
        TextView tvBottom = getBottomView();
        if (tvBottom != null) {
            tvBottom.setVisibility(LoginManager.getInstance().loggedOut.get() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tag only decides whether to act, since the fragment must exist and be added; what is
     * then popped is the single topmost entry, whichever it is.
     */
    public final void popBackStackByTag(final String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            boolean immediate = fragment.isAdded();
            if (immediate) {
                getSupportFragmentManager().popBackStack();
                ViewUtils.hideKeyboardForActivity(this);
            }
        }
    }

    /**
     * Removes every entry from the top down to the named one; for example, stack A, B, C with tag
     * B leaves only A. This works because showFragment uses the tag as the back stack name, and
     * nothing happens when no fragment carries the tag.
     */
    public final void popBackStackTo(final String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // pops the back stack up to and including the entry with this tag
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ViewUtils.hideKeyboardForActivity(this);
        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay in the container underneath, and a
     * fragment that is already added is ignored. commit runs asynchronously, so the back stack and
     * onBackStackChanged update after this returns.
     */
    public final void showFragment(final Fragment fragment, final String tag, boolean isRightLeftAnim) {
        int containerId = getContainerId();
        AnimationType animationType = isRightLeftAnim ? AnimationType.RIGHT_LEFT : AnimationType.NO_ANIM;

        final boolean immediate = fragment.isAdded();
        if (!immediate) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            int beginAnim = animationType.beginAnim;
            int endAnim = animationType.endAnim;
            // same animations for entering and for popping
            fragmentTransaction.setCustomAnimations(beginAnim, endAnim, beginAnim, endAnim);
            fragmentTransaction.add(containerId, fragment, tag);
            // The tag doubles as the entry name, which getTopFragment and popBackStackTo rely on
            // to find the fragment again.
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        }
    }

    public Fragment getCurrentFragment() {
        return getTopFragment();
    }

    /**
     * Reads the name of the last back stack entry and looks up the fragment with that tag; with
     * three entries it reads index 2, and with an empty stack it returns null.
     */
    public final Fragment getTopFragment() {
        Fragment fragment = null;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fragment = getSupportFragmentManager().findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        }
        return fragment;
    }

    /**
     * Runs after every push or pop once onCreate has registered this activity as a listener.
     */
    @Override
    public void onBackStackChanged() {
        updateBackArrow();
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * The up arrow is shown only while at least one entry exists; a count of 0 hides it and
     * returns false.
     */
    public boolean updateBackArrow() {
        boolean isCanGoBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isCanGoBack);
        }

        return isCanGoBack;
    }

    public final void setHomeArrowVisible(boolean isVisible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isVisible) {
                actionBar.show();
                // The stack may have changed while the bar was hidden, so the arrow is recomputed
                // on show.
                updateBackArrow();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentLifecycleLogger callbacks = new FragmentLifecycleLogger();
        // registers the fragment lifecycle callbacks
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, false);
        FragmentManager backStackManager = getSupportFragmentManager();
        // registers this activity as back stack listener
        backStackManager.addOnBackStackChangedListener(this);
        // Matches the arrow to any back stack restored from savedInstanceState.
        updateBackArrow();
    }

    /**
     * Handle server error
     */
    public void onEventMainThread(ServerErrorEvent event) {
        ErrorHandler.showError(event.error, this, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observing on the main thread lets the callback touch views; with
        // Functions.ON_ERROR_MISSING, an error from the subject is not handled here but goes to
        // RxJava's global error handler.
        huntingModeSubscription = LoginManager.getInstance().loggedOutSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatteryMonitorCallback(this), Functions.ON_ERROR_MISSING);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against onStop arriving with no subscription or an already disposed one.
        if (huntingModeSubscription != null && !huntingModeSubscription.isDisposed()) {
            huntingModeSubscription.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up item is handled here: it pops one entry and consumes the event, and every
        // other id goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        getSupportFragmentManager().popBackStack();
        return true;
    }

    /**
     * ReportDialogFactory builds the snackbar, and isError chooses between its error style and its
     * plain style.
     */
    public final void showMessage(String message, boolean isError) {
        SnackbarBuilder snackbar = ReportDialogFactory.create(this);
        snackbar.text = message;
        if (isError) {
            snackbar.showError();
        } else {
            snackbar.show();
        }
    }

    public final void onRetry() {
        hideProgress();
    }

    @Override
    public final void showProgress() {
        onNavigationReady();
    }

    @Override
    public final void showMessage(int messageResource) {
        // The resource is resolved here and always shown as an error.
        showMessage(getString(messageResource), true);
    }

    @Override
    public final void showErrorMessage(String message) {
        showMessage(message, true);
    }

    /**
     * The title-and-message errors of the dialogs this screen hosts (a wrong password).
     */
    public void onEventMainThread(ErrorDialogEvent event) {
        com.google.android.gms.internal.measurement.u7_2.f(this, event.title, event.message);
    }

    public void onEventMainThread(SendPositionFailedEvent event) {
        showMessage(strings.getString(R.string.error_send_position_failed), true);
    }

    /**
     * Clears progress first so no spinner stays on screen behind the error message.
     */
    public void onEventMainThread(ExceptionEvent event) {
        hideProgress();
        showMessage(strings.getString(R.string.error_unhandled_retrofit_message), true);
    }

    /**
     * Every API error hides progress, but only KICKED_OUT_ERROR clears the session data, and the
     * error type is passed along.
     */
    public void onEventMainThread(ApiErrorEvent apiEvent) {
        hideProgress();
        EHAPIErrorType errorType = apiEvent.error.getErrorType();
        if (errorType == EHAPIErrorType.KICKED_OUT_ERROR) {
            EasyhuntApp.apiClient.clearSessionData(false, errorType);
        }
    }

    public void onEventMainThread(UserSaveFailedEvent event) {
        String message = null;
        if (TextUtils.isEmpty(message)) {
            // The text is read through the application context from AppComponent.
            message = AppComponent.getInstance().getContext().getString(R.string.error_failed_save_users_to_db);
        }
        showMessage(message, true);
    }

    /**
     * Called by onRetry and by the exception and API error handlers.
     */
    public abstract void hideProgress();
}
