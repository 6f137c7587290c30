/*
 * Base adapter for single-choice lists. Subclasses turn each source object into a SelectionItem
 * through createItem. Each row shows an optional icon, a title, a check mark on the selected index
 * and an optional delimiter. The constructor builds items from objects once and scans them to
 * switch on icons and spannable titles, so later changes to objects do not reach items.
 * SelectableViewHolder handles taps and reports them to selectionListener.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionAdapter extends RecyclerView.Adapter {

    // data
    public List objects = null;
    public ArrayList items = null;
    public int selectedIndex = 0;
    public SelectionListener selectionListener = null;
    // layout / behavior
    public int layoutResId = R.layout.item_icon_title_checked;
    public boolean showDelimiters = false;
    public boolean showIcons = false;
    public boolean useSpannableTitles = false;
    public Integer defaultTextColor = null;

    public SelectionAdapter(List objects, int selectedIndex, SelectionListener listener) {
        super();

        // A null list is rejected. An empty list gives an adapter with no rows.
        if (objects == null)
            throw new IllegalArgumentException("Argument 'objects' cannot be null");

        this.objects = objects;
        ArrayList items = new ArrayList();
        // createItem is an abstract call made from this constructor, so fields declared in a
        // subclass are not yet initialized when it runs.
        for (Object o : objects)
            items.add(this.createItem(o));
        this.items = items;

        this.selectedIndex = selectedIndex;
        this.selectionListener = listener;

        // config

        boolean showIcons = false;
        // If any item has an icon, every row shows its icon view. Rows without an icon then keep
        // empty but visible space.
        for (SelectionItem item : (ArrayList<SelectionItem>)this.items)
            if (item != null && item.icon != null) {
                showIcons = true;
                break;
            }
        this.showIcons = showIcons;

        boolean useSpannableTitles = false;
        // A single spannable item switches every row to spannableTitle, so plain-titled items in
        // the same list show an empty title.
        for (SelectionItem item : (ArrayList<SelectionItem>)this.items)
            if (item != null && item.spannableTitle != null) {
                useSpannableTitles = true;
                break;
            }
        this.useSpannableTitles = useSpannableTitles;
    }

    public abstract SelectionItem createItem(Object object);

    @Override
    public int getItemCount() {
        if (this.items != null)
            return this.items.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder viewHolder = (SelectableViewHolder)holder;

        // data
        SelectionItem item = (SelectionItem) this.items.get(position);
        View itemView = viewHolder.itemView;
        ImageView checkMarkView = viewHolder.checkMarkView;
        TextView titleView = viewHolder.titleView;
        SelectionAdapter adapter = viewHolder.adapter;
        viewHolder.boundItem = item;

        // views
        ImageView iconView = viewHolder.iconView;
        if (iconView != null) {
            iconView.setImageDrawable(item.icon);
            iconView.setVisibility(adapter.showIcons ? View.VISIBLE : View.GONE);
        }

        if (titleView != null) {
            // The first bound title's color is captured once and becomes the fallback for every
            // item whose color is null.
            if (adapter.defaultTextColor == null)
                // store this text view's text color here
                adapter.defaultTextColor = titleView.getCurrentTextColor();

            if (adapter.useSpannableTitles)
                titleView.setText(item.spannableTitle);
            else
                titleView.setText(item.title);
            Integer color = item.color;
            if (color == null)
                color = adapter.defaultTextColor;
            titleView.setTextColor(color);
        }

        if (checkMarkView != null) {
            // Uses indexOf, as the click handler does. With selectedIndex 2, only the third row
            // shows the mark, and the other rows stay INVISIBLE to keep titles aligned.
            int position1 = adapter.items.indexOf(item);
            int visibility = position1 == adapter.selectedIndex ?
                    View.VISIBLE :
                    View.INVISIBLE; // to keep alignment
            checkMarkView.setVisibility(visibility);
        }

        View delimiterView = viewHolder.delimiterView;
        if (delimiterView != null) {
            int visibility = adapter.showDelimiters ? View.VISIBLE : View.GONE;
            delimiterView.setVisibility(visibility);
        }

        // Disabled items are also made non-clickable, so their taps never reach
        // SelectableViewHolder.onClick.
        itemView.setEnabled(item.enabled);
        itemView.setClickable(item.enabled);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutResId can be changed before rows are created. Layouts lacking the icon, title,
        // check mark or delimiter view still work, because bind skips any that are null.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new SelectableViewHolder(this, view);
    }
}
