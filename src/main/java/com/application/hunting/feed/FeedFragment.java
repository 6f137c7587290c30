/*
 * Shows a feed list in an UltimateRecyclerView and uses the fragment arguments to pick the
 * presenter that drives it: the current user's profile, another user's profile (parsed from JSON
 * under "profileJsonArg"), a single post ("singlePostIdArg"), or the general post stream. onCreate
 * builds the presenter and its adapter presenters and, for profiles, adds a child
 * ProfileFeedFragment. onViewCreated binds views, wires the adapter and the refresh, load-more and
 * scroll-to-top listeners, and restores the saved stream and profile-edit state before handing the
 * stream to the presenter. onActivityResult turns picker and dialog results into API requests run
 * through RequestExecutor. The arguments Bundle is shared state: onFeedItemChanged and
 * onSaveInstanceState write to it, and every mode check reads it.
 */
package com.application.hunting.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.feed.CommentUpdate;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.LongKeyCallable;
import com.application.hunting.network.retrofit2.DeleteCommentResponseHandler;
import com.application.hunting.network.retrofit2.ApiIdCallable;
import com.application.hunting.network.retrofit2.DeletePostResponseHandler;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestBodyCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallWithFeed;
import com.application.hunting.network.retrofit2.UpdateCommentResponseHandler;
import com.application.hunting.utils.ContentWrapper;
import com.application.hunting.utils.ResourceText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed2.DeleteCommentCallback;
import app.feed2.EntryList;
import app.feed2.FeedActivityProgressController;
import app.feed2.FeedAdapter;
import app.feed2.FeedDeleteCallback;
import app.feed2.FeedEventListener;
import app.feed2.FeedLoadMoreListener;
import app.feed2.FeedStreamPresenter;
import app.feed2.ProfileBindRunnable;
import app.feed2.UpdateCommentCallback;

import app.feed3.FeedEventSubscriber;
import app.feed3.FeedFragmentHost;
import app.feed3.FeedUserState;
import app.feed3.ProfileFeedFragment;
import app.feed3.ProfilePresenter;
import app.feed3.ProfileRefreshCallback;

import app.feed.events.SinglePostFeed;

import feedadapter.AdapterPresenter;
import feedadapter.AdapterPresenterImpl;
import app.hunting.map.BaseMapFragment;
import events.LoadingStateEvent;
import app.media.MediaCaptureHelper;
import navigation.FragmentNavigator;
import app.ui.callbacks.FabScrollHandler;
import localization.StringProvider;
import presenter.EventSubscriber;
import presenter.LifecyclePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import okhttp3.MultipartBody;

public class FeedFragment extends BaseMapFragment implements FeedFragmentHost {
    /**
     * Each tag is the dialog class name with its own suffix, so the two dialog kinds get distinct
     * names.
     */
    public static final String SUPPORT_TAG = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Support");
    public static final String LANGUAGE_TAG = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Language");
    public static final String TAG = FeedFragment.class.getCanonicalName();

    /**
     * Runs posted view updates after the current call returns; onDestroyView clears all of its
     * pending callbacks.
     */
    public final Handler handler = new Handler();
    /**
     * onFeedItemChanged casts its delegate to Gson to write profile JSON, and getProfileUser uses
     * it to read that JSON back, so both directions go through this object.
     */
    public final ContentWrapper jsonHelper = new ContentWrapper();

    @BindView(R.id.loadingMoreView)
    RelativeLayout loadingMoreView;

    @BindView(R.id.feedScrollView)
    protected NestedScrollView feedScrollView;

    @BindView(R.id.scrollToTopFAB)
    FloatingActionButton scrollToTopFAB;

    @BindView(R.id.recyclerView)
    protected UltimateRecyclerView recyclerView;

    //controllers
    public FeedEventListener feedPresenter;
    /**
     * Built in onViewCreated; setLoadingState dereferences it, so that method needs the view to
     * have been created first.
     */
    public FeedAdapter feedAdapter;

