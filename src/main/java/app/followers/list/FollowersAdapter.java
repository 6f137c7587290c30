/*
 * Binds a list of EHFeedUser entries to follower rows under one localized header, in an adapter
 * built on c_2. a() inflates the header holder and gives it a string provider taken from the
 * AppComponent singleton, and b() fills its text from headerTitleResId. Rows are created in j()
 * and filled in h() from users by position. Callers set users and headerTitleResId directly, and
 * p() reports the row count, treating a null list as empty.
 */
package app.followers.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.layout.ViewUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.fragments.feed.FollowerViewHolder;
import com.marshalchen.ultimaterecyclerview.c_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import di.AppComponent;

import java.util.List;

import localization.StringProvider;

import viewholder.BaseViewHolder;

public final class FollowersAdapter extends c_2 {
    public List users;

    public FollowersAdapter() {
    }

    /**
     * Zero means no header title, so b() shows an empty string instead of resolving a resource.
     */
    public int headerTitleResId;

    @Override
    public final RecyclerView.ViewHolder a(final RecyclerView recyclerView) {
        final View inflate = LayoutInflater.from(recyclerView.getContext())
                        .inflate(R.layout.fragment_follow_base_header, (ViewGroup)recyclerView, false);
        final HeaderViewHolder headerViewHolder = new HeaderViewHolder(inflate);
        (headerViewHolder.headerPresenter = (StringProvider)
                AppComponent.getInstance().stringProvider.get()).localizeView(inflate);
        headerViewHolder.headerText = (TextView)inflate.findViewById(R.id.headerView);
        return headerViewHolder;
    }

    @Override
    public final void b(final RecyclerView.ViewHolder holder, final int position) {
        final HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
        String g;
        if (this.headerTitleResId != 0)
            g = headerViewHolder.headerPresenter.getString(this.headerTitleResId);
        else
            g = "";
        headerViewHolder.headerText.setText((CharSequence)g);
    }

    @Override
    public final long d(final int position) {
        // The row id comes from the user's own id, so a reordered list keeps row identity; a null
        // entry maps to -1.
        final EHFeedUser ehFeedUser = (EHFeedUser)this.users.get(position);
        long id;
        if (ehFeedUser != null)
            id = ehFeedUser.getId();
        else
            id = -1L;
        return id;
    }

    @Override
    public final void h(final RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder)holder;
        // Only FollowerViewHolder rows are bound; any other holder type is left untouched.
        if (baseViewHolder instanceof FollowerViewHolder) {
            final FollowerViewHolder followerViewHolder = (FollowerViewHolder)baseViewHolder;
            final EHFeedUser followerViewHolder1Uer = (EHFeedUser)this.users.get(position);
            followerViewHolder.user = followerViewHolder1Uer;
            final Picasso loader = Picasso.get();
            final ImageView profileImage = followerViewHolder.profileImage;
            // A recycled row may still have a download in flight for its previous user. Cancelling
            // it and resetting to the default avatar keeps an old image from landing on the new
            // row.
            loader.cancelRequest((ImageView)profileImage);
            profileImage.setImageResource(R.drawable.avatar_icon);
            // Users without a profile image keep the default avatar. Otherwise Picasso fits and
            // centre-crops the download to the view, showing the avatar while loading and on
            // error.
            if (followerViewHolder1Uer.hasProfileImage()) {
                final RequestCreator request = Picasso.get().load(followerViewHolder1Uer.getProfileImageUrl());
                request.fit();
                request.centerCrop();
                request.placeholder(R.drawable.avatar_icon);
                request.error(R.drawable.avatar_icon);
                request.into((ImageView)profileImage);
            }
            followerViewHolder.fullNameText.setText((CharSequence)followerViewHolder1Uer.fullName());
            followerViewHolder.cityCountryText.setText((CharSequence)followerViewHolder1Uer.getCityCountry());
            followerViewHolder.bindFollowState(followerViewHolder1Uer.getEnumFollowingState());
        }
    }

    @Override
    public final RecyclerView.ViewHolder j(final ViewGroup viewGroup, final int viewType) {
        return new FollowerViewHolder(
                ViewUtils.inflateView(viewGroup, R.layout.fragments_followers_follower,
                        (ViewGroup)viewGroup, false));
    }

    @Override
    public final long o(final int position) {
        return 0L;
    }

    @Override
    public final int p() {
        final List users = this.users;
        int size;
        if (users != null)
            size = users.size();
        else
            size = 0;
        return size;
    }

    @Override
    public final RecyclerView.ViewHolder r(final ViewGroup viewGroup) {
        return null;
    }

}
