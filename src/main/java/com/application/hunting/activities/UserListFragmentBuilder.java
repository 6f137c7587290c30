/*
 * Serializable builder with no state that gives SimpleFragmentDialog a new UserListFragment on
 * each call, so each dialog gets its own instance.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.team.members.UserListFragment;

import java.io.Serializable;

public final class UserListFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    @Override
    public final Fragment createFragment() {
        String str = FeedActivity.supportDialogTag;
        return new UserListFragment();
    }
}