    /**
     * Set only for the own or another user's profile; for single-post and stream feeds it stays
     * null and setLoadingState passes it on as is.
     */
    public ProfileFeedFragment feedStreamFragment;
    //view data
    public FeedStream feedStream = FeedStream.POSTS;

    //lifecycle
    public Unbinder unbinder;

    /**
     * Created in onCreate only for the current user's profile; onActivityResult uses it for
     * request codes 8101 and 8102.
     */
    public MediaCaptureHelper userPhotoSize;

    /**
     * Both are set in onCreate only when the host activity is a FeedActivity; updateScrollListener
     * moves feedDelegate within feedHolder.delegates.
     */
    public ResourceText feedHolder;
    public FeedActivityProgressController feedDelegate;
    /**
     * Created in onViewCreated around the scroll-to-top button and registered as the recycler's
     * scroll callbacks.
     */
    public FabScrollHandler scrollToTopHelper;

    /**
     * An empty arguments Bundle lets requireArguments() succeed; with no keys set, createPresenter
     * falls through to the stream presenter.
     */
    public static FeedFragment newInstance() {
        FeedFragment feedFragment = new FeedFragment();
        Bundle bundle = new Bundle();
        feedFragment.setArguments(bundle);
        return feedFragment;
    }

    /**
     * Checks the arguments in a fixed order: own-profile flag, then other profile, then
     * single-post id, else the general stream. For example, currentUserProfilePref true together
     * with a profile JSON still yields ProfilePresenter(null), because the own-profile check runs
     * first.
     */
    public FeedEventListener createPresenter() {
        if(isCurrentUserProfile()) {
            return new ProfilePresenter(null);
        } else if (isOtherUserProfile()) {
            final EHFeedUser profileUser = getProfileUser();
            return new ProfilePresenter(profileUser);
        } else if (this.requireArguments().containsKey("singlePostIdArg")) {
            Long feedPostId = null;
            if (this.requireArguments().containsKey("singlePostIdArg")) {
                feedPostId = this.requireArguments().getLong("singlePostIdArg");
            }
            SinglePostFeed singlePostFeed = new SinglePostFeed();
            if (feedPostId == null) {
                throw new IllegalArgumentException("Argument 'feedPostId' cannot be null");
            }
            singlePostFeed.postId = feedPostId;
            return singlePostFeed;
        }
        FeedStreamPresenter feedStreamPresenter = new FeedStreamPresenter();
        return feedStreamPresenter;
    }

    /**
     * The null check runs after the AdapterPresenterImpl is built, so a null presenter throws
     * IllegalArgumentException and nothing is returned.
     */
    public AdapterPresenter createAdapterPresenter(final EventSubscriber presenter) {
        AdapterPresenterImpl adapterPresenter = new AdapterPresenterImpl();
        if (presenter == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }
        adapterPresenter.presenter = presenter;
        return adapterPresenter;
    }

    /**
     * Stores the user of the entry as the profile argument and posts the view updates.
     */
    public final void onFeedItemChanged(final EntryList entry) {
        // Only a FeedUserState entry supplies a user; for any other entry, or one whose user is
        // null, the profile argument is removed.
        EHFeedUser entryByUser = null;
        if (entry instanceof FeedUserState) {
            final FeedUserState feedUserState = (FeedUserState) entry;
            entryByUser = feedUserState.user;
        }
        if (entryByUser != null) {
            final Gson gson = (Gson) jsonHelper.delegate;
            // With the user stored as JSON, isOtherUserProfile becomes true unless the
            // current-user flag is set, which switches getTitle and the empty-view wording to the
            // profile forms.
            this.requireArguments().putString("profileJsonArg", gson.toJson(entryByUser));
        } else {
            this.requireArguments().remove("profileJsonArg");
        }
        // The three runnables run on the handler's thread in the order posted, after this call
        // returns; onDestroyView drops any that are still pending.
        this.handler.post(new ProfileBindRunnable(this, entryByUser));
        this.handler.post(new FeedEndRunnable(this, entry));
        this.handler.post(new FeedRefreshRunnable(this, entry));
    }

