/*
 * Feeds a RecyclerView with up to three sections of users (new followers, followers and denied
 * users), or a single empty row when all three lists are empty. rebuildSections flattens the lists
 * into items as IntPair (section, row) values, where row 0 is the section header and row i is
 * element i-1 of that section's list. getItemViewType maps each pair to a negative view type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * the lists. Positions follow items, so after the lists change they only line up again once
 * rebuildSections has run.
 */
package com.application.hunting.fragments.feed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.core.content.ContextCompat;
import localization.StringProvider;
import app.login.LoginManager;
import app.layout.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class FollowersAdapter extends FeedSectionAdapter {

  /**
   * The same fragment that is passed to super, kept with its concrete type so the adapter can read
   * stringProvider, isLoggedIn and loadingLayout.
   */
  public final FollowersFragment fragment2;

  /**
   * Source lists for sections 1, 0 and 2 in rebuildSections; row i of a section binds element i-1
   * of its list.
   */
  public final ArrayList followers = new ArrayList();

  public final ArrayList newFollowers = new ArrayList();

  public final ArrayList deniedUsers = new ArrayList();

  public long lastId;

  public boolean hasMore;

  public FollowersAdapter(FollowersFragment fragment) {
    super(fragment);
    fragment2 = fragment;
  }

  // Headers use odd negative view types, rows the even ones below them; -10 is the empty view
  @Override
  public final int getItemViewType(int position) {
    ArrayList dataSections = this.items;
    if (dataSections == null) return position;

    IntPair pair = (IntPair) dataSections.get(position);
    // The section number becomes a SectionType through forIndexPathSection, and SwitchMaps turns
    // that into a case number. For example, a pair in a case-2 section with row 3 gives -4. A case
    // that matches nothing returns the adapter position unchanged.
    switch (SwitchMaps.$SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType[FollowersFragment.SectionType.forIndexPathSection(pair.first).ordinal()]) {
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
      if (pair.second == 0) {
        position = -5;
      } else {
        position = -6;
      }
      break;

    case 4:
      position = -10;
    }
    return position;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FollowersFragment f = this.fragment2;
    StringProvider stringProvider = f.stringProvider;
    // The view type is recomputed from items, so each cast below matches the holder that
    // onCreateViewHolder built for that type.
    int viewType = getItemViewType(position);

    switch (viewType) {
    case -2: {
      FollowerCardViewHolder cardHolder = (FollowerCardViewHolder) holder;

      IntPair pair = (IntPair) items.get(position);
      // Binding -2 from newFollowers, -4 from followers and -6 from deniedUsers only works if the
      // section-to-case mapping turns rebuildSections' sections 0, 1 and 2 into cases 1, 2 and 3.
      // For example, pair (0, 1) binds newFollowers element 0.
      cardHolder.user = (EHFeedUser) newFollowers.get(pair.second - 1);

      ImageView profileImage = cardHolder.profileImage;

      // Users without a profile image get the bundled avatar icon; otherwise Picasso fits and
      // centre-crops the image at the user's URL into the view.
      if (cardHolder.user.hasProfileImage()) {
        RequestCreator builder = Picasso.get().load(cardHolder.user.getProfileImageUrl());
        builder.fit();
        builder.centerCrop();
        builder.into(profileImage);
      } else {
        profileImage.setImageResource(R.drawable.avatar_icon);
      }

      cardHolder.fullNameView.setText(cardHolder.user.fullName());
      cardHolder.cityCountryView.setText(cardHolder.user.getCityCountry());

      RelativeLayout blockIcon = cardHolder.blockIcon;
      // The block and allow icons appear only for a logged-in user; otherwise they are removed
      // from the layout.
      blockIcon.setVisibility(f.isLoggedIn() ? View.VISIBLE : View.GONE);

      RelativeLayout allowIcon = cardHolder.allowIcon;
      allowIcon.setVisibility(f.isLoggedIn() ? View.VISIBLE : View.GONE);
      break;
    }

    case -4: {
      FollowerViewHolder followerHolder = (FollowerViewHolder) holder;

      IntPair pair = (IntPair) items.get(position);
      followerHolder.user = (EHFeedUser) followers.get(pair.second - 1);

      ImageView profileImage = followerHolder.profileImage;

      if (followerHolder.user.hasProfileImage()) {
        RequestCreator builder = Picasso.get().load(followerHolder.user.getProfileImageUrl());
        builder.fit();
        builder.centerCrop();
        builder.into(profileImage);
      } else {
        profileImage.setImageResource(R.drawable.avatar_icon);
      }

      TextView textView = followerHolder.fullNameText;
      textView.setText(followerHolder.user.fullName());

      TextView textView1 = followerHolder.cityCountryText;
      textView1.setText(followerHolder.user.getCityCountry());

      followerHolder.source = "followersFragment";
      // The follow-state button is left as it is when the user has no follow state.
      if (followerHolder.user.getEnumFollowingState() != null) {
        followerHolder.bindFollowState(followerHolder.user.getEnumFollowingState());
      }
      break;
    }

    case -6: {
      FollowerViewHolder followerHolder = (FollowerViewHolder) holder;

      IntPair pair = (IntPair) items.get(position);
      // Denied users are drawn with greyed name and place text, and the status button shows the
      // allow label.
      followerHolder.user = (EHFeedUser) deniedUsers.get(pair.second - 1);

      View statusLayout = followerHolder.statusLayout;
      ImageView statusIcon = followerHolder.statusIcon;
      TextView statusText = followerHolder.statusText;
      TextView cityCountryText = followerHolder.cityCountryText;

      TextView fullNameText = followerHolder.fullNameText;

      ImageView profileImage = followerHolder.profileImage;
      if (followerHolder.user.hasProfileImage()) {
        RequestCreator builder = Picasso.get().load(followerHolder.user.getProfileImageUrl());
        builder.fit();
        builder.centerCrop();
        builder.into(profileImage);
      } else {
        profileImage.setImageResource(R.drawable.avatar_icon);
      }

      fullNameText.setText(followerHolder.user.fullName());
      Resources res = EasyhuntApp.appContext.getResources();
      int mediumLightGray = res.getColor(R.color.medium_light_gray);
      fullNameText.setTextColor(mediumLightGray);
      cityCountryText.setText(followerHolder.user.getCityCountry());
      cityCountryText.setTextColor(mediumLightGray);

      followerHolder.source = "followersFragment";

      // Login decides the border colour, and whether the status button and its icon and text
      // accept touches.
      boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();

      int borderId = isLoggedIn? R.drawable.button_transparent_border_green : R.drawable.button_transparent_border_gray;
      statusLayout.setBackgroundResource(borderId);
      statusIcon.setImageResource(R.drawable.following_icon);

      int textColor = ContextCompat.getColor(followerHolder.context, R.color.green_disabled_light_gray);
      statusText.setTextColor(textColor);
      statusText.setText(followerHolder.stringProvider.getString(R.string.feed_allow));

      statusText.setEnabled(isLoggedIn);
      statusIcon.setEnabled(isLoggedIn);
      statusLayout.setEnabled(isLoggedIn);
      statusLayout.setClickable(isLoggedIn);
      break;
    }

    case -5:
    case -3:
    case -1: {
      FeedHeaderViewHolder headerHolder = (FeedHeaderViewHolder) holder;

      TextView headerView = headerHolder.headerView;

      // The three header types differ only in title. Only the denied-users header shows the clear
      // button, and only for a logged-in user, and only that header sets filterMode to 2.
      if (viewType == -1) {
        headerView.setText(f.stringProvider.getString(R.string.follower_requests));
        break;
      } else {
        if (viewType == -3) {
          headerView.setText(f.stringProvider.getString(R.string.text_my_followers));
          break;
        } else {
          headerView.setText(f.stringProvider.getString(R.string.feed_denied_users));
          headerHolder.clearButton.setVisibility(f.isLoggedIn()?View.VISIBLE: View.GONE);
          headerHolder.filterMode = 2;
          break;
        }
      }
    }

    case -10: {
      EmptyStateViewHolder emptyHolder = (EmptyStateViewHolder) holder;
      // Only the title is set for the empty row.
      emptyHolder.titleView.setText(stringProvider.getString(R.string.feed_no_followers_title));
      break;
    }

    }
    return;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;

    // Works in two passes: the first switch inflates the layout for the type, and the second wraps
    // it in a holder. Both must list the same types.
    switch (viewType) {
    case -6:
    case -4:
      view = ViewUtils.inflateView(parent, R.layout.fragments_followers_follower, parent, false);
      break;

    case -2:
      view = ViewUtils.inflateView(parent, R.layout.fragments_followers_new_follower, parent, false);
      break;

    case -5:
    case -3:
    case -1:
      // Header layouts are localized once, here at inflation; binding only replaces the title.
      view = ViewUtils.inflateView(parent, R.layout.fragment_follow_base_header, parent, false);
      StringProvider stringProvider = fragment2.stringProvider;
      stringProvider.localizeView(view);
      break;

    default:
      // Any type not listed, including -10, gets the empty-state layout, which matches the default
      // holder below.
      view = ViewUtils.inflateView(parent, R.layout.feed_followers_following_empty_view, parent, false);
      break;
    }

    switch (viewType) {
    case -6:
    case -4:
      return new FollowerViewHolder(view);

    case -5:
    case -3:
    case -1:
      return new FeedHeaderViewHolder(this, view);

    case -2: {
      // The card is wired here rather than in its constructor. The avatar gets a TabClickListener
      // of type 0, and the name area gets a FeedClickListener of type 0, which posts the user.
      // Both icons use the holder itself, which dispatches on the view id.
      FollowerCardViewHolder holder = new FollowerCardViewHolder(view);

      ImageView profileImage = (ImageView) view.findViewById(R.id.newFollowerImage);
      holder.profileImage = profileImage;
      Object listener = new TabClickListener(holder, 0);
      profileImage.setOnClickListener((View.OnClickListener) listener);

      TextView fullNameView = (TextView) view.findViewById(R.id.newFollowerFullName);
      holder.fullNameView = fullNameView;

      RelativeLayout goToUserProfileLayout = (RelativeLayout) view.findViewById(R.id.onClickGoToUserProfile);
      listener = new FeedClickListener(holder, 0);
      goToUserProfileLayout.setOnClickListener((View.OnClickListener) listener);

      TextView cityCountryView = (TextView) view.findViewById(R.id.newFollowerCityCountry);
      holder.cityCountryView = cityCountryView;

      RelativeLayout blockIcon = (RelativeLayout) view.findViewById(R.id.blockFollowerIcon);
      holder.blockIcon = blockIcon;
      blockIcon.setOnClickListener(holder);

      RelativeLayout allowIcon = (RelativeLayout) view.findViewById(R.id.allowFollowerIcon);
      holder.allowIcon = allowIcon;

      allowIcon.setOnClickListener(holder);
      return holder;
    }

    case -10:
    default:
      return new EmptyStateViewHolder(view);
    }
  }

  public final void rebuildSections() {
    ArrayList viewData = this.items;

    // The existing list is cleared in place rather than replaced, so the list object stays the
    // same across rebuilds.
    if (viewData == null) {
      viewData = new ArrayList();
      this.items = viewData;
    } else {
      viewData.clear();
    }

    ArrayList followers = this.followers;
    ArrayList newFollowers = this.newFollowers;
    ArrayList deniedUsers = this.deniedUsers;

    // When every list is null or empty, the only row is the pair (-10, -10).
    if ((newFollowers == null || newFollowers.isEmpty()) && (followers == null || followers.isEmpty()) && (deniedUsers == null || deniedUsers.isEmpty())) {
      IntPair dataSection = new IntPair(-10, -10);
      viewData.add(dataSection);
    } else {

      if (newFollowers != null && !newFollowers.isEmpty()) {

        Comparator cmp = new UpdatedTimeComparator();
        // Sorting then reversing lists new followers in the reverse of UpdatedTimeComparator's order.
        // It reorders newFollowers in place, and row binding reads that list by index.
        Collections.sort(newFollowers, cmp);

        Collections.reverse(newFollowers);

        // Section 0 is a header pair (0, 0) followed by (0, 1) to (0, n). For example, two new
        // followers add (0, 0), (0, 1) and (0, 2). Sections 1 and 2 below follow the same pattern.
        IntPair headerSection = new IntPair(0, 0);
        viewData.add(headerSection);

        for (int i = 1; i <= newFollowers.size(); ++i) {
          IntPair postSection = new IntPair(0, i);
          viewData.add(postSection);
        }
      }

      if (followers != null && !followers.isEmpty()) {

        IntPair headerSection = new IntPair(1, 0);
        viewData.add(headerSection);

        for (int i = 1; i <= followers.size(); ++i) {
          IntPair postSection = new IntPair(1, i);
          viewData.add(postSection);
        }
      }

      if (deniedUsers != null && !deniedUsers.isEmpty()) {
        IntPair headerSection = new IntPair(2, 0);
        viewData.add(headerSection);

        for (int i = 1; i <= deniedUsers.size(); ++i) {
          IntPair postSection = new IntPair(2, i);
          viewData.add(postSection);
        }
      }
    }

    // The loading indicator is hidden after every rebuild, including when only the empty row was
    // added.
    View loadingIndicator = this.fragment2.loadingLayout;
    loadingIndicator.setVisibility(View.INVISIBLE);

    return;
  }
}
