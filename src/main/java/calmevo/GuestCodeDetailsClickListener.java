package calmevo;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;

import listeners.ViewClickListener;

/**
 * Forwards every click to the fragment's onClick, so the handling stays in the fragment.
 */
public final class GuestCodeDetailsClickListener extends ViewClickListener {
    public final GuestCodeDetailsFragment fragment;

    public GuestCodeDetailsClickListener(GuestCodeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        this.fragment.onClick(view);
    }
}
