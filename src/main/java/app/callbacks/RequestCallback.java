/*
 * Routes the result of an API request to one of two screens, chosen by the mode passed in: mode 0
 * treats the target as the change-password presenter, and every other mode treats it as the
 * e-tracker list fragment. Each callback casts the target to the type its mode expects, so a
 * caller must pair mode 0 with a SendButtonUpdater and any other value with an
 * ETrackerListFragment, or the cast fails. On the change-password path, both outcomes are dropped
 * once the presenter has no view.
 */
package app.callbacks;

import androidx.fragment.app.FragmentManager;

import app.activity.LifecycleCallbacks;
import apicallback.BaseApiCallback;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;
import com.application.hunting.utils.ViewUtils;
import com.google.android.gms.internal.measurement.u7_2;
import eh.StringUtils;
import navigation.FragmentNavigator;
import presenter.BasePresenter;

import java.util.Iterator;
import java.util.List;

public final class RequestCallback extends BaseApiCallback {
    public final LifecycleCallbacks target;
    public final int mode;

    public RequestCallback(LifecycleCallbacks target, int mode) {
        super(null);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onError(EHAPIError error) {
        // Mode 0 is the only explicit case; every other value falls to the default branch.
        switch (this.mode) {
            default:
                // Progress is hidden before the error is shown, so the indicator does not stay up
                // behind it.
                FragmentNavigator.hideProgress();
                ((ETrackerListFragment) this.target).showError(error);
                return;
            case 0:
                BasePresenter presenter = (SendButtonUpdater) this.target;
                // The presenter can outlive its fragment; with no view attached, the error is
                // silently dropped.
                if (presenter.hasView()) {
                    presenter.hideViewProgress();
                    String cause = error.getCauseString();
                    ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) presenter.view;
                    // A null or empty cause falls back to the generic message. '&amp;' is
                    // unescaped, so 'A &amp; B' shows as 'A & B'.
                    changePasswordFragment.showAlertDialog(changePasswordFragment.getString(R.string.error_change_password_failed_title), StringUtils.isEmpty(cause) ? changePasswordFragment.getString(R.string.error_generic_message) : cause.replace("&amp;", "&"));
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int mode = this.mode;
        LifecycleCallbacks target = this.target;
        switch (mode) {
            default:
                List<ETracker> list = (List) obj;
                FragmentNavigator.hideProgress();
                ETrackerListFragment eTrackerListFragment = (ETrackerListFragment) target;
                // A fragment that is no longer added is left untouched, but progress has already
                // been hidden above.
                if (eTrackerListFragment.isAdded()) {
                    if (eTrackerListFragment.isLoggedIn()) {
                        eTrackerListFragment.garminDevicesLoaded = true;
                    }
                    // Garmin trackers are not listed here
                    Iterator it = list.iterator();
                    // Removing through the iterator filters the list in place without a
                    // ConcurrentModificationException; the list received from the request is
                    // itself changed.
                    while (it.hasNext()) {
                        if (((ETracker) it.next()).isGarminTracker()) {
                            it.remove();
                        }
                    }
                    // The fragment keeps this same list object, so the sort that follows also
                    // orders the stored list.
                    eTrackerListFragment.eTrackers = list;
                    ETracker.sortByName(list);
                    eTrackerListFragment.refreshETrackers();
                    eTrackerListFragment.updateNoNetworkWarning();
                    return;
                }
                return;
            case 0:
                BasePresenter presenter = (SendButtonUpdater) target;
                if (presenter.hasView()) {
                    presenter.hideViewProgress();
                    ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) presenter.view;
                    // The keyboard is hidden before the success dialog appears over the form.
                    ViewUtils.hideKeyboardForActivity(changePasswordFragment.requireActivity());
                    FragmentManager fragmentManager = changePasswordFragment.getParentFragmentManager();
                    // Showing a dialog after the state is saved would throw, so in that case no
                    // confirmation appears.
                    if (!fragmentManager.isStateSaved()) {
                        // A fixed tag lets an existing dialog be found again, so a repeated
                        // success reuses it instead of stacking a second copy.
                        String tag = SimpleDialog.TAG + ":" + "PasswordChanged";
                        SimpleDialog simpleDialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                        // When u7_2.c returns true for the found dialog, nothing is shown.
                        if (!u7_2.c(simpleDialog)) {
                            if (simpleDialog == null) {
                                simpleDialog = SimpleDialog.create(" ", changePasswordFragment.getString(R.string.text_password_changed_successfully), changePasswordFragment.getString(R.string.ok_button), "", -1, null);
                                // Setting the fragment as the target under request code 7001 lets
                                // the dialog report back to it.
                                simpleDialog.setTargetFragment(changePasswordFragment, 7001);
                            }
                            simpleDialog.show(fragmentManager, tag);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
