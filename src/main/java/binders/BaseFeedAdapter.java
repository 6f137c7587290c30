/*
 * Abstract and stateless; each subclass supplies counting, creation and binding for its own row
 * kind.
 */
package binders;

import android.view.ViewGroup;

import viewholder.BaseViewHolder;

/**
 * One kind of row of a composed feed list: FeedAdapter asks each binder for its row count and has
 * the binder of a row's view type create and bind that row.
 */
public abstract class BaseFeedAdapter {

    public abstract int getItemCount();

    /**
     * There is no view-type parameter, so each binder creates a single holder kind.
     */
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
}
