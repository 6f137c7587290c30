/*
 * Holds the views of one selection row and reports taps to the adapter's SelectionListener. A tap
 * on the already selected row is reported differently from a tap on any other row.
 */
package app.selection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final SelectionAdapter adapter;

    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView checkMarkView;
    public final View delimiterView;
    public SelectionItem boundItem;

    public SelectableViewHolder(SelectionAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.iconView = (ImageView) rootView.findViewById(R.id.icon_image_view);
        this.titleView = (TextView) rootView.findViewById(R.id.title_text_view);
        this.checkMarkView = (ImageView)rootView.findViewById(R.id.check_mark_image_view);
        View delimiterView = rootView.findViewById(R.id.delimiter_view);
        this.delimiterView = delimiterView;
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The index comes from searching the adapter's items for the bound object, not from the
        // adapter position. With no match, indexOf gives -1, which is reported as a new selection
        // unless selectedIndex is also -1.
        int clickedIndex = adapter.items.indexOf(boundItem);
        SelectionListener listener = adapter.selectionListener;
        // This holder never updates selectedIndex itself. It only reports which index was tapped.
        if (listener != null)
            if (clickedIndex != adapter.selectedIndex)
                listener.onItemSelected(clickedIndex);
            else
                listener.onItemReselected(clickedIndex);
    }
}
