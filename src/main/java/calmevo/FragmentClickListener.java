/*
 * Debounced click listener shared by two fragments. Type 0 sends the click to the guest codes
 * fragment's onClick, and any other type sends it to the map icons size fragment's onButtonClick.
 * The fragment passed in must be the one that matches type.
 */
package calmevo;

import android.view.View;

import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.ui.map.menu_forms.MapIconsSizeFragment;

import butterknife.internal.DebouncingOnClickListener;

import app.hunting.map.BaseMapFragment;

public final class FragmentClickListener extends DebouncingOnClickListener {
    public final BaseMapFragment fragment;
    public final int type;

    public FragmentClickListener(BaseMapFragment baseMapFragment, int type) {
        this.type = type;
        this.fragment = baseMapFragment;
    }

    @Override
    public final void doClick(View view) {
        switch (this.type) {
            case 0:
                ((GuestCodesFragment) this.fragment).onClick(view);
                return;
            default:
                ((MapIconsSizeFragment) this.fragment).onButtonClick(view);
                return;
        }
    }
}
