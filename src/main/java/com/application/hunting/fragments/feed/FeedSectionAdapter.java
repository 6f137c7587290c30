/*
 * Abstract recycler adapter base that holds the owning follow fragment and an untyped item list;
 * while the list is null it still reports one row.
 */
package com.application.hunting.fragments.feed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class FeedSectionAdapter extends RecyclerView.Adapter {

    public final BaseFollowFragment fragment;
    public ArrayList items;

    public FeedSectionAdapter(BaseFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 1;
    }
}
