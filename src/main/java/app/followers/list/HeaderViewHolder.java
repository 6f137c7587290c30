/*
 * Header row holder; FollowersAdapter.a() assigns its string provider and title TextView after
 * construction.
 */
package app.followers.list;

import android.view.View;
import android.widget.TextView;

import localization.StringProvider;

import viewholder.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder {
    public StringProvider headerPresenter;
    public TextView headerText;

    public HeaderViewHolder(final View view) {
        super(view);
    }
}
