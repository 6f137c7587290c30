/*
 * Feeds a RecyclerView with two sections of users, those followed and those no longer followed, or
 * an empty-state row, using the same IntPair (section, row) scheme: row 0 is the section header
 * and row i is element i-1 of the section's list. getItemViewType uses FeedSwitchMaps to turn each
 * pair into -1 or -2 for the following section, -3 or -4 for the stopped-following section, and
 * -10 for the empty view. onCreateViewHolder and onBindViewHolder both switch on those values.
 */
package com.application.hunting.fragments.feed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import localization.StringProvider;
import app.layout.ViewUtils;

import java.util.ArrayList;

public final class FollowingAdapter extends FeedSectionAdapter {

  /**
   * The same fragment that is passed to super, kept with its concrete type so the adapter can read
   * stringProvider and isLoggedIn.
   */
  public final FollowingFragment fragment3;

  public final ArrayList following = new ArrayList();

  public final ArrayList stoppedFollowing = new ArrayList();

  public FollowingAdapter(FollowingFragment fragment) {
    super(fragment);
    fragment3 = fragment;
  }

  @Override
  public final int getItemViewType(int position) {
    ArrayList dataSections = this.items;
    if (dataSections == null) return position;

    IntPair pair = (IntPair) dataSections.get(position);
    // Case numbers follow FeedSwitchMaps: FOLLOWING is 1, STOPPED_FOLLOWING is 2 and EMPTY_VIEW is
    // 3. For example, a STOPPED_FOLLOWING pair with row 2 yields -4. A type that matches nothing
    // returns the position unchanged.
    switch (FeedSwitchMaps.$SwitchMap$com$application$hunting$fragments$feed$FollowingFragment$SectionType[FollowingFragment.SectionType.forIndexPathSection(pair.first).ordinal()]) {
    case 1:
      if (pair.second == 0) {
        return -1;
      } else {
        position = -2;
      }
      break;

    case 2:
      if (pair.second == 0) {
        position = -3;
      } else {
        position = -4;
      }
      break;

    case 3:
      position = -10;
    }
    return position;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FollowingFragment f = this.fragment3;
    StringProvider stringProvider = f.stringProvider;
    // The view type is recomputed from items, so each cast matches the holder built for that type.
    int viewType = getItemViewType(position);

    switch (viewType) {
    // The empty row gets both a title and a subtitle.
    case -10: {
      EmptyStateViewHolder emptyHolder = (EmptyStateViewHolder) holder;
      emptyHolder.titleView.setText(stringProvider.getString(R.string.feed_no_following_title));

      emptyHolder.subTitleView.setText(stringProvider.getString(R.string.feed_no_following_subtitle));
      return;
    }

    case -4:
    case -2: {
      FollowerViewHolder followerHolder = (FollowerViewHolder) holder;

      ImageView profileImage = followerHolder.profileImage;
      TextView cityCountryText = followerHolder.cityCountryText;
      TextView fullNameText = followerHolder.fullNameText;
      IntPair pair = (IntPair) items.get(position);

      // -2 reads following and -4 reads stoppedFollowing, both at pair.second - 1. Only rows from
      // stopped follows are greyed, and each type keeps its own holders, so the grey colour set on
      // -4 rows is not seen on -2 rows.
      if (viewType == -2) {
        followerHolder.user = (EHFeedUser) following.get(pair.second - 1);
      } else {
        followerHolder.user = (EHFeedUser) stoppedFollowing.get(pair.second - 1);
        Resources res = EasyhuntApp.appContext.getResources();
        int mediumLightGray = res.getColor(R.color.medium_light_gray);

        fullNameText.setTextColor(mediumLightGray);
        cityCountryText.setTextColor(mediumLightGray);
      }

      if (followerHolder.user.hasProfileImage()) {
        RequestCreator builder = Picasso.get().load(followerHolder.user.getProfileImageUrl());
        builder.fit();
        builder.centerCrop();
        builder.into(profileImage);
      } else {
        profileImage.setImageResource(R.drawable.avatar_icon);
      }

      fullNameText.setText(followerHolder.user.fullName());
      cityCountryText.setText(followerHolder.user.getCityCountry());

      followerHolder.source = "followingFragment";
      // The follow state is bound without a null check here, unlike in the followers list.
      followerHolder.bindFollowState(followerHolder.user.getEnumFollowingState());
      return;
    }

    case -1:
    case -3: {
      FeedHeaderViewHolder headerHolder = (FeedHeaderViewHolder) holder;

      TextView headerView = headerHolder.headerView;

      // Only the stopped-following header shows the clear button, and only for a logged-in user;
      // that header also sets filterMode to 4.
      if (viewType == -1) {
        headerView.setText(stringProvider.getString(R.string.people_i_follow));
      } else {
        headerView.setText(stringProvider.getString(R.string.people_i_stopped_following));
        headerHolder.clearButton.setVisibility(f.isLoggedIn()?View.VISIBLE: View.GONE);
        headerHolder.filterMode = 4;
      }

      return;
    }
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;

    // Types other than -1 to -4 and -10 get the empty-state layout, which matches the final else
    // in the holder choice below.
    if (viewType == -10) {
      view = ViewUtils.inflateView(parent, R.layout.feed_followers_following_empty_view, parent, false);
    } else if (viewType == -4 || viewType == -2) {
      view = ViewUtils.inflateView(parent, R.layout.fragments_followers_follower, parent, false);
    } else if (viewType == -3 || viewType == -1) {
      // Header layouts are localized once, here at inflation; binding only sets the title text.
      view = ViewUtils.inflateView(parent, R.layout.fragment_follow_base_header, parent, false);
      StringProvider stringProvider = fragment3.stringProvider;
      stringProvider.localizeView(view);
    } else {
      view = ViewUtils.inflateView(parent, R.layout.feed_followers_following_empty_view, parent, false);
    }

    if (viewType == -10) {
      return new EmptyStateViewHolder(view);
    } else if (viewType == -4 || viewType == -2) {
      return new FollowerViewHolder(view);
    } else if (viewType == -3 || viewType == -1) {
      return new FeedHeaderViewHolder(this, view);
    } else {
      return new EmptyStateViewHolder(view);
    }
  }
}