    /**
     * Returns the other user's full name, a fixed resource string for a single post, or "". The
     * other-profile branch also ends at the final "" when there is no profile presenter or no
     * user.
     */
    public String getTitle() {
        if (this.isOtherUserProfile()) {
            FeedEventSubscriber profilePresenter = getProfilePresenter();
            EHFeedUser entryByUser = null;
            if (profilePresenter != null) {
                // Assumes that any FeedEventSubscriber presenter at this point is a
                // ProfilePresenter.
                entryByUser = ((ProfilePresenter) profilePresenter).user;
            }
            if (entryByUser != null) {
                return entryByUser.fullName();
            }
        } else if (this.requireArguments().containsKey("singlePostIdArg")) {
            return this.getString(R.string.text_feed_info);
        } else {
            return "";
        }
        return "";
    }

    /**
     * @return user from fragment arguments.
     */
    public final EHFeedUser getProfileUser() {
        EHFeedUser entryByUser = null;
        if (this.requireArguments().containsKey("profileJsonArg")) {
            try {
                // Any parse exception is swallowed, so malformed JSON gives null just as a missing
                // key does.
                entryByUser = (EHFeedUser) jsonHelper.fromJson(EHFeedUser.class, requireArguments().getString("profileJsonArg"));
            } catch (Exception e) {
                // an unreadable profile yields no user
            }
        }
        return entryByUser;
    }

    /**
     * @return the presenter if it handles a user profile, otherwise null.
     */
    public final FeedEventSubscriber getProfilePresenter() {
        if (this.feedPresenter instanceof FeedEventSubscriber) {
            return (FeedEventSubscriber) this.feedPresenter;
        } else {
            return null;
        }
    }

    /**
     * Only acts when the recycler has an empty view; it fills that view's title and subtitle from
     * string resources chosen by user type and feed mode.
     */
    public final void updateEmptyView() {
        View emptyView = recyclerView.getEmptyView();
        if(emptyView != null) {
            int titleResId;
            int subtitleResId;

            // Premium users get the network-error wording. All others get a "no posts" title with
            // a subtitle for their own profile, another profile, or the news feed.
            if(isPremiumUser()) {
                titleResId = R.string.error_network_title;
                subtitleResId = R.string.text_content_could_not_be_updated;
            } else {
                titleResId = R.string.feed_no_posts_title;

                if(this.isCurrentUserProfile()) {
                    subtitleResId = R.string.feed_no_posts_own_profile_subtitle;
                } else if(this.isOtherUserProfile()) {
                    subtitleResId = R.string.feed_no_posts_other_profile_subtitle;
                } else {
                    subtitleResId = R.string.feed_no_posts_news_subtitle;
                }
            }
            // Strings are resolved through the navigationManager inherited from the base fragment.
            final StringProvider navigationManager = this.navigationManager;
            String title = navigationManager.getString(titleResId);
            String subTitle = navigationManager.getString(subtitleResId);

            View titleView = emptyView.findViewById(R.id.titleTextView);
            // The instanceof checks let an empty-view layout leave out either text view without
            // failing.
            if (titleView instanceof TextView) {
                TextView titleTextView = (TextView) titleView;
                titleTextView.setText(title);
            }

            View subTitleView = emptyView.findViewById(R.id.subTitleTextView);
            if (subTitleView instanceof TextView) {
                TextView subTitleTextView = (TextView) subTitleView;
                subTitleTextView.setText(subTitle);
            }
        }
    }

    /**
     * True for another user's profile or a single post, and false for the own profile and the main
     * stream; setUserVisibleHint passes this to showProgress.
     */
    public boolean isScopedFeed() {
        return this.isOtherUserProfile() || this.requireArguments().containsKey("singlePostIdArg");
    }

