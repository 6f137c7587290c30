/*
 * Serializable factory that a SimpleFragmentDialog calls to build a FeedLikersFragment for one
 * feed entry.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.network.model.feed.FeedEntry;

import java.io.Serializable;

public final class FeedLikersFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final FeedEntry entry;

    public FeedLikersFragmentBuilder(FeedEntry entry) {
        this.entry = entry;
    }

    @Override
    public Fragment createFragment() {
        FeedLikersFragment fragment = new FeedLikersFragment();
        // The entry reference is shared with each fragment built. Serializing the builder also
        // serializes the FeedEntry, which must therefore be serializable.
        fragment.entry = entry;
        return fragment;
    }
}
