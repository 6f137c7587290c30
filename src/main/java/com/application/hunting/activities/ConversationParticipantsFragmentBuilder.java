/*
 * Serializable factory that a SimpleFragmentDialog calls to build a
 * ConversationParticipantsFragment for a given list of participants.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationParticipantsFragment;

import java.io.Serializable;
import java.util.List;

public final class ConversationParticipantsFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final List participants;

    public ConversationParticipantsFragmentBuilder(List participants) {
        this.participants = participants;
    }

    @Override
    public Fragment createFragment() {
        ConversationParticipantsFragment fragment = new ConversationParticipantsFragment();
        // The list reference is handed over as is, so every fragment built by this builder shares
        // the same list object with it. Serializing the builder also serializes this list, and
        // that fails unless the list and its elements are serializable.
        fragment.participants = participants;
        return fragment;
    }
}
