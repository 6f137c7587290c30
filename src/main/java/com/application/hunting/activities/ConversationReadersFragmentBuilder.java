/*
 * Serializable factory that a SimpleFragmentDialog calls to build a
 * ConversationItemReadersFragment for a given list of readers.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationItemReadersFragment;

import java.io.Serializable;
import java.util.List;

public final class ConversationReadersFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final List readers;
    public ConversationReadersFragmentBuilder(List readers) {
        this.readers = readers;
    }
    @Override
    public Fragment createFragment() {
        ConversationItemReadersFragment fragment = new ConversationItemReadersFragment();
        // The same list object is shared with each fragment built. Serializing the builder also
        // serializes the list, so the list and its elements must be serializable.
        fragment.readers = readers;
        return fragment;
    }
}
