/*
 * Serializable, stateless factory for a SimpleFragmentDialog; each call builds a new
 * ConnectWithGuestCodeFragment with SHOW_HEADER_ARG set to false.
 */
package com.application.hunting.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

import java.io.Serializable;

public final class GuestCodeFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    @Override
    public Fragment createFragment() {
        Fragment fragment = new ConnectWithGuestCodeFragment();
        // A new Bundle on each call, so fragments built by this factory never share arguments.
        Bundle args = new Bundle();
        args.putBoolean("SHOW_HEADER_ARG", false);
        fragment.setArguments(args);
        return fragment;
    }
}
