/*
 * Shows the readers of a post as a vertical list of names, reusing the participants screen's
 * layout and its NamesAdapter. The caller sets readers before the view is created. onViewCreated
 * turns each reader into a full name in list order and gives the same list to ClickHandler, so a
 * tapped row index points at the reader in that position.
 */
package com.application.hunting.syledor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItemReader;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;
import app.map.layers.ClickHandler;

/**
 * Who has read a conversation post, by name, inside a SimpleFragmentDialog. A tap on a name opens
 * that reader (ClickHandler).
 */
public class ConversationItemReadersFragment extends Fragment {
    /**
     * A raw list whose elements must be EHSyledorConversationItemReader, or the cast in
     * onViewCreated fails; null shows an empty list.
     */
    public List readers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> names = new ArrayList<>();
        if (readers != null) {
            for (Object reader : readers) {
                names.add(((EHSyledorConversationItemReader) reader).getFullName());
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.users_recycler_view);
        RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
        recyclerView.setAdapter(new ConversationParticipantsFragment.NamesAdapter(names, new ClickHandler(readers)));
    }
}
