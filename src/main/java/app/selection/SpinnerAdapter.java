package app.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.TouchListener;

import java.util.ArrayList;

import app.layout.ViewUtils;

/**
 * Rows of a searchable spinner, one text per SpinnerItem. A tap goes to listener.
 */
public final class SpinnerAdapter extends RecyclerView.Adapter {

    public ArrayList<SpinnerItem> items = null;
    public TouchListener listener = null;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpinnerItem item = items.get(position);
        TextView textView = holder.itemView.findViewById(R.id.text_view_1);
        textView.setText(item.label);
        holder.itemView.setOnClickListener(new RowClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_text, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public final void f() {
        notifyDataSetChanged();
    }

    public static final class RowClickListener implements View.OnClickListener {
        public final SpinnerAdapter adapter;
        public final SpinnerItem item;

        public RowClickListener(SpinnerAdapter adapter, SpinnerItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            if (adapter.listener != null) {
                adapter.listener.onItemPicked(item);
            }
        }
    }
}
