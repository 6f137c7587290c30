/*
 * Serializable builder that SimpleFragmentDialog calls for its content. Each call makes a new
 * ConversationItemReadersFragment and hands it the readers list given at construction.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationItemReadersFragment;

import java.io.Serializable;
import java.util.List;

public final class ConversationItemReadersFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    /**
     * The same list object goes into every fragment this builder makes. Java serialization of the
     * builder only succeeds if the actual list and its elements are serializable.
     */
    public final List readers;

    public ConversationItemReadersFragmentBuilder(List list) {
        this.readers = list;
    }

    @Override
    public final Fragment createFragment() {
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        ConversationItemReadersFragment conversationItemReadersFragment = new ConversationItemReadersFragment();
        List list = this.readers;
        conversationItemReadersFragment.readers = list;
        return conversationItemReadersFragment;
    }
}
