/*
 * Holds the empty-feed row and looks up its title and subtitle text views once, at construction,
 * so binding code can set them directly.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subTitleView;

    public EmptyStateViewHolder(View view) {
        super(view);
        titleView = (TextView)view.findViewById(R.id.titleEmptyTextView);
        subTitleView = (TextView)view.findViewById(R.id.subTitleEmptyTextView);
    }
}
