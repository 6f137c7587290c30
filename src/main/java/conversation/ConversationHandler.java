/*
 * Shows each member of a conversation as one row of the item_text layout, with the user's full
 * name in text_view_1.
 */
package conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHUser;

import java.util.List;

/**
 * The members of a conversation, one name per row. items is replaced as a whole and
 * notifyItemsChanged redraws the list.
 */
public final class ConversationHandler extends RecyclerView.Adapter<ConversationHandler.MemberViewHolder> {
    /**
     * Raw list whose elements must be EHUser, since onBindViewHolder casts them; null counts as
     * empty.
     */
    public List items;

    /**
     * Redraws every row, because items is swapped without per-row change notices.
     */
    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        holder.nameView.setText(((EHUser) items.get(position)).getFullName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with no items.
        return items != null ? items.size() : 0;
    }

    public static final class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_view_1);
        }
    }
}
