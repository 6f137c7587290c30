/*
 * Subclasses supply the four abstract checks and actions, and the base class decides their order:
 * already granted, revoked since the last check, explanation first, or a direct request. The
 * granted field is the only state, and requestPermission and onPermissionsResult share it. Both
 * dialog helpers show nothing if a fragment with the same tag already exists. The map menu helpers
 * only post events on the app's event bus and leave the work to whatever subscribes.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.timers.SendPositionToServerService;

import app.dialogs2.AnswerListener;
import localization.StringProvider;
import menuevents.HideProgressEvent;
import menuevents.PopFormEvent;
import menuevents.ShowFormEvent;
import menuevents.ShowProgressEvent;
import permissions.GeometryLayer;
import permissions.OpenSettingsDialogListener;

/**
 * A runtime permission flow: requestPermission asks for the permission (after an explanation when
 * the system wants one), and onPermissionsResult reports the answer to the hooks a flow overrides.
 * The static helpers below manage fragments and the map menu's forms and progress.
 */
public abstract class FragmentNavigator {

    /** Whether the permission was granted at the last check, so a later loss reads as revoked. */
    public boolean granted;

    /**
     * Read at the start of both requestPermission and onPermissionsResult, so each call sees the
     * current state.
     */
    public abstract boolean isGranted();

    /**
     * onPermissionsResult reads true after a refusal as a plain denial and false as a permanent
     * one.
     */
    public abstract boolean shouldShowRationale();

    public abstract void requestSystemPermission();

    /**
     * Must run onPositiveAnswer only after the user agrees. requestPermission passes
     * requestSystemPermission here.
     */
    public abstract void showExplanation(GeometryLayer onPositiveAnswer);

    // The hooks do nothing unless a flow overrides them.
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public void onPermissionPermanentlyDenied() {
    }

    public void onPermissionRevoked() {
    }

    public void onPermissionSkipped() {
    }

    public void requestPermission() {
        // Already granted: onPermissionGranted runs and no request is made.
        if (isGranted()) {
            granted = true;
            onPermissionGranted();
            return;
        }
        // E.g. granted at the last check but missing now: onPermissionRevoked runs once before the
        // new request. The flag is cleared, so it does not run again.
        if (granted) {
            granted = false;
            onPermissionRevoked();
        }
        // With a rationale due, the system request waits for the explanation's positive answer.
        if (shouldShowRationale()) {
            showExplanation(this::requestSystemPermission);
        } else {
            requestSystemPermission();
        }
    }

    /**
     * Called with the answer to the system request (or on return from the settings page).
     */
    public void onPermissionsResult() {
        // Unlike requestPermission, a refusal here neither clears granted nor reports a
        // revocation.
        if (isGranted()) {
            granted = true;
            onPermissionGranted();
        } else if (shouldShowRationale()) {
            // A refusal with a rationale still due counts as a plain denial. With none, the
            // refusal is reported as permanent.
            onPermissionDenied();
        } else {
            onPermissionPermanentlyDenied();
        }
    }

