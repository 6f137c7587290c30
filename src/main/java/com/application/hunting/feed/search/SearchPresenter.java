/*
 * Runs the user search screen. For each SearchRequest it decides whether to run a query, load
 * suggested users or leave the list alone, and it starts the matching network call.
 * onPresenterAttach restores the saved request into the search view and radio group, wires the
 * fragment's listeners, sets up the recycler view and adapter, then applies the request. Each new
 * search or suggestions load cancels the previous callback, and detach cancels the current one.
 * Following-state events update the matching user in place and set userChanged, which makes detach
 * post a FeedPageEvent.
 */
package com.application.hunting.feed.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.x1_2;

import apicallback.BaseApiCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.search.enums.SearchFields;
import com.application.hunting.network.retrofit2.ArrayListCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.QueryCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SuggestedUsersPrefConsumer;
import com.application.hunting.utils.FlagHolder;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;

import feedevents.FeedPageEvent;
import events.FollowingStateEvent;

import app.followers.list.FollowersAdapter;

import java.util.ArrayList;

import presenter.LifecyclePresenter;

import search.SearchCallback;
import search.SearchLoadMoreListener;
import search.SearchRequest;
import search.UsersCallback;

public final class SearchPresenter extends LifecyclePresenter {

    /**
     * page and pageSize are sent with each query; applySearchRequest resets them to 0 and 10.
     */
    public int page;
    public int pageSize;
    /**
     * Callback of the latest request; it is cancelled before being replaced and on detach.
     */
    public UsersCallback callback;
    public SearchRequest lastRequest;
    /**
     * Set by any following-state event, so detach posts a FeedPageEvent.
     */
    public boolean userChanged;

    /**
     * A query is valid at three or more characters, and null counts as length 0: "ab" is invalid
     * and "abc" is valid.
     */
    public static boolean isValidQuery(SearchRequest request) {
        String query = request.query;
        int length = query == null ? 0 : query.length();
        return length >= 3;
    }

    /**
     * The query-field parameter comes from SearchFields and is null when no field is set. The
     * previous callback is cancelled first, so only the newest request's callback stays current.
     */
    public void searchUsers(SearchRequest request, boolean isLoadMore) {
        String query = request.query;
        SearchFields fields = request.fields;
        String queryParameter;
        if (fields != null) {
            queryParameter = fields.getSearchTypeParam();
        } else {
            queryParameter = null;
        }
        BaseApiCallback previousCallback = callback;
        if (previousCallback != null) {
            previousCallback.cancel2();
        }
        callback = new SearchCallback(this, isLoadMore);
        ((SearchFragment) view).recyclerView.setRefreshing(true);
        HuntingApiClient client = EasyhuntApp.apiClient;
        int currentPage = page;
        int currentPageSize = pageSize;
        UsersCallback currentCallback = callback;
        RequestExecutor.execute(new QueryCallable(client, currentPage, currentPageSize, query, queryParameter),
                client.buildCallbackRequest(currentCallback, true), currentCallback);
    }

    /**
     * Suggested users come from the list stored in AppPreferences, which both the callable and
     * SuggestedUsersPrefConsumer receive. Cancelling and the refresh indicator work as in
     * searchUsers.
     */
    public void loadSuggestedUsers(boolean isLoadMore) {
        BaseApiCallback previousCallback = callback;
        if (previousCallback != null) {
            previousCallback.cancel2();
        }
        callback = new UsersCallback(this, isLoadMore);
        ((SearchFragment) view).recyclerView.setRefreshing(true);
        HuntingApiClient client = EasyhuntApp.apiClient;
        UsersCallback currentCallback = callback;
        ArrayList suggestedUsers = AppPreferences.getSuggestedUsers();
        ConsumerCallbackRequest callbackRequest = new ConsumerCallbackRequest(client, currentCallback,
                new SuggestedUsersPrefConsumer(suggestedUsers), null);
        RequestExecutor.execute(new ArrayListCallable(client, suggestedUsers), callbackRequest, currentCallback);
    }

