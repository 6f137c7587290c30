/*
 * View holder for one row of a follower or following list: the user's name, place and avatar, plus
 * a status button styled from the following state. Taps on the avatar and on the name area go to
 * FollowerImageClickListener and FollowerNameClickListener. A tap on the status button posts an
 * app-bus event chosen from the user's follower and following states, so the binding code must set
 * user, and source where relevant, beforehand. bindFollowState restyles the button and enables it
 * only for a logged-in user.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;

import androidx.core.content.ContextCompat;
import events.AllowFollowerEvent;
import events.FollowUserEvent;
import events.RefreshFollowsEvent;
import events.UnfollowUserEvent;
import app.login.LoginManager;
import localization.StringProvider;
import viewholder.BaseViewHolder;

public final class FollowerViewHolder extends BaseViewHolder implements View.OnClickListener {
    public final TextView cityCountryText;
    public final ImageView profileImage;
    public final TextView fullNameText;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final RelativeLayout statusLayout;
    public EHFeedUser user;
    /**
     * Compared with "followersFragment" to recognise the followers list; null or any other value
     * skips the unblock path.
     */
    public String source;
    public final Context context = EasyhuntApp.appContext;
    public final StringProvider stringProvider = StringProvider.getInstance();


    public FollowerViewHolder(View itemView) {
        super(itemView);
        profileImage = (ImageView) itemView.findViewById(R.id.followerImage);
        profileImage.setOnClickListener(new FollowerImageClickListener(this, itemView));
        fullNameText = (TextView) itemView.findViewById(R.id.followerFullName);
        RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.onClickGoToUserProfile);
        relativeLayout.setOnClickListener(new FollowerNameClickListener(this, itemView));
        cityCountryText = (TextView) itemView.findViewById(R.id.followerCityCountry);

        statusText = (TextView) itemView.findViewById(R.id.statusForFollowingText);
        statusIcon = (ImageView) itemView.findViewById(R.id.statusForFollowingIcon);
        statusLayout = (RelativeLayout) itemView.findViewById(R.id.statusForFollowingLayout);
        statusLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A row with either state missing ignores the tap.
        if (user.getEnumFollowingState() == null || user.getEnumFollowerState() == null)
            return;

        // On the followers list, a blocked follower is unblocked by posting AllowFollowerEvent
        // with the user's id, whatever the following state is.
        if(user.getEnumFollowerState() == EHFeedUser.FeedFollowerState.BLOCKED && source != null && source.equals("followersFragment")){
            EasyhuntApp.eventBus.post(new AllowFollowerEvent(user.getId()));
        }else {
            // FOLLOW posts FollowUserEvent and UNFOLLOW posts UnfollowUserEvent, while NEW and
            // BLOCKED only post RefreshFollowsEvent; any other state does nothing.
            switch (user.getEnumFollowingState()) {

                case NEW: {
                    EasyhuntApp.eventBus.post(new RefreshFollowsEvent());
                    break;
                }
                case FOLLOW: {
                    EasyhuntApp.eventBus.post(new FollowUserEvent(user));
                    break;
                }
                case UNFOLLOW: {
                    EasyhuntApp.eventBus.post(new UnfollowUserEvent(user));
                    break;
                }
                case BLOCKED: {
                    EasyhuntApp.eventBus.post(new RefreshFollowsEvent());
                    break;
                }
                default:
                    break;
            }
        }
    }


    public final void bindFollowState(EHFeedUser.FeedFollowerState followingState) {
        boolean isLoggedIn = LoginManager.getInstance().isLoggedIn();
        // Cases follow the declaration order of the state enum
        switch (followingState.ordinal()) {
            // Ordinals 0 and 2 share the pending style with a clock icon, 3 gets the follow style
            // and 1 the following style. Any other ordinal keeps the earlier styling, which a
            // recycled row may still carry.
            case 0:
            case 2:
                // In every styled case, a logged-out user gets the transparent gray-bordered
                // background.
                statusLayout.setBackgroundResource(isLoggedIn? R.drawable.button_gray_border_gray : R.drawable.button_transparent_border_gray);
                ColorStateList disabledColor = ContextCompat.getColorStateList(context, R.color.gray_disabled_light_gray);
                statusIcon.setImageResource(R.drawable.clock_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(this.context, R.color.gray_disabled_light_gray));
                statusText.setTextColor(disabledColor);
                statusText.setText(stringProvider.getString(R.string.pending_request));
                break;

            case 3: {
                statusLayout.setBackgroundResource(isLoggedIn ? R.drawable.button_transparent_border_green : R.drawable.button_transparent_border_gray);
                ColorStateList emphasisColor = ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray);
                statusIcon.setImageResource(R.drawable.follow_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(this.context, R.color.green_disabled_light_gray));
                statusText.setTextColor(emphasisColor);
                statusText.setText(stringProvider.getString(R.string.follow));
                break;
            }
            case 1: {
                statusLayout.setBackgroundResource(isLoggedIn ? R.drawable.button_green_border_green : R.drawable.button_transparent_border_gray);
                ColorStateList emphasisColor = ContextCompat.getColorStateList(context, R.color.green_disabled_light_gray);
                statusIcon.setImageResource(R.drawable.following_icon);
                statusIcon.setImageTintList(ContextCompat.getColorStateList(this.context, R.color.green_disabled_light_gray));
                statusText.setTextColor(emphasisColor);
                statusText.setText(stringProvider.getString(R.string.following));
                break;
            }
            default:
                break;
        }
        // These flags are set after the switch for every ordinal, so even an unmatched state gets
        // enabling that depends on login.
        statusText.setEnabled(isLoggedIn);
        statusIcon.setEnabled(isLoggedIn);
        statusLayout.setEnabled(isLoggedIn);
        statusLayout.setClickable(isLoggedIn);
    }


}
