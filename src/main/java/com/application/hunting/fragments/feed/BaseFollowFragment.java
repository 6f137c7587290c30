/*
 * Abstract base for follower-list screens built on the map fragment. It inflates a layout holding
 * a recycler view, a swipe-to-refresh container and a loading overlay, and leaves view setup,
 * listeners, refreshing and loading to subclasses. onViewCreated calls setUpViews and then
 * setUpListeners, so subclasses can rely on the three view fields that onCreateView sets. The
 * fragment is on the app event bus only while it is started. Activity results for two request
 * codes show the overlay and start an API fetch, and onEnabledChanged reloads the list.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.network.retrofit2.BlockedUsersRemover;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DeleteUnfollowedConsumer;
import com.application.hunting.network.retrofit2.FetchCallable;
import com.application.hunting.network.retrofit2.FetchCurrentCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import navigation.FragmentNavigator;
import presenterstore.CellCustomizer;
import app.hunting.map.BaseMapFragment;
import localization.StringProvider;

public abstract class BaseFollowFragment extends BaseMapFragment {

    /**
     * Set only in onCreateView, once all three child views have been found; null before that.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout loadingLayout;

    public final StringProvider stringProvider = StringProvider.getInstance();
    public final CellCustomizer dataSource = new CellCustomizer();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_base_body, container, false);
        // missingId moves forward before each lookup, so the exception below names the first child
        // that was absent; if the loading layout is missing, for example, the message ends with
        // that layout's resource name.
        int missingId = R.id.followersRecyclerView;
        RecyclerView followersRecyclerView = (RecyclerView) FragmentNavigator.findChildViewById(R.id.followersRecyclerView, view);
        if (followersRecyclerView != null) {
            missingId = R.id.loading_layout;
            View loadingView = FragmentNavigator.findChildViewById(R.id.loading_layout, view);
            if (loadingView != null) {
                RelativeLayout loading = (RelativeLayout) loadingView;
                missingId = R.id.swipeRefreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) FragmentNavigator.findChildViewById(R.id.swipeRefreshLayout,
                        view);
                if (refreshLayout != null) {
                    // The root is cast to RelativeLayout, so the inflated layout's root view must
                    // be one.
                    RelativeLayout root = (RelativeLayout) view;
                    swipeRefresh = refreshLayout;
                    recyclerView = followersRecyclerView;
                    loadingLayout = loading;
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public abstract void setUpViews();

    public abstract void setUpListeners();

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so bus events reach this fragment only while it is
        // started.
        EasyhuntApp.eventBus.register(this);
        showLoading();
    }

    @Override
    public final void onStop() {
        super.onStop();
        EasyhuntApp.eventBus.unregister(this);
        hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        setUpListeners();
        loadingLayout.setVisibility(View.VISIBLE);
        // The current user is fetched only when the currentUserProfilePref argument is true, and
        // the result goes to a FeedUserCallback bound to this fragment; getArguments() must be
        // non-null here.
        boolean isCurrentUserFeed = getArguments().getBoolean("currentUserProfilePref", false);
        if (isCurrentUserFeed)
            EasyhuntApp.apiClient.fetchCurrentUser(new FeedUserCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 7001 fetches through FetchCallable and passes the result to BlockedUsersRemover.
        // Code 7002 uses FetchCurrentCallable with DeleteUnfollowedConsumer. Any other code does
        // nothing.
        switch (requestCode) {
            case 7001: {
                loadingLayout.setVisibility(View.VISIBLE);
                HuntingApiClient apiClient = EasyhuntApp.apiClient;
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, null, new BlockedUsersRemover(), null);
                RequestExecutor.execute(new FetchCallable(apiClient), request, null);
                break;
            }
            case 7002: {
                loadingLayout.setVisibility(View.VISIBLE);
                HuntingApiClient apiClient = EasyhuntApp.apiClient;
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, null, new DeleteUnfollowedConsumer(), null);
                RequestExecutor.execute(new FetchCurrentCallable(apiClient), request, null);
                break;
            }
        }
    }

    public abstract void refreshFollowers();

    public abstract void loadFollowers();


    @Override
    public final CellCustomizer getPresenterStore() {
        return dataSource;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toolbar changes only while the fragment is reported visible and its host is a
        // FeedActivity. The home arrow follows the currentUserProfilePref argument, and the title
        // is the translated barTitle argument, or an empty string if that argument is absent.
        if (getUserVisibleHint()) {
            if (requireActivity() instanceof FeedActivity) {
                ((FeedActivity) requireActivity()).setHomeArrowVisible(getArguments().getBoolean("currentUserProfilePref", false));
            }

            if (requireActivity() instanceof FeedActivity) {
                String barTitle = getArguments().getString("barTitle", "");
                ((FeedActivity) requireActivity()).onFragmentTagChanged(stringProvider.translate(barTitle));
            }
        }
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        // Refresh runs before load; both are defined by the subclass.
        refreshFollowers();
        loadFollowers();
    }

}
