/*
 * Debounced click listener that forwards each accepted click on a bound view to the guest codes
 * fragment's onClick, passing the clicked view through unchanged.
 */
package calmevo;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class CalmeVoClickListener extends DebouncingOnClickListener {
    public final GuestCodesFragment fragment;

    public CalmeVoClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
