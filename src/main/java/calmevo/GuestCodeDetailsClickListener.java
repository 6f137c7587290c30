/*
 * Debounced click listener that forwards each accepted click to the guest code details fragment's
 * onClick with the clicked view, so the fragment decides what each view does.
 */
package calmevo;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class GuestCodeDetailsClickListener extends DebouncingOnClickListener {
    public final GuestCodeDetailsFragment fragment;

    public GuestCodeDetailsClickListener(GuestCodeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
