package app.feed2;

import android.view.ViewGroup;

import app.layout.ViewUtils;
import binders.BaseFeedAdapter;

import com.application.hunting.R;

import viewholder.BaseViewHolder;

// Binder for the UNKNOWN view type: it binds nothing and counts no items.
public final class EmptyViewBinder extends BaseFeedAdapter {
    /**
     * Nothing is bound, because the empty_view layout carries no data.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public final int getItemCount() {
        // Returning 0 keeps this binder from adding to countBinderItems.
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(ViewUtils.inflateView(parent, R.layout.empty_view, parent, false));
    }
}
