/*
 * The activity listens to the bus only between onResume and onPause, so requests posted while it
 * is in the background are not handled here. Most handlers build a fragment, put its arguments in
 * a Bundle and push it with showFragment. The tag often includes an id, so each object gets its
 * own back-stack entry. Other handlers start requests through RequestExecutor with a callback
 * given this activity or an id. onBackStackChanged switches between the pager and the content
 * container, and the report events close forms by popping to fixed tags.
 */
package com.application.hunting.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.ui.dialogs.helpers.LogoutDialogHelper;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.fragments.feed.UserImageFragment;
import com.application.hunting.network.retrofit2.ErrorHandlingRequest;
import com.application.hunting.network.retrofit2.GetByIdCallable;
import com.application.hunting.network.retrofit2.IdLoadCall;
import com.application.hunting.network.retrofit2.ListCompletableFactory;
import com.application.hunting.network.retrofit2.ServiceCallLongE;
import com.application.hunting.network.retrofit2.TaskBiFunction;
import com.application.hunting.team.calendar.CalendarEventFragment;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;
import com.application.hunting.utils.AppUtils;
import com.application.hunting.network.retrofit2.ApiIdJsonCallable;
import com.application.hunting.network.retrofit2.ApiLongJsonCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PostJsonByIdCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.ui.NonSwipeableViewPager;
import com.application.hunting.utils.FollowStateUpdater;
import com.application.hunting.utils.ResultEventCallback;
import com.application.hunting.utils.VisibilityListener;
import com.google.gson.Gson;

import java.util.LinkedList;

import actions.AddButtonAction;
import app.keys.EditReportEvent;
import app.keys.ReportHuntRequest;
import app.keys.ReportItemEditEvent;
import app.report.ui.ReportInfoPresenter;
import app.report.ui.ReportRefreshCallback;
import com.application.hunting.network.retrofit2.FetchByTeamFunction;
import com.application.hunting.network.retrofit2.ReportSubmitFunction;
import com.application.hunting.network.retrofit2.ServiceCallByLongId;
import app.keys.ReportItemDeleteEvent;
import com.application.hunting.team.reports.HuntingReportAwardInfoFragment;
import events.ReportChangedEvent;
import events.ReportSavedEvent;
import events.ReportUpdatedEvent;
import app.keys.LongKey;
import events.ReportItemRemovedEvent;
import events.ReportItemSavedEvent;
import events.ReportItemsChangedEvent;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import app.report.ui.HuntingReportEditFragment;
import app.hunting.presenters.UserDetailsFragment;
import app.hunting.presenters.UserDetailsPresenter;
import app.report.ui.HuntingReportInfoFragment;
import app.map.keys.RefreshEvent;
import app.map.keys.TrackerKey;
import menuevents.CallEvent;
import menuevents.EmailEvent;
import menuevents.SmsEvent;
import events.AllowFollowerEvent;
import events.BlockUserEvent;
import events.FollowUserEvent;
import events.NewConversationEvent;
import events.UnfollowUserEvent;
import dogevents.ShowDogDetailsEvent;
import events.CalendarEventClickEvent;
import events.InviteMemberEvent;
import mapevents.MemberSelectedEvent;
import invites.InviteSentEvent;
import events.PingEvent;
import events.ProfileClickEvent;
import events.RefreshFollowsEvent;
import feedevents.ShowProfileImageEvent;
import feedevents.UpdateFeedEntryEvent;
import profile.EditRequestEvent;
import profile.ShowProfileEvent;
import profileevents.ShowUserProfileEvent;
import feedevents.LikeFeedEntryEvent;
import feedevents.FeedCommentRequest;
import feedevents.FeedLikersRequest;
import feedevents.ReportUserEvent;
import events.RemoveFollowerEvent;
import events.FollowerIdEvent;
import events.ShowFollowerEvent;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.report.ReportFragment;
import com.application.hunting.fragments.feed.BaseFollowFragment;
import com.application.hunting.fragments.feed.FollowersFragment;
import com.application.hunting.fragments.feed.FollowingFragment;
import sessionevents.LogoutEvent;
import syledor.menu.SyledorCreateMenuFragment;

/**
 * The home screen after login: a pager with the news feed, the team screens and the own posts, a
 * bottom bar with the tabs and a "+" button that opens the post buttons (gallery, camera, text),
 * and the map button. It answers the feed's requests posted on the bus: like, follow, unfollow,
 * allow and block followers, show profiles and reports, edit a report, start a conversation and
 * log out.
 */