    /**
     * A valid query always searches. A short query shows suggested users if the previous request
     * was valid or there was none, and otherwise does nothing. For example, deleting from "abc" to
     * "ab" shows suggestions once, and deleting on to "a" does nothing because "ab" was already
     * invalid.
     */
    public void applySearchRequest(SearchRequest request) {
        if (hasView()) {
            // Every applied request restarts paging at page 0 with 10 users per page.
            page = 0;
            pageSize = 10;
            SearchPresenter$SearchAction action;
            if (isValidQuery(request)) {
                action = SearchPresenter$SearchAction.SEARCH;
            } else {
                // Show all users when the query is too short and the previous one was valid or absent
                boolean isShowAll;
                boolean isLastValid = lastRequest == null ? true : isValidQuery(lastRequest);
                boolean isCurrentValid = isValidQuery(request);
                if (isCurrentValid) {
                    isShowAll = false;
                } else {
                    isShowAll = isLastValid;
                }
                if (isShowAll) {
                    action = SearchPresenter$SearchAction.SHOW_ALL;
                } else {
                    action = SearchPresenter$SearchAction.DO_NOTHING;
                }
            }
            // lastRequest is updated before acting, ignored requests included, so the next call is
            // compared with this one.
            lastRequest = request;
            switch (action) {
                case DO_NOTHING:
                    break;
                case SEARCH:
                    ((SearchFragment) view).setAdapterMode(R.string.find_people_result);
                    searchUsers(request, false);
                    break;
                case SHOW_ALL:
                    ((SearchFragment) view).setAdapterMode(R.string.find_people_suggested);
                    loadSuggestedUsers(false);
                    break;
                case EMPTY_LIST:
                    ((SearchFragment) view).setAdapterMode(R.string.empty_string);
                    ((SearchFragment) view).setUsers(null, false, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With a view, the request is built from the live search text and the checked radio button;
     * without one, the saved request is returned.
     */
    public SearchRequest getCurrentRequest() {
        if (hasView()) {
            SearchFragment fragment = ((SearchFragment) view);
            String newQuery = fragment.searchView.getQuery().toString();
            int id = fragment.searchFieldsRadioGroup.getCheckedRadioButtonId();
            SearchFields fields = SearchFields.fromRadioButtonId(id);
            return new SearchRequest(newQuery, fields);
        } else {
            return AppPreferences.getSearchRequest();
        }
    }

    @Override
    public void onPresenterAttach() {
        if (hasView()) {
            // The query listener is removed while the saved text is restored, so setQuery does not
            // reach queryListener; it is reinstalled right after.
            SearchRequest request = AppPreferences.getSearchRequest();
            ((SearchFragment) view).searchView.setOnQueryTextListener(null);
            ((SearchFragment) view).searchView.setQuery(request.query, false);
            ((SearchFragment) view).searchView.setOnQueryTextListener(((SearchFragment) view).queryListener);
            x1_2.j(((SearchFragment) view).searchView, new FlagHolder(((SearchFragment) view).isLoggedIn()));
            SearchFields fields = request.fields;
            // Same pattern for the radio group. If the saved request has no field, the current
            // check is kept.
            if (fields != null) {
                ((SearchFragment) view).searchFieldsRadioGroup.setOnCheckedChangeListener(null);
                ((SearchFragment) view).searchFieldsRadioGroup.check(fields.getRadioButtonId());
            }
            ((SearchFragment) view).searchFieldsRadioGroup.setOnCheckedChangeListener(((SearchFragment) view).fieldsListener);
            ((SearchFragment) view).setRadioButtonsEnabled();
            ((SearchFragment) view).recyclerView.setLayoutManager(new LinearLayoutManager(((SearchFragment) view).getContext(), LinearLayoutManager.VERTICAL, false));
            ((SearchFragment) view).recyclerView.f();
            ((SearchFragment) view).recyclerView.setOnLoadMoreListener(new SearchLoadMoreListener(((SearchFragment) view)));
            // The adapter and sticky header decoration are installed only the first time; on a
            // later attach a FollowersAdapter is already set, so no second decoration is added.
            if (!(((SearchFragment) view).recyclerView.getAdapter() instanceof FollowersAdapter)) {
                ((SearchFragment) view).recyclerView.setAdapter(((SearchFragment) view).getAdapter());
                ((SearchFragment) view).recyclerView.m.addItemDecoration(((SearchFragment) view).adapterWrapper, -1);
            }
            // Applying the restored request at once reruns the saved search or suggestions when
            // the screen opens; with lastRequest still null, a short query shows suggestions.
            applySearchRequest(request);
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (callback != null) {
            callback.cancel2();
        }
        // FeedPageEvent is posted only if a following-state event arrived while this presenter was
        // registered.
        if (userChanged) {
            EasyhuntApp.eventBus.post(new FeedPageEvent());
        }
    }

    @Override
    public void clearView() {
        // hideViewProgress runs while view is still set. view is cleared after it.
        hideViewProgress();
        view = null;
    }

    /**
     * userChanged is set even without a view. The loop finds the first user with the event's id,
     * sets its new following state and refreshes only that row; with no match the list is
     * untouched.
     */
    public void onEventMainThread(FollowingStateEvent event) {
        userChanged = true;
        if (hasView()) {
            Long userId = event.userId;
            String state = event.followingState;
            FollowersAdapter adapter = ((SearchFragment) view).getAdapter();
            int position = -1;
            for (int i = 0; i < adapter.users.size(); i++) {
                if (userId.equals(((EHFeedUser) adapter.users.get(i)).getId())) {
                    EHFeedUser user = (EHFeedUser) adapter.users.get(i);
                    if (user != null) {
                        user.setFollowingState(state);
                    }
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onEnabledChanged(boolean isVisible) {
        // Login-dependent state is recomputed: the search view, the radio buttons, and every row
        // through a full data-set refresh.
        if (hasView()) {
            x1_2.j(((SearchFragment) view).searchView, new FlagHolder(((SearchFragment) view).isLoggedIn()));
            ((SearchFragment) view).setRadioButtonsEnabled();
            if (((SearchFragment) view).recyclerView != null && ((SearchFragment) view).recyclerView.getAdapter() != null) {
                ((SearchFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        attachLifecycle();
    }

    @Override
    public void onPause() {
        detachLifecycle();
    }

    /**
     * Any ApiErrorEvent or ExceptionEvent calls hideViewProgress, whichever request raised it.
     */
    public void onEventMainThread(ApiErrorEvent error) {
        hideViewProgress();
    }

    public void onEventMainThread(ExceptionEvent error) {
        hideViewProgress();
    }
}
