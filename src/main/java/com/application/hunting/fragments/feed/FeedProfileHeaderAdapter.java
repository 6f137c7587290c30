/*
 * Supplies the single header row of a profile feed. getItemCount returns 1 only once the
 * ProfilePresenter behind dataSource has a user, onCreateViewHolder inflates and localizes the
 * header layout, and onBindViewHolder fills it from that user. Binding splits on whether the
 * user's id matches the stored feed profile id. The own profile gets an unread badge, a camera
 * button, a settings icon and orange counters, while other profiles get a follow-state button and
 * the EASY_TALK tab hidden. isSubscribed zeroes the badges and disables the follow controls when
 * nobody is logged in.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.x1_2;

import binders.BaseFeedAdapter;
import androidx.core.content.ContextCompat;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.FeedStream;
import com.application.hunting.utils.OneShotLayoutListener;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.appcompat.view.menu.MenuBuilder;
import app.fields.TabStyler;
import localization.StringProvider;
import app.login.LoginManager;
import app.push.messaging.UnreadCounters;
import app.feed2.FeedAdapter;
import app.feed3.FeedEventSubscriber;
import app.feed3.ProfilePresenter;
import viewholder.BaseViewHolder;
import app.layout.ViewUtils;

public final class FeedProfileHeaderAdapter extends BaseFeedAdapter {
    public Context context;

    public StringProvider stringProvider;

    public FeedEventSubscriber actionListener;

    /**
     * Expected to be a ProfilePresenter. Both binding and counting cast it, and its user decides
     * whether the header exists.
     */
    public FeedEventSubscriber dataSource;

    /**
     * Optional menu handed to prepareMenu during binding; when it is null, that step is skipped.
     */
    public MenuBuilder headerState;

    public FeedEventSubscriber feedStateSource;

    public FeedAdapter feedAdapter;

    /**
     * Reports LoginManager's login state. Binding uses it to zero badge counts and to enable the
     * follow controls.
     */
    public static boolean isSubscribed() {
        LoginManager loginManager = LoginManager.getInstance();
        return loginManager.isLoggedIn();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // With no user yet nothing is bound, which matches getItemCount reporting no rows in that
        // case.
        ProfilePresenter presenter = (ProfilePresenter)dataSource;
        EHFeedUser user = presenter.user;
        if (user != null) {
            // The header counts as the user's own when the user's id equals
            // AppPreferences.getFeedProfileId().
            boolean isCurrentUser = user.getId().longValue() == AppPreferences.getFeedProfileId();

            FeedProfileViewHolder viewHolder = (FeedProfileViewHolder)holder;

            View root = viewHolder.itemView;

            TextView huntsCount = viewHolder.feedsCountText;
            TextView followingCount = viewHolder.followingCountText;
            TextView followersCount = viewHolder.followersCountText;
            TextView description = viewHolder.feedsText;

            ImageView profileImage = viewHolder.profileImage;
            TextView statusText = viewHolder.statusText;
            ImageView statusIcon = viewHolder.statusIcon;
            View statusLayout = viewHolder.statusLayout;
            FeedProfileHeaderAdapter adapter = viewHolder.headerAdapter;

            viewHolder.hunterProfile = user;
            viewHolder.isCurrentUser = isCurrentUser;

            if (isCurrentUser) {
                int unreadCount = UnreadCounters.getInstance().unreadIds.size();
                // The unread count is the number of ids held by UnreadCounters, shown as 0 when no
                // one is logged in.
                x1_2.m(viewHolder.syledorBadgeText, isSubscribed() ? unreadCount : 0);
            } else {
                // The SyleDor tab is hidden on other users' profiles
                TabStyler tabStyler = viewHolder.feedBinder;
                int position2 = FeedStream.EASY_TALK.getPosition();

                View tabView = null;
                TabLayout tabLayout = tabStyler.tabLayout;
                com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.getTabAt(position2);
                if (tab != null) {
                    tabView = tab.getCustomView();
                    if (tabView == null) {
                        // A tab without a custom view is found as the child at the same index of
                        // the TabLayout's first child, the tab strip. The bounds check leaves
                        // tabView null if the strip has fewer children.
                        ViewGroup tabStrip = (ViewGroup)tabLayout.getChildAt(0);
                        if (position2 < tabStrip.getChildCount()) {
                            tabView = tabStrip.getChildAt(position2);
                        }
                    }
                }

                if (tabView != null) {
                    tabView.setVisibility(View.GONE);
                }
            }

            View cameraButton = viewHolder.cameraButton;

            profileImage.setOnClickListener(viewHolder);
            // For other users the listeners are set to null rather than left alone, so a recycled
            // holder does not keep the owner's long-click or camera handlers.
            profileImage.setOnLongClickListener(viewHolder.isCurrentUser ? viewHolder : null);

            // 0 and 8 are View.VISIBLE and View.GONE.
            cameraButton.setVisibility(viewHolder.isCurrentUser ? 0 : 8);
            cameraButton.setOnClickListener(viewHolder.isCurrentUser ? viewHolder : null);

            ImageView menuButton = viewHolder.optionsImageView;
            menuButton.setImageResource(viewHolder.isCurrentUser ? R.drawable.ic_settings_white_24dp : R.drawable.ic_more_vert_white_24dp);
            menuButton.setOnClickListener(viewHolder);

            ProfilePresenter holderPresenter = (ProfilePresenter)adapter.dataSource;
            // While the presenter is loading, the description slot shows its searchQuery instead
            // of the user's own description.
            String descriptionText = holderPresenter.loading ? holderPresenter.searchQuery : user.getHunterDescription();
            viewHolder.bindDescription(descriptionText);
            x1_2.k(root, 0, 0, 0, 0);

            DeferredAction deferredAction = new DeferredAction(0, viewHolder, root);
            ViewTreeObserver observer = root.getViewTreeObserver();
            // The listener is added only to a live observer, because a dead ViewTreeObserver
            // throws IllegalStateException. The DeferredAction is handed to a
            // OneShotLayoutListener registered for layout passes.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new OneShotLayoutListener(root, deferredAction));
            }

            if (adapter.headerState != null) {
                viewHolder.prepareMenu(root.getContext(), adapter.headerState);
            }

            // Clearing the image first keeps a recycled holder from showing the previous user's
            // photo while Picasso loads.
            profileImage.setImageDrawable(null);

            if (user.hasProfileImage()) {
                Picasso loader = Picasso.get();
                RequestCreator request = loader.load(user.getProfileImageUrl());
                // fit and centerCrop size the photo to the view. A failed load falls back to
                // avatar_icon, the same image used when the user has none.
                request.fit();
                request.centerCrop();
                request.error(R.drawable.avatar_icon);
                request.into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.avatar_icon);
            }

            viewHolder.fullNameText.setText(user.fullName());
            viewHolder.cityCountryText.setText(user.getCityCountry());
            // Null counters are shown as 0, so a user without follower data reads "0" rather than
            // "null".
            followersCount.setText(String.format("%d", user.getCountFollowers()!=null ? user.getCountFollowers() : 0));
            followingCount.setText(String.format("%d", user.getCountFollowed()!=null ? user.getCountFollowed() : 0));
            huntsCount.setText(String.format("%d", user.getCountPersonalFeeds()!=null ? user.getCountPersonalFeeds() : 0));

            // Capitalize the first letter of the label, lowercase the rest
            CharSequence text = description.getText().toString();
            // For example, "FOLLOWERS" becomes "followers" and then "Followers". Empty text is set
            // back unchanged.
            if (!TextUtils.isEmpty(text)) {
                text = ((String)text).toLowerCase();
                if (!TextUtils.isEmpty((CharSequence)text)) {
                    char charAt = ((String)text).charAt(0);
                    if (!Character.isUpperCase(charAt)) {
                        text = Character.toUpperCase(charAt) + ((String)text).substring(1);
                    }
                }
            }
            description.setText((CharSequence)text);

            if (isCurrentUser) {
                // INVISIBLE hides the status block from the owner but keeps its space in the
                // layout.
                statusLayout.setVisibility(View.INVISIBLE);

                viewHolder.followersLabelText.setTextColor(context.getResources().getColor(R.color.eh_map_orange));
                followersCount.setBackgroundResource(R.drawable.button_orange);
                viewHolder.followingLabelText.setTextColor(context.getResources().getColor(R.color.eh_map_orange));
                followingCount.setBackgroundResource(R.drawable.button_orange);
                description.setTextColor(context.getResources().getColor(R.color.eh_map_orange));
                huntsCount.setBackgroundResource(R.drawable.button_orange);

                // The new-followers badge reads newFollowersCountPref, which defaults to 0, and is
                // forced to 0 when signed out.
                int newFollowersCount = AppPreferences.prefs.getInt("newFollowersCountPref", 0);
                TextView view = viewHolder.newFollowersCountText;
                if (!isSubscribed()) {
                    newFollowersCount = 0;
                }

                x1_2.m(view, newFollowersCount);

                viewHolder.followersLayout.setOnClickListener(new FollowerBlockListener(this, user));
                viewHolder.followingLayout.setOnClickListener(new FollowerUnblockListener(this, user));
                // The early return skips the follow-state section, which applies only to other
                // users.
                return;
            }

            boolean isSubscribed = isSubscribed();
            statusLayout.setVisibility(View.VISIBLE);
            // When signed out, every follow state uses this default background instead of its
            // colored one.
            int defaultMark = R.drawable.button_transparent_border_gray;

            switch (user.getEnumFollowingState()) {
                // NEW and BLOCKED both render as a pending request with the clock icon.
                case NEW:
                case BLOCKED: {
                    statusLayout.setBackgroundResource(isSubscribed ? R.drawable.button_gray_border_gray : defaultMark);
                    statusIcon.setImageResource(R.drawable.clock_icon);
                    statusIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.gray_disabled_light_gray));
                    statusText.setTextColor(ContextCompat.getColorStateList(context, R.color.gray_disabled_light_gray));
                    statusText.setText(stringProvider.getString(R.string.pending_request));
                    break;
                }
                case FOLLOW: {
                    statusLayout.setBackgroundResource(isSubscribed ? R.drawable.button_green_border_green : defaultMark);
                    statusIcon.setImageResource(R.drawable.following_icon);
                    statusIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray));
                    statusText.setTextColor(ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray));
                    statusText.setText(stringProvider.getString(R.string.following));
                    break;
                }
                case UNFOLLOW: {
                    statusLayout.setBackgroundResource(isSubscribed ? R.drawable.button_transparent_border_green : defaultMark);
                    statusIcon.setImageResource(R.drawable.follow_icon);
                    statusIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray));
                    statusText.setTextColor(ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray));
                    statusText.setText(stringProvider.getString(R.string.follow));
                    break;
                }
                // Any other state leaves the status views as they were last bound.
                default:
                    break;
            }

            // All status views are enabled only while someone is logged in.
            statusText.setEnabled(isSubscribed);
            statusIcon.setEnabled(isSubscribed);
            statusLayout.setEnabled(isSubscribed);
            statusLayout.setClickable(isSubscribed);
            statusLayout.setOnClickListener(new FollowStateClickListener(user));

            // Both branches attach new follower and following listeners that carry the current
            // user, replacing those from any earlier bind.
            viewHolder.followersLayout.setOnClickListener(new FollowerBlockListener(this, user));
            viewHolder.followingLayout.setOnClickListener(new FollowerUnblockListener(this, user));
        }
    }

    @Override
    public final int getItemCount() {
        ProfilePresenter presenter = (ProfilePresenter)dataSource;
        // A header row exists only once a user is loaded, so the count is 1 or 0.
        return presenter.user != null ? 1 : 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflateView(parent, R.layout.feed_profile_header, parent, false);
        // Text in the inflated layout is localized once here, before the holder wraps it.
        stringProvider.localizeView(view);
        return new FeedProfileViewHolder(this, view);
    }
}
