/*
 * Binds a list of Item rows to a RecyclerView. onCreateViewHolder inflates layoutResId for every
 * row and hands the view to createViewHolder, which by default builds viewHolderClass by
 * reflection. onBindViewHolder copies the current itemListener into the holder before bind stores
 * the item, so a listener set later reaches each row at its next bind. A holder's onClick reports
 * its bound item to that listener.
 */
package com.application.hunting.common.adapters.recycler_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import adapters.ItemPickedListener;

/**
 * A list of Item rows, all inflated from one layout. Each row gets a holder of the given class
 * (made through its View constructor) unless a subclass creates the holders itself, and a tap on a
 * row goes to itemListener.
 */
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List items;
    public final int layoutResId;
    public final Class viewHolderClass;
    public ItemPickedListener itemListener;

    public ItemsAdapter(List items, int layoutResId, Class viewHolderClass) {
        this.items = items;
        this.layoutResId = layoutResId;
        this.viewHolderClass = viewHolderClass;
    }

    public ViewHolder createViewHolder(View view) {
        try {
            // Needs a public constructor that takes only a View. A non-static inner holder class
            // fails here, because its constructor also takes the outer instance.
            return (ViewHolder) viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewHolderClass, e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.itemListener = itemListener;
        // Each element is cast to Item, so a list holding any other type throws ClassCastException
        // at bind time.
        itemHolder.bind((Item) items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Shows the current items again, after the list was replaced or changed.
     */
    public void refresh() {
        // Redraws every row, because no finer change notifications are sent.
        notifyDataSetChanged();
    }

    /**
     * Builds the adapter for a list; Serializable so it can travel in a dialog's arguments.
     */
    public interface IBuilder<T> extends Serializable {
        ItemsAdapter build(List<T> items);
    }

    /**
     * The holder of one row. Taps on the views a holder listens to report its item.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final Context context;
        public Item item;
        public ItemPickedListener itemListener;

        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        public void bind(Item item) {
            this.item = item;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View v) {
            // itemListener is null until the first bind, so taps before then are dropped.
            if (itemListener != null) {
                itemListener.onItemPicked(item);
            }
        }
    }
}
