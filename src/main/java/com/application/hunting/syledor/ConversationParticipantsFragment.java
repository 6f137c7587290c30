/*
 * Lists conversation participants by full name and reports taps by row index. onViewCreated maps
 * participants to names in list order, so row i shows participant i, and FeedCallbackAdapter
 * receives the same list to resolve that index. NamesAdapter is shared with the readers screen,
 * which passes a different listener; each NameViewHolder reaches the listener through its adapter.
 */
package com.application.hunting.syledor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.activities.FeedCallbackAdapter;
import com.application.hunting.dao.EHSyledorConversationParticipant;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;
import app.selection.SelectionListener;

/**
 * The participants of a conversation, by name, inside a SimpleFragmentDialog. A tap on a name
 * posts that participant (FeedCallbackAdapter).
 */
public class ConversationParticipantsFragment extends Fragment {
    /**
     * Set by the caller before the view is created; elements must be
     * EHSyledorConversationParticipant or the cast fails, and null gives an empty list.
     */
    public List participants;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> names = new ArrayList<>();
        if (participants != null) {
            for (Object participant : participants) {
                names.add(((EHSyledorConversationParticipant) participant).getFullName());
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.users_recycler_view);
        RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
        recyclerView.setAdapter(new NamesAdapter(names, new FeedCallbackAdapter(participants)));
    }

    /**
     * One text row per name; a tap hands the row index to the listener.
     */
    public static final class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.NameViewHolder> {
        /**
         * Read by position on every bind and held, not copied, so it must not change without the
         * adapter being notified.
         */
        public final List<String> names;
        public final SelectionListener listener;

        public NamesAdapter(List<String> names, SelectionListener listener) {
            this.names = names;
            this.listener = listener;
        }

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new NameViewHolder(this, view);
        }

        @Override
        public void onBindViewHolder(NameViewHolder holder, int position) {
            holder.textView.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        /**
         * The holder is its own click listener, set once when the row view is made, and keeps its
         * adapter to reach the listener.
         */
        public static final class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final NamesAdapter adapter;
            public final TextView textView;

            public NameViewHolder(NamesAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                this.textView = itemView.findViewById(R.id.text_view_1);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition is NO_POSITION while the row has no current position, such as
                // during removal or before a pending layout; such taps are dropped rather than
                // reporting a stale or invalid index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemSelected(position);
                }
            }
        }
    }
}
