/*
 * Shows a list of strings, one per row, for a selection-row dialog. Each bind stores the row's
 * position on its WeatherItemViewHolder, which reads that position and dialogHolder when the row
 * is tapped. The caller assigns items and dialogHolder after construction, and a null items list
 * shows no rows.
 */
package app.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.SelectionRowDialogHolder;
import app.layout.ViewUtils;
import com.application.hunting.R;

import java.util.ArrayList;

public final class TextItemAdapter extends RecyclerView.Adapter {

    // data
    public ArrayList items = null;
    public SelectionRowDialogHolder dialogHolder = null;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are cast to String, so the list must hold only strings.
        WeatherItemViewHolder viewHolder = (WeatherItemViewHolder)holder;

        // data
        String text = (String) items.get(position);

        // view
        viewHolder.position = position;
        viewHolder.textView.setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_text, parent, false);
        return new WeatherItemViewHolder(this, view);
    }
}
