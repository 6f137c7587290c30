/*
 * Groups the widgets of a feed screen with a few non-view collaborators into one immutable holder.
 * The single constructor takes every reference and stores it unchanged in a public final field, so
 * callers read views straight from the fields instead of looking them up again. Nothing is
 * validated, and a null argument simply becomes a null field. The holder has no behaviour and
 * shares no state beyond the references it was given.
 */
package app.feed.views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.fragments.feed.FollowersCallbacks;
import com.application.hunting.ui.NonSwipeableViewPager;
import com.google.firebase.sessions.p_2;

public final class FeedLayoutHolder {
    public final RelativeLayout rootLayout;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final NonSwipeableViewPager viewPager;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final TextView subtitleView;
    /**
     * Non-view value kept next to the views, so code that holds the layout can reach it without a
     * separate lookup.
     */
    public final p_2 sessionInfo;
    public final FollowersCallbacks feedController;
    public final TextView countView;
    public final Button followButton;
    public final Button unfollowButton;
    public final Button messageButton;
    public final TextView nameView;
    public final Button blockButton;
    /**
     * Factory from RepositoryProvider: each get() on it builds a fresh Repository, so a caller
     * that wants one shared instance must keep the result itself.
     */
    public final RepositoryProvider repositoryProvider;
    public final Button shareButton;
    public final Button reportButton;
    public final LinearLayout actionsLayout;
    public final Button cancelButton;
    public final TextView footerView;
    public final Button retryButton;

    /**
     * Argument order matters because many parameters share a type (eight Buttons, five TextViews,
     * three LinearLayouts). Swapping two of the same type still compiles and silently binds the
     * wrong widget to a field.
     */
    public FeedLayoutHolder(
            final RelativeLayout rootLayout,
            final LinearLayout topLayout,
            final LinearLayout bottomLayout,
            final NonSwipeableViewPager viewPager,
            final TextView titleView,
            final Toolbar toolbar,
            final TextView subtitleView,
            final p_2 sessionInfo,
            final FollowersCallbacks feedController,
            final TextView countView,
            final Button followButton,
            final Button unfollowButton,
            final Button messageButton,
            final TextView nameView,
            final Button blockButton,
            final RepositoryProvider repositoryProvider,
            final Button shareButton,
            final Button reportButton,
            final LinearLayout actionsLayout,
            final Button cancelButton,
            final TextView footerView,
            final Button retryButton
            ) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.sessionInfo = sessionInfo;
        this.feedController = feedController;
        this.countView = countView;
        this.followButton = followButton;
        this.unfollowButton = unfollowButton;
        this.messageButton = messageButton;
        this.nameView = nameView;
        this.blockButton = blockButton;
        this.repositoryProvider = repositoryProvider;
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.actionsLayout = actionsLayout;
        this.cancelButton = cancelButton;
        this.footerView = footerView;
        this.retryButton = retryButton;
    }
}
