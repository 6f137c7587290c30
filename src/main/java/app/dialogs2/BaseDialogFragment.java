/*
 * Switches a dialog's positive button on and off by login state while the fragment is resumed.
 * disablePositiveOffline sets a boolean argument. On resume, that argument makes the fragment
 * subscribe its lifecycle delegate and refresh the button, and onEnabledChanged refreshes the
 * button again on each change. onPause unsubscribes. The button is looked up on either a platform
 * or an AppCompat AlertDialog, and its enabled and activated states come from overridable checks.
 * getArgs creates an empty bundle on first use, so callers never get null arguments.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.activity.ActivityRecognitionController;
import localization.CalendarCallbacks;
import app.login.LoginManager;
import presenterstore.CellCustomizer;
import localization.StringProvider;
import app.activity.LifecycleCallbacks;

/** Base dialog fragment whose positive button can be disabled while offline. */
public abstract class BaseDialogFragment extends DialogFragment
        implements CalendarCallbacks, LifecycleCallbacks {
    public final CellCustomizer helper;
    public View contentView;
    public final ActivityRecognitionController lifecycleDelegate;
    public final StringProvider localizer;

    public BaseDialogFragment() {
        super();
        this.helper = new CellCustomizer();
        this.localizer = StringProvider.getInstance();
        this.lifecycleDelegate = new ActivityRecognitionController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // When shown as a dialog, it only localizes contentView and returns no view; when
        // embedded, contentView becomes the fragment's view.
        if (getShowsDialog()) {
            localizer.localizeView(contentView);
            return null;
        }
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, but runs on every pause whether or not onResume
        // subscribed.
        lifecycleDelegate.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read only here, so disablePositiveOffline must be called before a resume for
        // that resume to subscribe and refresh the button.
        if (getArgs().getBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", false)) {
            lifecycleDelegate.subscribe();
            updatePositiveButton();
        }
    }

    @Override
    public final CellCustomizer getPresenterStore() {
        return helper;
    }

    @Override
    public void onEnabledChanged(boolean visible) {
        updatePositiveButton();
    }

    public final Bundle getArgs() {
        // Creates and stores an empty bundle on first use, so later reads and writes share one
        // instance.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    public final boolean isNetworkAvailable() {
        // Reports the login state held by LoginManager; it does not probe the network.
        return LoginManager.getInstance().isLoggedIn();
    }

    /** Whether the positive button is shown as activated. */
    public boolean isOfflineAllowed() {
        return true;
    }

    /**
     * The positive button is enabled unless it is marked as disabled
     * while offline and the network is unavailable.
     */
    public boolean isPositiveEnabled() {
        // For example, logged out with the flag set gives false || !true = false, while logged out
        // without the flag gives false || !false = true.
        return isNetworkAvailable() || !getArgs().getBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", false);
    }

    public final void updatePositiveButton() {
        // We can support both dialog types.
        View btn = null;
        // If getDialog is null or another Dialog type, btn stays null and nothing changes.
        if (getDialog() instanceof AlertDialog) {
            btn = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        } else if (getDialog() instanceof androidx.appcompat.app.AlertDialog) {
            // Support for AppCompat dialog.
            btn = ((androidx.appcompat.app.AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        }
        if (btn != null) {
            btn.setEnabled(isPositiveEnabled());
            btn.setActivated(isOfflineAllowed());
        }
    }

    public final void disablePositiveOffline() {
        // Stored in the arguments, so the flag is kept with them when the fragment is recreated.
        getArgs().putBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", true);
    }
}