public class FeedActivity extends EHCommonActivity {

    /**
     * The dog-owner user list dialog uses this tag: RefreshEvent shows it, and TrackerKey finds it
     * again by the same tag to dismiss it.
     */
    public static final String supportDialogTag = "com.application.hunting.dialogs.SimpleFragmentDialog:Support";

    /**
     * The pages of the pager, in page order.
     */
    public enum FeedNavigationTabs {
        NEWSFEED,
        TEAM,
        MY_POSTS;

        /**
         * Positions outside the pages fall back to NEWSFEED.
         */
        public static FeedNavigationTabs forPosition(int position) {
            FeedNavigationTabs[] tabs = values();
            // Position 2 gives MY_POSTS, while -1 or 3 fall back to NEWSFEED, so a pager position
            // outside the enum never causes an error in the tab logic.
            return position >= 0 && position < tabs.length ? tabs[position] : NEWSFEED;
        }
    }

    /**
     * The views of activity_feed the screen and its listeners use.
     */
    public static final class Binding {
        public final RelativeLayout root;
        public final LinearLayout hideablePanel;
        public final Toolbar toolbar;
        public final TextView toolbarTitle;
        public final TextView offlineModeIndicator;
        public final LinearLayout hideableBar;
        public final Button newsfeedTab;
        public final Button teamTab;
        public final Button postButton;
        public final Button myPostsTab;
        public final NonSwipeableViewPager viewPager;
        public final View overlayView;
        public final LinearLayout bottomNavigation;
        public final View loadingLayout;

        /**
         * findViewById returns null for an id that is not in the layout, so a changed layout shows
         * up as null fields rather than as an error here.
         */
        public Binding(View rootView) {
            // The cast requires the root of activity_feed to be a RelativeLayout.
            this.root = (RelativeLayout) rootView;
            this.hideablePanel = rootView.findViewById(R.id.feedTopPanel);
            this.toolbar = rootView.findViewById(R.id.feedToolbar);
            this.toolbarTitle = rootView.findViewById(R.id.feedToolbarTitle);
            this.offlineModeIndicator = rootView.findViewById(R.id.layout_offline_mode_indicator);
            this.hideableBar = rootView.findViewById(R.id.feedBottomBar);
            this.newsfeedTab = rootView.findViewById(R.id.feedNewsfeedTab);
            this.teamTab = rootView.findViewById(R.id.feedTeamTab);
            this.postButton = rootView.findViewById(R.id.feedPostButton);
            this.myPostsTab = rootView.findViewById(R.id.feedMyPostsTab);
            this.viewPager = rootView.findViewById(R.id.feedViewPager);
            this.overlayView = rootView.findViewById(R.id.feedOverlayView);
            this.bottomNavigation = rootView.findViewById(R.id.feedBottomNavigation);
            this.loadingLayout = rootView.findViewById(R.id.loading_layout);
        }
    }

    public Binding binding;
    public FeedPagerAdapter pagerAdapter;
    /**
     * Progress listeners of the feed pages; the last one belongs to the page on screen.
     */
    public final LinkedList<VisibilityListener> visibilityDelegates = new LinkedList<>();

    /**
     * Opens the post editor: 997 picks a photo from the gallery, 998 takes one with the camera, 999
     * writes a text post.
     */
    public static void openPostFeed(FeedActivity activity, int action) {
        Intent intent = new Intent(activity, PostFeedActivity.class);
        // The action code is passed unchanged as the "action" extra.
        intent.putExtra("action", action);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the Binding can be built before
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_feed, null, false);
        binding = new Binding(rootView);
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        setupBackArrow();

        pagerAdapter = new FeedPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The page listener is given the adapter, not the activity.
        binding.viewPager.addOnPageChangeListener(new FeedPageListener(pagerAdapter));

        binding.newsfeedTab.setOnClickListener(new FeedBannerClickListener(this));
        binding.teamTab.setOnClickListener(new FeedTeamTabClickListener(this));
        binding.myPostsTab.setOnClickListener(new MyPostsTabClickListener(this));
        // The post button and the dim overlay get the same listener type, so a tap on the overlay
        // is handled like a tap on the post button.
        binding.postButton.setOnClickListener(new SunsetBannerClickListener(this));
        binding.overlayView.setOnClickListener(new SunsetBannerClickListener(this));
        // These three post buttons sit in bottomNavigation, which showBottomBar opens; each
        // listener receives this activity.
        findViewById(R.id.feedGalleryButton).setOnClickListener(new GalleryButtonClickListener(this));
        findViewById(R.id.feedCameraButton).setOnClickListener(new FeedRetryClickListener(this));
        findViewById(R.id.feedTextButton).setOnClickListener(new FeedRefreshClickListener(this));
        ((ImageButton) findViewById(R.id.feedSearchButton)).setOnClickListener(new FeedSearchClickListener(this, 0));
        ((ImageButton) findViewById(R.id.feedMapButton)).setOnClickListener(new FeedToMapClickListener(this));