    /**
     * An absent flag counts as false.
     */
    public final boolean isCurrentUserProfile() {
        return this.requireArguments().getBoolean("currentUserProfilePref", false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Each request code builds a callback, takes the
        // service from the presenter's apiClient, wraps the payload in a callable, and runs all
        // three through RequestExecutor.execute.
        if (resultCode == Activity.RESULT_OK) {
            final FeedEventSubscriber subscriber = getProfilePresenter();
            // 8101: the picked image URI is stored and its file uploaded as the profile photo, but
            // only when the presenter is the user's own profile.
            if (requestCode == 8101) {
                if (subscriber != null) {
                    ProfilePresenter fs = (ProfilePresenter) subscriber;
                    if (fs.isOwnProfile()) {
                        // data.getData() is read directly, so this path relies on the result
                        // Intent being non-null.
                        this.userPhotoSize.setImageUri(data.getData());
                        final File imageFile = MediaCaptureHelper.toFile(this.userPhotoSize.imageUri);
                        // The presenter shows its loading indicator before the upload starts, and
                        // ProfileRefreshCallback receives the response.
                        fs.showLoadingMore(false);
                        final ProfileRefreshCallback callback = new ProfileRefreshCallback(fs);
                        final HuntingApiClient service = (HuntingApiClient) fs.apiClient;
                        final MultipartBody.Part imageBody = RequestExecutor.filePart(imageFile);
                        RequestExecutor.execute(new RequestBodyCallable(service, imageBody),
                                service.buildCallbackRequest(callback, true), callback);
                    }
                }
            } else if (requestCode == 8102) {
                // 8102: the stored image URI is reset and the file derived from it is sent through
                // the same upload path as 8101.
                if (subscriber != null) {
                    ProfilePresenter fs = (ProfilePresenter) subscriber;
                    if (fs.isOwnProfile()) {
                        this.userPhotoSize.resetImageUri();
                        final File imageFile = MediaCaptureHelper.toFile(this.userPhotoSize.imageUri);
                        fs.showLoadingMore(false);
                        final ProfileRefreshCallback callback = new ProfileRefreshCallback(fs);
                        final HuntingApiClient service = (HuntingApiClient) fs.apiClient;
                        final MultipartBody.Part imageBody = RequestExecutor.filePart(imageFile);
                        RequestExecutor.execute(new RequestBodyCallable(service, imageBody),
                                service.buildCallbackRequest(callback, true), callback);
                    }
                }
            } else if (requestCode == 7002) {
                // 7002, delete post: the dialog's first extra must be a Long entry id, or no
                // request is sent.
                final Object object = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_1);
                if (object instanceof Long) {
                    final long entryId = (Long) object;
                    FeedBase ps = (FeedBase) this.feedPresenter;
                    final FeedDeleteCallback callback = new FeedDeleteCallback(ps, entryId);
                    final HuntingApiClient service = (HuntingApiClient) ps.apiClient;
                    final ErrorHandlingCallback request = new ConsumerCallbackRequest(service, callback, null, null);
                    // The post-deletion error handler is attached to the request before it runs.
                    request.errorConsumer = new DeletePostResponseHandler();
                    RequestExecutor.execute(new ApiIdCallable(service, entryId), request, callback);
                }
            } else if (requestCode == 7011) {
                // 7011, edit comment: missing ids default to 0 and missing text is null; the
                // values are sent as a CommentUpdate and the entry id goes to the callback.
                final long entryId = data.getLongExtra(UpdateFeedCommentFragment.feedEntryIdExtra, 0);
                final long commentId = data.getLongExtra(UpdateFeedCommentFragment.commentIdExtra, 0);
                final String text = data.getStringExtra(UpdateFeedCommentFragment.commentTextExtra);
                FeedBase ps = (FeedBase) this.feedPresenter;
                // The loading indicator is shown before the update request.
                ps.showLoadingMore(false);
                final UpdateCommentCallback callback = new UpdateCommentCallback(ps, entryId);
                final HuntingApiClient service = (HuntingApiClient) ps.apiClient;
                final CommentUpdate commentUpdate = new CommentUpdate(commentId, text);
                final ErrorHandlingCallback request = new ConsumerCallbackRequest(service, callback, null, null);
                request.errorConsumer = new UpdateCommentResponseHandler();
                RequestExecutor.execute(new ServiceCallWithFeed(service, commentUpdate), request, callback);
            } else if (requestCode == 7012) {
                // 7012, delete comment: both extras must be Longs, the entry id first and the
                // comment id second. The request is keyed by the comment id, while the entry id
                // goes to DeleteCommentCallback.
                final Object object1 = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_1);
                final Object object2 = data.getSerializableExtra(SimpleDialog.EXTRA_ARG_2);
                if ((object1 instanceof Long) && (object2 instanceof Long)) {
                    final long feedEntryId = (Long) object1;
                    final long commentId = (Long) object2;
                    FeedBase ps = (FeedBase) this.feedPresenter;
                    final DeleteCommentCallback callback = new DeleteCommentCallback(ps, feedEntryId);
                    final HuntingApiClient service = (HuntingApiClient) ps.apiClient;
                    final ErrorHandlingCallback request = new ConsumerCallbackRequest(service, callback, null, null);
                    request.errorConsumer = new DeleteCommentResponseHandler();
                    RequestExecutor.execute(new LongKeyCallable(service, commentId), request, callback);
                }
            }
        }
    }

    /**
     * True when profileJsonArg holds a non-empty string and the current-user flag is not set.
     * onFeedItemChanged writes or removes that key, so this result can change at runtime.
     */
    public final boolean isOtherUserProfile() {
        return !TextUtils.isEmpty(requireArguments().getString("profileJsonArg")) && !isCurrentUserProfile();
    }

    public final void updateScrollListener(boolean current_feed_page) {
        // feedHolder and feedDelegate are set only in M() when requireActivity() is a FeedActivity. Otherwise
        // this does nothing.
        if (feedHolder != null) {
            final LinkedList lst = feedHolder.delegates;
            if (feedDelegate != null) {
                // When active, the remove followed by add moves feedDelegate to the end with a
                // single copy, for example [a, d, b] becomes [a, b, d]; when inactive it is only
                // removed.
                if (current_feed_page) {
                    lst.remove(feedDelegate);
                    feedHolder.delegates.remove(feedDelegate);
                    feedHolder.delegates.add(feedDelegate);
                } else {
                    lst.remove(feedDelegate);
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The presenter is created and attached to the lifecycle before its adapter presenter is
        // added to lifecycleListeners.
        super.onCreate(savedInstanceState);
        this.feedPresenter = createPresenter();
        ((LifecyclePresenter) this.feedPresenter).attach(this, getLifecycle());
        final AdapterPresenter adapterPresenter = createAdapterPresenter(feedPresenter);
        this.lifecycleListeners.add(adapterPresenter);

        ProfileFeedFragment feedFragment = null;
        if (isCurrentUserProfile()) {
            // For the own profile the id comes from the logged session; with no logged user, no
            // child fragment is created.
            final CurrentSession user = AppPreferences.getLoggedUser();
            if (user != null) {
                final long currentUserId = user.getId();
                feedFragment = new ProfileFeedFragment();
                feedFragment.ensureArguments().putLong("FEED_USER_ID_ARG", currentUserId);
            }
        } else if (isOtherUserProfile()) {
            // For another profile the id comes from the parsed profile JSON.
            final EHFeedUser profileUser = getProfileUser();
            final long currentUserId = profileUser.getId();
            feedFragment = new ProfileFeedFragment();
            feedFragment.ensureArguments().putLong("FEED_USER_ID_ARG", currentUserId);
        }
        this.feedStreamFragment = feedFragment;
        if (feedStreamFragment != null) {
            final FragmentManager fragmentManager = getChildFragmentManager();
            // commitNow runs the transaction immediately rather than scheduling it, before
            // feedStreamFragment.imagesPresenter is read below.
            fragmentManager.beginTransaction()
                    .add(R.id.feedStreamContainer, feedStreamFragment)
                    .commitNow();
            // The child's presenter gets its own adapter presenter in the same listener list.
            final AdapterPresenter adapterPresenter1 = createAdapterPresenter(feedStreamFragment.imagesPresenter);
            this.lifecycleListeners.add(adapterPresenter1);
        }

        if (this.isCurrentUserProfile()) {
            // The photo size limits come from integer resources and apply only to the own profile,
            // matching the 8101 and 8102 handling.
            final int maxWidth = getResources().getInteger(R.integer.user_photo_width);
            final int maxHeight = getResources().getInteger(R.integer.user_photo_height);
            this.userPhotoSize = new MediaCaptureHelper(maxWidth, maxHeight);
        }

        // Under any other host activity these stay null, and updateScrollListener then does
        // nothing.
        if (this.requireActivity() instanceof FeedActivity) {
            FeedActivity activity = (FeedActivity) this.requireActivity();
            feedHolder = new ResourceText(activity);
            feedDelegate = new FeedActivityProgressController(activity);
        }
    }

    /**
     * Shows or hides the child fragment, then switches the adapter between its pending entries and
     * an empty list and refreshes it.
     */
    public final void setLoadingState(boolean showLoadingState, boolean emptyViewEnabled, boolean sendLoadingEvent) {
        final FragmentManager ft = getChildFragmentManager();
        FragmentNavigator.setFragmentVisible(ft, feedStreamFragment, showLoadingState);
        //first check then assign
        final FeedAdapter adapter = feedAdapter;
        if (!emptyViewEnabled && adapter.emptyViewEnabled) {
            adapter.hasEntries = adapter.recyclerView.I;
        }
        adapter.emptyViewEnabled = emptyViewEnabled;
        if (!emptyViewEnabled) {
            adapter.recyclerView.b();
        } else if (adapter.hasEntries != null) {
            if (adapter.hasEntries) {
                adapter.recyclerView.f();
            } else {
                adapter.recyclerView.b();
            }
            adapter.hasEntries = null;
        }
        // A disabled state shows a new empty list, and pendingEntries is kept for the next enable.
        adapter.entries = adapter.emptyViewEnabled ? adapter.pendingEntries : new ArrayList<>();
        adapter.rebuildIndexPaths();
        adapter.notifyDataSetChanged();
        adapter.updateEmptyView();
        // A follow-up task for the adapter is posted to the recycler's queue, so it runs after
        // this method returns.
        adapter.recyclerView.post(new q_2(adapter, 1));

        // LoadingStateEvent goes to the app-wide event bus only when requested.
        if (sendLoadingEvent) {
            EasyhuntApp.eventBus.post(new LoadingStateEvent());
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // Turns off this fragment's options menu and inflates the feed layout without attaching it
        // to the container.
        this.setHasOptionsMenu(false);

        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pending handler tasks are dropped before unbinding, so posted runnables never run after
        // the view is destroyed; unbinder must have been set in onViewCreated.
        this.handler.removeCallbacksAndMessages(null);
        this.unbinder.unbind();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Saves the active stream and, for profile presenters, the description-edit mode and text,
        // which are kept in the presenter's loading and searchQuery fields. The single-post id is
        // written back into the arguments.
        outState.putSerializable("activeStream", this.feedStream);
        final FeedEventSubscriber profilePresenter = getProfilePresenter();
        if (profilePresenter != null) {
            ProfilePresenter pn = (ProfilePresenter) profilePresenter;
            outState.putBoolean("editProfileDescriptionMode", pn.loading);
            outState.putString("editedProfileDescription", pn.searchQuery);
        }

        SinglePostFeed singlePostPresenter = null;
        if (feedPresenter instanceof SinglePostFeed) {
            singlePostPresenter = (SinglePostFeed) feedPresenter;
        }
        if(singlePostPresenter != null) {
            final long feedPostId = ((SinglePostFeed) singlePostPresenter).postId;
            this.requireArguments().putLong("singlePostIdArg", feedPostId);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // feedDelegate is registered while the fragment is started.
        this.updateScrollListener(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // feedDelegate is removed when the fragment stops.
        this.updateScrollListener(false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Binding comes first because every later step uses bound views; super.onViewCreated runs
        // last, after the presenter has its stream.
        this.unbinder = ButterKnife.bind(this, view);

        if (feedScrollView != null) {
            feedScrollView.setOnScrollChangeListener(new FeedScrollListener(this));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        feedAdapter = new FeedAdapter(recyclerView, feedPresenter);
        feedAdapter.setHeaderEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(feedAdapter);
        if (recyclerView != null) {
            // Pull-to-refresh is enabled only for logged-in users.
            final boolean refreshingAllowed = isLoggedIn();
            final SwipeRefreshLayout refreshLayout = recyclerView.T;
            if (refreshLayout != null) {
                refreshLayout.setEnabled(refreshingAllowed);
            }
        }
        // The empty-view layout follows the mode (own profile, other profile, else news), and
        // updateEmptyView then fills its texts.
        recyclerView.setEmptyView(isCurrentUserProfile() ?
                R.layout.feed_profile_my_empty_view : isOtherUserProfile() ?
                R.layout.feed_profile_other_empty_view : R.layout.feed_news_empty_view, 0);
        updateEmptyView();

        recyclerView.f();
        recyclerView.setOnLoadMoreListener(new FeedLoadMoreListener(this));
        recyclerView.setDefaultOnRefreshListener(new com.google.android.material.internal.e_2(this));

        scrollToTopHelper = new FabScrollHandler(this.scrollToTopFAB);
        recyclerView.setScrollViewCallbacks(scrollToTopHelper);
        scrollToTopFAB.setOnClickListener(new FeedScrollToTopListener(this));

        // On recreation the stream comes from the saved state, defaulting to POSTS if absent, and
        // the profile-edit state is restored into the presenter.
        if (savedInstanceState != null) {
            feedStream = (FeedStream) savedInstanceState.getSerializable("activeStream");
            if (feedStream == null) {
                feedStream = FeedStream.POSTS;
            }
            final FeedEventSubscriber subscriber = getProfilePresenter();
            if (subscriber != null) {
                final boolean editMode = savedInstanceState.getBoolean("editProfileDescriptionMode", false);
                ProfilePresenter pn = (ProfilePresenter) subscriber;
                pn.loading = editMode;
                pn.searchQuery = savedInstanceState.getString("editedProfileDescription", "");
            }
        }
        ((FeedBase) feedPresenter).setStream(feedStream);

        // By this point the presenter has received the restored or default stream.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Gives false when the list or its refresh layout is not present.
     */
    public final boolean isRefreshing() {
        // The pull-to-refresh indicator of the feed list is showing.
        return recyclerView != null && recyclerView.T != null && recyclerView.T.isRefreshing();
    }

    /**
     * Does nothing when the list is not bound.
     */
    public final void stopRefreshing() {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();

        // Also hides the load-more footer when it is bound, then posts BackPressRunnable so it
        // runs after this call returns.
        if (this.loadingMoreView != null) {
            this.loadingMoreView.setVisibility(View.GONE);
        }
        this.handler.post(new BackPressRunnable(this));
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, progress is shown for scoped feeds only and the title becomes the message.
        // Visibility also adds or removes feedDelegate.
        if (getUserVisibleHint()) {
            this.showProgress(this.isScopedFeed());
            this.showMessage(this.getTitle());
        }
        this.updateScrollListener(isVisibleToUser);
        // feedPresenter is null until onCreate has run; once it exists, a refresh is requested
        // whether the fragment is visible or not.
        if (feedPresenter != null) {
            feedPresenter.onRefreshRequested();
        }
    }
}