    public static boolean isRationaleRequired(Activity activity, String permission) {
        // Thin static wrapper that flows can use to answer shouldShowRationale from an activity.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Explains why the permission is needed; the positive answer runs onPositiveAnswer. A
     * skippable explanation also offers Cancel, which reports onPermissionSkipped.
     */
    public final void showExplanationDialog(FragmentManager fragmentManager, String tag, String title, String message,
                                            boolean skippable, GeometryLayer onPositiveAnswer) {
        // An explanation already shown under this tag is not stacked again, e.g. after repeated
        // requests.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        StringProvider strings = StringProvider.getInstance();
        // Only a skippable explanation gets a translated Cancel label.
        String cancelText = skippable ? strings.getString(R.string.cancel_button) : "";
        // ExplanationAnswer holds this flow so that Cancel can report the skip hook.
        SimpleDialog dialog = SimpleDialog.create(title, message, strings.getString(R.string.continue_button), cancelText, -1,
                new ExplanationAnswer(this, onPositiveAnswer));
        dialog.show(fragmentManager, tag);
    }

    /**
     * Tells that the permission is required and offers the app's settings page, which returns
     * with requestCode.
     */
    public static void showRequiredDialog(FragmentManager fragmentManager, String tag, String title, String message,
                                          int requestCode) {
        // The same tag check keeps repeated calls from stacking dialogs.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        StringProvider strings = StringProvider.getInstance();
        // The settings listener is built with the application context, not the activity.
        SimpleDialog.create(title, message, strings.getString(R.string.ok_button), strings.getString(R.string.cancel_button), -1,
                new OpenSettingsDialogListener(EasyhuntApp.appContext, requestCode)).show(fragmentManager, tag);
    }

    /**
     * The positive answer runs the flow's action; the negative one is a skip.
     */
    public static final class ExplanationAnswer implements AnswerListener {
        public final FragmentNavigator flow;
        public final GeometryLayer onPositiveAnswer;

        public ExplanationAnswer(FragmentNavigator flow, GeometryLayer onPositiveAnswer) {
            this.flow = flow;
            this.onPositiveAnswer = onPositiveAnswer;
        }

        @Override
        public void onPositiveAnswer(AlertDialog alertDialog) {
            // The action runs before the dialog is dismissed, and the positive path never reports
            // a skip.
            onPositiveAnswer.execute();
            alertDialog.dismiss();
        }

        @Override
        public void onNegativeAnswer(AlertDialog alertDialog) {
            // Cancel counts as a skip, not a denial, and no system request is made.
            flow.onPermissionSkipped();
            alertDialog.dismiss();
        }
    }

    /**
     * Finds a view by id below root (root itself is not matched), or null.
     */
    public static View findChildViewById(int id, View root) {
        // A plain View has no children, so the answer is null even when its own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on each child searches that child and its subtree, so the first match
            // in child order wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, String tag, int containerId) {
        // Not added to the back stack, so Back does not remove it. commitAllowingStateLoss lets it
        // run after state is saved, and the change can then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * A screen that showFragment stacked under the tag leaves with its back-stack entry (else the
     * entry keeps it, the tag still finds it and Back brings it back); other fragments are removed.
     */
    public static void removeFragment(FragmentActivity activity, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // The pop is skipped once state is saved, since popBackStack then throws. The fragment
            // is removed directly below instead.
            if (tag.equals(fragmentManager.getBackStackEntryAt(i).getName()) && !fragmentManager.isStateSaved()) {
                // An inclusive pop removes the named entry and every entry above it.
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
        // Also reached when the tag has no back stack entry, e.g. a fragment added with
        // addFragment. When no fragment is found there is nothing to do.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Shows or hides a child fragment; a page without one (null) has nothing to toggle. */
    public static void setFragmentVisible(FragmentManager fragmentManager, Fragment fragment, boolean visible) {
        if (fragment == null) {
            return;
        }
        if (visible) {
            // Each toggle is its own transaction, allowed even after state is saved.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    // The map screen's menu handles these events (MapActivity).

    /** Opens a form in the map menu. */
    public static void navigate(Fragment fragment) {
        // Only posts the event; false keeps the forms already open in place.
        EasyhuntApp.eventBus.post(new ShowFormEvent(fragment, false));
    }

    /** Closes the map menu's current form. */
    public static void closeScreen() {
        EasyhuntApp.eventBus.post(new PopFormEvent());
    }

    public static void showProgress() {
        EasyhuntApp.eventBus.post(new ShowProgressEvent());
    }

    public static void hideProgress() {
        EasyhuntApp.eventBus.post(new HideProgressEvent());
    }

    public static void stopBackgroundService() {
        // Stops the position upload service by class; a stop request for a service that is not
        // running does nothing.
        EasyhuntApp.appContext.stopService(new Intent(EasyhuntApp.appContext, SendPositionToServerService.class));
    }
}
