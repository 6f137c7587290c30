/*
 * On each build call, pairs the given team items with the item_select_team layout and the
 * SelectTeamViewHolder class in a new ItemsAdapter.
 */
package com.application.hunting.login.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;

import java.util.List;

/**
 * Builds the team list of the login team dialog.
 */
public final class SelectTeamAdapter$Builder implements ItemsAdapter.IBuilder<SelectTeamItem> {

    @Override
    public ItemsAdapter build(List<SelectTeamItem> items) {
        return new ItemsAdapter(items, R.layout.item_select_team, SelectTeamViewHolder.class);
    }
}
