/*
 * Adds team styling to the shared row binding. After the base bind fills the fields, it recolours
 * the first field and shows or hides the second and third.
 */
package com.application.hunting.login.adapters;

import android.view.View;

import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;

import adapters.ItemViewHolder;

/**
 * A team row: the name in the item's colour, the unread badge and the offline note only when the
 * item says so. A tap picks the team.
 */
public final class SelectTeamViewHolder extends ItemViewHolder {

    public SelectTeamViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TextFieldsButtonsItem item) {
        // The base bind runs first, so the colour and visibility set below override what it left.
        super.bind(item);
        // The cast throws for any item that is not a SelectTeamItem, so this holder must only
        // receive team items.
        SelectTeamItem teamItem = (SelectTeamItem) item;
        // The item gives a colour resource, which is resolved through the row's context.
        field1View.setTextColor(context.getColor(teamItem.getField1TextColorRes()));
        field2View.setVisibility(teamItem.isField2Visible() ? View.VISIBLE : View.GONE);
        field3View.setVisibility(teamItem.isField3Visible() ? View.VISIBLE : View.GONE);
    }
}
