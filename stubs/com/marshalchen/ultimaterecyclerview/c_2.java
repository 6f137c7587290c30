// Stand-in for the adapter base of the UltimateRecyclerView library (UltimateViewAdapter), under
// its shrunk name and with the shrunk member names the app's adapters override: it routes
// RecyclerView.Adapter's calls to c (count), e (view type), d (item id), j (create) and h (bind),
// and gives sticky headers their holders through a (create header) and b (bind header). The
// served 0.7.0 is built on the old support library.
package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderAdapter;

public abstract class c_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter {
    private boolean headerEnabled;

    /** Creates the view holder of a sticky header. */
    public abstract RecyclerView.ViewHolder a(RecyclerView parent);

    /** Binds a sticky header's holder for the item at position. */
    public abstract void b(RecyclerView.ViewHolder holder, int position);

    /** The id of the item at position. */
    public abstract long d(int position);

    /** Binds the item at position. */
    public abstract void h(RecyclerView.ViewHolder holder, int position);

    /** The header (section) id of the item at position. */
    public abstract long o(int position);

    /** The number of data items. */
    public abstract int p();

    /** Creates the view holder of a data item. */
    public abstract RecyclerView.ViewHolder r(ViewGroup parent);

    /** Item count; by default the data items. */
    public int c() {
        // Only data items are counted and one view type is used here; UltimateViewAdapter also
        // adds its custom header and load-more footer positions, with their own view types.
        return p();
    }

    /** View type of position; by default one type. */
    public int e(int position) {
        return 0;
    }

    /** Creates a holder for viewType; by default a data item holder. */
    public RecyclerView.ViewHolder j(ViewGroup parent, int viewType) {
        return r(parent);
    }

    /** The sticky header id of position; -1 for none. */
    public long q(int position) {
        return position >= 0 && position < p() ? o(position) : -1L;
    }

    /** Redraws every item. */
    public final void f() {
        notifyDataSetChanged();
    }

    public void setHeaderEnabled(boolean enabled) {
        this.headerEnabled = enabled;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(RecyclerView parent) {
        return a(parent);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        b(holder, position);
    }

    @Override
    public int getItemCount() {
        return c();
    }

    @Override
    public int getItemViewType(int position) {
        return e(position);
    }

    @Override
    public long getItemId(int position) {
        return d(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return j(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        h(holder, position);
    }
}
