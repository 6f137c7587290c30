/*
 * Serializable builder that SimpleFragmentDialog calls for its content. Each call makes a new
 * ConversationParticipantsFragment and hands it the participants list given at construction.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationParticipantsFragment;

import java.io.Serializable;
import java.util.List;

public final class ConversationParticipantsFragmentBuilder2 implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    /**
     * The same list object goes into every fragment built. Serializing the builder only succeeds
     * if the actual list and its elements are serializable.
     */
    public final List participants;

    public ConversationParticipantsFragmentBuilder2(List list) {
        this.participants = list;
    }

    @Override
    public final Fragment createFragment() {
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        ConversationParticipantsFragment conversationParticipantsFragment = new ConversationParticipantsFragment();
        List list = this.participants;
        conversationParticipantsFragment.participants = list;
        return conversationParticipantsFragment;
    }
}
