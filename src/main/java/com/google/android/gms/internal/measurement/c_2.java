package com.google.android.gms.internal.measurement;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Own code the shrinker moved into this package: the map screen's holder of the dialog it shows.
 * d is that dialog's tag, saved and restored with the activity's state.
 */
public final class c_2 {
    public final FragmentActivity activity;
    public Object d;

    public c_2(FragmentActivity activity, String tag) {
        this.activity = activity;
        this.d = tag;
    }

    /**
     * The same as dismiss().
     */
    public void a() {
        dismiss();
    }

    /**
     * Dismisses the dialog shown under the tag, if it is still there, and forgets the tag.
     */
    public void dismiss() {
        if (d != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag((String) d);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            d = null;
        }
    }
}
