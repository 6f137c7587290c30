/*
 * Serializable builder with no state that returns SupportFragment.newInstance() whenever
 * SimpleFragmentDialog asks for its content.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

import app.menu.SupportFragment;

public final class FeedFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    @Override
    public final Fragment createFragment() {
        String str = FeedActivity.supportDialogTag;
        return SupportFragment.newInstance();
    }
}