        // The team pages need a team; without one the team tab explains why it is off.
        binding.teamTab.setActivated(AppPreferences.getTeamId() != 0);
        // Tabs and the search button are set from the pager's current page instead of assuming
        // NEWSFEED.
        updateTabSelection(FeedNavigationTabs.forPosition(binding.viewPager.getCurrentItem()));
        updateSearchToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the screen is resumed, so a screen in the background handles no
        // feed events.
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so the activity is never
        // registered twice.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final int getContainerId() {
        // The base activity is given this container id. onBackStackChanged shows the container
        // only while the back stack holds an entry.
        return R.id.feedContentLayout;
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public final TextView getBottomView() {
        return binding.offlineModeIndicator;
    }

    /**
     * Shows the progress over the screen; the page on screen hides its bars meanwhile.
     */
    @Override
    public final void onNavigationReady() {
        // Only the last delegate is told, which is the page that was added most recently. With no
        // delegates, only the loading layout shows.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        if (!visibilityDelegates.isEmpty()) {
            visibilityDelegates.getLast().onShow();
        }
    }

    @Override
    public final void hideProgress() {
        binding.loadingLayout.setVisibility(View.GONE);
        // Mirrors onNavigationReady: the same last delegate gets onHide, so show and hide always
        // reach the same page.
        if (!visibilityDelegates.isEmpty()) {
            visibilityDelegates.getLast().onHide();
        }
    }

    @Override
    public final void onFragmentTagChanged(String tag) {
        // The tag passed in is used as the toolbar title text.
        binding.toolbarTitle.setText(tag);
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        // Pages of the pager come back when no screen is stacked over them.
        boolean noScreenOnTop = getSupportFragmentManager().getBackStackEntryCount() == 0;
        // GONE when nothing is stacked and VISIBLE otherwise, so stacked fragments cover the
        // pages.
        findViewById(R.id.feedContentLayout).setVisibility(noScreenOnTop ? View.GONE : View.VISIBLE);
        if (noScreenOnTop) {
            // The tabs come back and the title is reset only when the stack empties; pushing a
            // screen does not hide the tabs here.
            setTabsVisible(true);
            onFragmentTagChanged("");
        }
        updateSearchToolbar();
    }

    /**
     * Opens the post buttons over a dimmed page.
     */
    public final void showBottomBar() {
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        // Alpha starts at 0 before the overlay becomes visible, so it fades in instead of flashing
        // at full opacity. The null listener clears the end listener hideBottomBar may have left
        // on the shared animator, which would otherwise run at the end of this fade-in.
        binding.overlayView.setAlpha(0f);
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.overlayView.animate().alpha(1f).setListener(null).start();
    }

    /**
     * Closes the post buttons; the dim overlay fades out and is then gone.
     */
    public final void hideBottomBar() {
        binding.bottomNavigation.setVisibility(View.GONE);
        // Only a visible overlay is faded; FeedAnimatorEndListener runs when the fade ends.
        if (binding.overlayView.getVisibility() == View.VISIBLE) {
            binding.overlayView.animate().alpha(0f).setListener(new FeedAnimatorEndListener(this, 0)).start();
        }
    }

    public final void setTabsVisible(boolean visible) {
        binding.hideableBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The search button is offered on the news feed while no other screen is on top.
     */
    public final void updateSearchToolbar() {
        // Both conditions must hold. A stacked screen hides the search button on any page, and the
        // team and my-posts pages never show it.
        boolean onNewsfeed = FeedNavigationTabs.forPosition(binding.viewPager.getCurrentItem()) == FeedNavigationTabs.NEWSFEED;
        boolean noScreenOnTop = getSupportFragmentManager().getBackStackEntryCount() == 0;
        findViewById(R.id.feedSearchButton).setVisibility(onNewsfeed && noScreenOnTop ? View.VISIBLE : View.GONE);
    }

    public final void updateTabSelection(FeedNavigationTabs tab) {
        // Exactly one tab is selected for any tab value.
        binding.newsfeedTab.setSelected(tab == FeedNavigationTabs.NEWSFEED);
        binding.teamTab.setSelected(tab == FeedNavigationTabs.TEAM);
        binding.myPostsTab.setSelected(tab == FeedNavigationTabs.MY_POSTS);
    }

    //region Subscribers

    public void onEventMainThread(LikeFeedEntryEvent event) {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // The entry id goes both to the call and to the callback, so the callback can be tied to
        // the entry that was liked.
        FeedLikeCallback callback = new FeedLikeCallback(this, event.entryId);
        RequestExecutor.executeCall(new ApiLongJsonCallable(apiClient, event.entryId),
                apiClient.buildCallbackRequest(callback, false), callback);
    }

    /**
     * The posters name the events after the state tapped: FollowUserEvent comes from a "Following"
     * badge and asks to stop following; FeedUserDeleteDialogListener unfollows on yes.
     */
    public void onEventMainThread(FollowUserEvent event) {
        // The dialog tag is SimpleDialog's class name plus this suffix, so the unfollow and block
        // dialogs are separate fragments, and a repeated request finds the dialog already there.
        showUserDialog(":Unfollow", R.string.feed_unfollow_alert_title, R.string.feed_unfollow_alert_message,
                new FeedUserDeleteDialogListener(this, event.user));
    }

    /**
     * UnfollowUserEvent comes from a "Follow" badge (state UNFOLLOW) or a yes to the follow-back
     * proposal: it follows the user.
     */
    public void onEventMainThread(UnfollowUserEvent event) {
        // event.user must not be null, because getId is called on it directly.
        long userId = event.user.getId();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // The callback is given the user id, so the result is tied to that user.
        FollowStateUpdater callback = new FollowStateUpdater(userId);
        RequestExecutor.executeCall(new PostJsonByIdCallable(apiClient, userId),
                apiClient.buildCallbackRequest(callback, true), callback);
    }

    public void onEventMainThread(AllowFollowerEvent event) {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // Unlike the follow handler, the id comes straight from the event, with no user object.
        ResultEventCallback callback = new ResultEventCallback(event.userId);
        RequestExecutor.executeCall(new ApiIdJsonCallable(apiClient, event.userId),
                apiClient.buildCallbackRequest(callback, true), callback);
    }

    /**
     * Asks first; FeedUserBlockDialogListener blocks on yes.
     */
    public void onEventMainThread(BlockUserEvent event) {
        showUserDialog(":Block", R.string.feed_block_alert_title, R.string.feed_block_alert_message,
                new FeedUserBlockDialogListener(this, event.user));
    }

    /**
     * Opens the profile feed of the user.
     */
    public void onEventMainThread(FeedUserHolder event) {
        EHFeedUser user = event.user;
        // A null user is ignored, so no profile feed is opened without a profile.
        if (user == null) {
            return;
        }
        FeedFragment fragment = FeedFragment.newInstance();
        Bundle args = fragment.ensureArguments();
        // The profile goes to the fragment as Gson JSON. The tag carries the user id, so each
        // profile gets its own back-stack entry.
        args.putString("profileJsonArg", new Gson().toJson(user));
        args.putString("barTitle", user.fullName());
        showFragment(fragment, "com.application.hunting.feed.FeedFragment:" + user.getId(), true);
    }

    /**
     * Shows the report once the animals it names are loaded.
     */
    public void onEventMainThread(ReportHuntRequest event) {
        // Without a report id nothing is fetched and nothing is shown.
        if (event.reportId == null) {
            return;
        }
        HuntingReportInfoFragment fragment = new HuntingReportInfoFragment();
        fragment.ensureArguments().putLong("HUNTING_REPORT_ID_ARG", event.reportId);
        // The fragment is not shown here. It is handed to the callback, which receives it once the
        // animals fetch returns.
        EasyhuntApp.apiClient.fetchAnimals(new FeedEventErrorCallback(this, fragment));
    }

    /**
     * Opens the report form once the animals it offers are loaded.
     */
    public void onEventMainThread(EditReportEvent event) {
        HuntingReportEditFragment fragment = new HuntingReportEditFragment();
        fragment.ensureArguments().putLong("HUNTING_REPORT_ID_ARG", event.reportId);
        EasyhuntApp.apiClient.fetchAnimals(new FeedEventCallback(this, fragment));
    }

    /**
     * The report list's create button: a null report id opens an empty form.
     */
    public void onEventMainThread(AddButtonAction event) {
        HuntingReportEditFragment fragment = new HuntingReportEditFragment();
        // Without an id the argument is left out entirely, so the form opens empty.
        if (event.reportId != null) {
            fragment.ensureArguments().putLong("HUNTING_REPORT_ID_ARG", event.reportId);
        }
        EasyhuntApp.apiClient.fetchAnimals(new FeedEventCallback(this, fragment));
    }

    /**
     * An item row or the add-item button of the report form: the item form, loaded from the
     * server for a saved item, empty for a new item of a saved report. While the report itself is
     * not saved, the new item goes back to the report form (request 3001).
     */
    public void onEventMainThread(ReportItemEditEvent event) {
        HuntingReportItemCreateFragment fragment = HuntingReportItemCreateFragment.newInstance(event.itemId, event.reportId, null);
        if (event.reportId == null) {
            // i6.e is the tag of the report form, which the report handlers below also pop to and
            // look up. The item form is linked back to it with request code 3001 only while the
            // report has no id.
            fragment.setTargetFragment(getSupportFragmentManager().findFragmentByTag("i6.e"), 3001);
        }
        showFragment(fragment, "com.application.hunting.team.reports.HuntingReportItemCreateFragment", true);
    }

    /**
     * An item tapped in a report's read-only details (AwardViewHolder without edit rights posts
     * its id alone): the item, read-only, from the stored reports.
     */
    public void onEventMainThread(ReportItemDeleteEvent event) {
        if (event.itemId == null) {
            return;
        }
        HuntingReportAwardInfoFragment fragment = new HuntingReportAwardInfoFragment();
        // The details fragment gets only the item id and reads the rest from the stored reports.
        fragment.ensureArguments().putLong("REPORT_ITEM_ID_ARG", event.itemId);
        showFragment(fragment, "com.application.hunting.team.reports.HuntingReportAwardInfoFragment", true);
    }

    /** A report item saved, added or removed on the server: the item form closes and the report form shows the report anew. */
    public void onEventMainThread(ReportItemSavedEvent event) {
        // All three item events go through reloadReportForm, so the pop and the refetch happen the
        // same way.
        reloadReportForm();
    }

    public void onEventMainThread(ReportItemsChangedEvent event) {
        reloadReportForm();
    }

    public void onEventMainThread(ReportItemRemovedEvent event) {
        reloadReportForm();
    }

    /** An item kept in the report form of a report not saved yet: the item form closes. */

    public void onEventMainThread(ReportChangedEvent event) {
        // Pops to the item form's tag, which closes that form while the report form stays open
        // with its unsaved data.
        popBackStackTo("com.application.hunting.team.reports.HuntingReportItemCreateFragment");
    }

    /** A new report saved with its items: the report form closes (the list reloads on its own). */
    public void onEventMainThread(ReportSavedEvent event) {
        // Saved and updated reports both pop to the report form's tag i6.e.
        popBackStackTo("i6.e");
    }

    /** An edited report saved: the report form closes onto the report's details. */
    public void onEventMainThread(ReportUpdatedEvent event) {
        popBackStackTo("i6.e");
    }

    /** A report deleted (DeleteReportCallback posts its id): its details close. */
    public void onEventMainThread(LongKey event) {
        // i6.q is the tag used to close the report details.
        popBackStackTo("i6.q");
    }

    /**
     * Closes the item form; the report form's report is fetched again (stored on the way, as the
     * report details fetch it) and re-read by the form.
     */
    public final void reloadReportForm() {
        // The item form is popped before the lookup below.
        popBackStackTo("com.application.hunting.team.reports.HuntingReportItemCreateFragment");
        Fragment form = getSupportFragmentManager().findFragmentByTag("i6.e");
        // A form that is not a HuntingReportEditFragment, or one whose report has no id yet, gets
        // no fetch, so only the pop happens.
        if (form instanceof HuntingReportEditFragment && ((HuntingReportEditFragment) form).controller.reportId != null) {
            ReportInfoPresenter controller = ((HuntingReportEditFragment) form).controller;
            HuntingApiClient api = EasyhuntApp.apiClient;
            ReportRefreshCallback callback = new ReportRefreshCallback(controller);
            // The request gets a submit function and a fetch function built with the report id,
            // and the call itself is keyed by the same id.
            ErrorHandlingRequest request = new ErrorHandlingRequest(api, callback, new ReportSubmitFunction(api),
                    new FetchByTeamFunction(controller.reportId));
            RequestExecutor.enqueue(new ServiceCallByLongId(api, controller.reportId), request, callback);
        }
    }

    public void onEventMainThread(NewConversationEvent event) {
        // Both conversation events share openConversationForm; a null recipient opens the form
        // without one.
        openConversationForm(event.recipientId);
    }

    /**
     * The message button of a team member: a new conversation with that member.
     */
    public void onEventMainThread(ShowProfileEvent event) {
        openConversationForm(event.userId);
    }

    /**
     * A request while logged in opens the logout dialog; once the session is cleared the login
     * screen takes over.
     */
    public void onEventMainThread(LogoutEvent event) {
        // The stored logged user decides the path. While one is stored, the dialog asks first.
        // With none, this screen is replaced by the login screen at once.
        if (AppPreferences.getLoggedUser() != null) {
            LogoutDialogHelper.showLogoutDialog(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // finish removes this screen, so back from the login screen does not return to the
            // feed.
            finish();
        }
    }

    /**
     * "View profile" on a feed profile: the hunter's profile is fetched by id, then opened.
     */
    public void onEventMainThread(ShowUserProfileEvent event) {
        // The id may be null, which openFeedProfile ignores.
        openFeedProfile(event.userId);
    }

    /**
     * An own avatar was tapped: the own posts page.
     */
    public void onEventMainThread(ProfileClickEvent event) {
        showMyPosts();
    }

    /**
     * The profile photo full size.
     */
    public void onEventMainThread(ShowProfileImageEvent event) {
        EHFeedUser user = event.user;
        if (user == null) {
            return;
        }
        UserImageFragment fragment = new UserImageFragment();
        Bundle args = fragment.ensureArguments();
        args.putString("ARG_USER_FULL_NAME", user.fullName());
        // The image URL is built from the user's id and image file name.
        args.putString("ARG_USER_IMAGE_URL", AppUtils.buildUserFileUrlWithPrefix(user.getId(), user.getImageFilename(), ""));
        // The tag carries the user id, so each user's photo has its own entry.
        showFragment(fragment, "com.application.hunting.fragments.feed.UserImageFragment:" + user.getId(), true);
    }

    /**
     * The edit form of an own post.
     */
    public void onEventMainThread(UpdateFeedEntryEvent event) {
        // event.entry must not be null, because its id is read for the tag.
        showFragment(PostFeedFragment.newEditInstance(event.entry),
                "com.application.hunting.fragments.feed.PostFeedFragment:" + event.entry.id, true);
    }

    /**
     * A follow decision went through (allow, block, follow, unfollow): the progress the dialogs
     * showed ends and the follow lists reload (FollowersFragment then proposes following back).
     */
    public void onEventMainThread(FollowerIdEvent event) {
        // hideProgress also tells the page on screen to show its bars again.
        hideProgress();
        // The follow and block decisions end in this same refetch.
        fetchFollows();
    }

    public void onEventMainThread(RefreshFollowsEvent event) {
        fetchFollows();
    }

    public void onEventMainThread(PingEvent event) {
        fetchFollows();
    }

    /**
     * The team members' invite button: the invite form, with the toolbar as its header.
     */
    public void onEventMainThread(InviteMemberEvent event) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        fragment.ensureArguments().putBoolean("SHOW_HEADER_ARG", false);
        showFragment(fragment, "com.application.hunting.ui.map.menu_forms.InviteMemberFragment", true);
    }

    /**
     * A calendar event of the team calendar or of a post.
     */
    public void onEventMainThread(CalendarEventClickEvent event) {
        if (event.event == null) {
            return;
        }
        CalendarEventFragment fragment = new CalendarEventFragment();
        // The event is set as a field of the fragment rather than as a Bundle argument.
        fragment.event = event.event;
        showFragment(fragment, "com.application.hunting.team.calendar.CalendarEventFragment:" + event.event.getId(), true);
    }

    /**
     * A dog row of the team members: the dog's details, the dog passed as JSON.
     */
    public void onEventMainThread(ShowDogDetailsEvent event) {
        DogDetailsFragment fragment = new DogDetailsFragment();
        Bundle arguments = new Bundle();
        // The dog goes to the fragment as Gson JSON, and every dog shares one tag.
        arguments.putString("DOG_ARG", new Gson().toJson(event.dog));
        fragment.setArguments(arguments);
        showFragment(fragment, "com.application.hunting.team.members.DogDetailsFragment", true);
    }

    /**
     * The edit action of the own user details: the account form.
     */
    public void onEventMainThread(EditRequestEvent event) {
        showFragment(new EditCurrentUserFragment(), "com.application.hunting.ui.EditCurrentUserFragment", true);
    }

    /**
     * The invitation went out: the invite form closes.
     */
    public void onEventMainThread(InviteSentEvent event) {
        String tag = "com.application.hunting.ui.map.menu_forms.InviteMemberFragment";
        // The pop happens only while the form is still stacked and the state is not saved, because
        // popping after onSaveInstanceState throws; in that case the form stays open.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null && !getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * A member or guest row of the team: that user's details.
     */
    public void onEventMainThread(MemberSelectedEvent event) {
        // A row without a user id opens nothing.
        if (event.userId == null) {
            return;
        }
        UserDetailsFragment fragment = new UserDetailsFragment();
        Bundle arguments = fragment.ensureArguments();
        // The presenter is passed as a Serializable Class object, and the user id is passed next
        // to it.
        arguments.putSerializable("PRESENTER_CLASS_ARG", UserDetailsPresenter.class);
        arguments.putLong("ITEM_ID_ARG", event.userId);
        // The tag carries the user id, so each member has its own entry.
        showFragment(fragment, "app.hunting.presenters.UserDetailsFragment:" + event.userId, true);
    }

    /**
     * The likers label of a post: who liked it, in a dialog.
     */
    public void onEventMainThread(FeedLikersRequest event) {
        // The dialog is given a builder for the likers of this entry rather than a finished
        // fragment.
        SimpleFragmentDialog.newInstance(new FeedLikersFragmentBuilder(event.entry), getString(R.string.map_text_search_by_users))
                .show(getSupportFragmentManager(), "com.application.hunting.dialogs.SimpleFragmentDialog:Likers");
    }

    /**
     * "Report" on a post: the reasons to report it for.
     */
    public void onEventMainThread(FeedCommentRequest event) {
        // Post and user reports share showReportForm and differ only in the type and the id they
        // pass.
        showReportForm(ReportFragment.ReportType.POST, event.entryId);
    }

    /**
     * "Report user" on a profile: the reasons to report the hunter for.
     */
    public void onEventMainThread(ReportUserEvent event) {
        showReportForm(ReportFragment.ReportType.USER, event.userId);
    }

    /**
     * The followers count of a profile: the followers list.
     */
    public void onEventMainThread(RemoveFollowerEvent event) {
        // The second argument is the profile whose list is shown, and the title is a key string.
        showFollowList(new FollowersFragment(), event.user, "text_my_followers");
    }

    /**
     * The following count of a profile: whom the hunter follows.
     */
    public void onEventMainThread(ShowFollowerEvent event) {
        showFollowList(new FollowingFragment(), event.user, "following");
    }

    /**
     * A member's phone: the dialer with the number, as the map screen does.
     */
    public void onEventMainThread(CallEvent event) {
        // Uri.fromParts puts the number in the scheme-specific part, encoding it as needed.
        Uri uri = Uri.fromParts("tel", event.phoneNumber, null);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL, uri), strings.getString(R.string.text_call)));
    }

    /**
     * A member's phone: a text message to the number, as the map screen does.
     */
    public void onEventMainThread(SmsEvent event) {
        Uri uri = Uri.fromParts("sms", event.phoneNumber, null);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), strings.getString(R.string.text_sms)));
    }

    /**
     * A member's e-mail: the mail app addressed to it, as the map screen does.
     */
    public void onEventMainThread(EmailEvent event) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: limits the choice to mail apps, and the address itself
        // comes from EXTRA_EMAIL.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{event.email});
        startActivity(Intent.createChooser(emailIntent, strings.getString(R.string.feedback_action)));
    }

    /**
     * The owner row of a team dog's details: the team's users to pick the owner from.
     */
    public void onEventMainThread(RefreshEvent event) {
        // Showing a dialog after onSaveInstanceState throws, so the request is dropped instead.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        SimpleFragmentDialog.newInstance(new UserListFragmentBuilder(), getString(R.string.dog_owner))
                .show(getSupportFragmentManager(), supportDialogTag);
    }

    /**
     * A user was picked (DogDetailsPresenter sets the owner): the user list closes.
     */
    public void onEventMainThread(TrackerKey event) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(supportDialogTag);
        // The dialog is dismissed only while the state is not saved, and a missing dialog is
        // ignored.
        if (dialog instanceof SimpleFragmentDialog && !getSupportFragmentManager().isStateSaved()) {
            ((SimpleFragmentDialog) dialog).dismiss();
        }
    }

    //endregion

    /**
     * The own profile is the My posts page; another hunter's is fetched first.
     */
    public final void openFeedProfile(Long userId) {
        if (userId == null) {
            return;
        }
        if (userId == AppPreferences.getFeedProfileId()) {
            showMyPosts();
            return;
        }
        // Shows the loading layout until FeedProfileLoadCallback handles the response.
        onNavigationReady();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        FeedProfileLoadCallback callback = new FeedProfileLoadCallback(this);
        // The fetch is enqueued, so the profile opens when the response arrives.
        RequestExecutor.enqueue(new GetByIdCallable(apiClient, userId), apiClient.buildCallbackRequest(callback, true), callback);
    }

    /**
     * Back to the pager on its My posts page.
     */
    public final void showMyPosts() {
        if (!getSupportFragmentManager().isStateSaved()) {
            // popBackStack with a null name and INCLUSIVE clears the whole back stack. After a
            // state save this is skipped, and only the pager and tabs change.
            getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        hideBottomBar();
        // false switches pages without the scroll animation.
        binding.viewPager.setCurrentItem(FeedNavigationTabs.MY_POSTS.ordinal(), false);
        updateTabSelection(FeedNavigationTabs.MY_POSTS);
    }

    /**
     * Fetches who follows the user and whom the user follows; both are stored and the follow lists
     * reload from the store (DataChangedEvent).
     */
    public final void fetchFollows() {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        long feedProfileId = AppPreferences.getFeedProfileId();
        // Two independent requests without a callback, so errors are left to the request objects
        // and the order in which they complete is not fixed.
        RequestExecutor.enqueue(new IdLoadCall(apiClient, feedProfileId),
                new ErrorHandlingRequest(apiClient, null, new ListCompletableFactory(), null), null);
        RequestExecutor.enqueue(new ServiceCallLongE(apiClient, feedProfileId),
                new ErrorHandlingRequest(apiClient, null, new TaskBiFunction(), null), null);
    }

    public final void showReportForm(ReportFragment.ReportType type, Long objectId) {
        if (objectId == null) {
            return;
        }
        ReportFragment fragment = new ReportFragment();
        Bundle args = fragment.ensureArguments();
        args.putSerializable("REPORT_TYPE_ARG", type);
        args.putLong("OBJECT_ID_ARG", objectId);
        showFragment(fragment, "com.application.hunting.feed.report.ReportFragment:" + type + objectId, true);
    }

    /**
     * The follow lists are read from the local store; fetchFollows refills it and they reload.
     */
    public final void showFollowList(BaseFollowFragment fragment, EHFeedUser user, String barTitle) {
        Bundle args = fragment.ensureArguments();
        // A null user counts as the own profile, as does the user with the stored feed profile id.
        args.putBoolean("currentUserProfilePref", user == null || user.getId() == AppPreferences.getFeedProfileId());
        args.putString("barTitle", barTitle);
        // The fragment class name is the tag, so each kind of list has a single entry.
        showFragment(fragment, fragment.getClass().getName(), true);
        fetchFollows();
    }

    /**
     * The new conversation form; a recipient, when given, is the only one and the message goes
     * straight to them.
     */
    public final void openConversationForm(Long recipientId) {
        SyledorCreateMenuFragment fragment = new SyledorCreateMenuFragment();
        if (recipientId != null) {
            // With no recipient the argument is left out, so the form opens without one.
            fragment.getArgs().putLong("USER_ID_ARG", recipientId);
        }
        showFragment(fragment, "com.application.hunting.syledor.SyledorCreateFragment", true);
    }

    public final void showUserDialog(String tagSuffix, int titleResId, int messageResId,
                                     app.dialogs2.AnswerListener listener) {
        // The suffix keeps each kind of user dialog under its own tag.
        String tag = "com.application.hunting.dialogs.SimpleDialog".concat(tagSuffix);
        // After a state save nothing is shown, because showing a dialog then throws.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // A dialog already under this tag is reused and given the new listener instead of a second
        // dialog being created.
        SimpleDialog dialog = (SimpleDialog) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) {
            dialog = SimpleDialog.createWithDefaultMargin(getString(titleResId), getString(messageResId), listener);
        } else {
            dialog.setCallbacks(listener);
        }
        dialog.show(getSupportFragmentManager(), tag);
    }

    public final Fragment getPageFragment(FeedNavigationTabs tab) {
        // Pages are looked up by the tab's ordinal, which matches their pager position.
        return pagerAdapter.fragmentsByPosition.get(tab.ordinal());
    }
}
