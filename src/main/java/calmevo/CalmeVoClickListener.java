package calmevo;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;

import listeners.ViewClickListener;

/**
 * Forwards each click to the GuestCodesFragment.
 */
public final class CalmeVoClickListener extends ViewClickListener {
    public final GuestCodesFragment fragment;

    public CalmeVoClickListener(GuestCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        this.fragment.onClick(view);
    }
}
