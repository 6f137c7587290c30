/*
 * Serializable builder with no state. LoginSupportClickListener uses it to supply
 * SupportFragment.newInstance() as the support dialog's content.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

import app.menu.SupportFragment;

public final class SupportFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    @Override
    public final Fragment createFragment() {
        return SupportFragment.newInstance();
    }
}
