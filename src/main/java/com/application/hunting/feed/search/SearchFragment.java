/*
 * Searches users and shows either results or suggested users in a paged list with sticky headers.
 * onViewCreated binds the views and creates a SearchPresenter, which restores the saved query and
 * field choice, wires this fragment's query and field listeners, and installs the lazily built
 * FollowersAdapter. The presenter sends data back through setUsers, which either appends a page or
 * replaces the whole list, and through setAdapterMode, which sets the header title. The radio
 * buttons follow the login state, and the refresh indicator follows the presenter's requests.
 */
package com.application.hunting.feed.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import di.AppComponent;

import app.followers.list.FollowersAdapter;

import localization.StringProvider;

import presenter.ProgressListener;

import search.SearchFieldsListener;
import search.SearchFollowersListener;
import search.SearchQueryListener;

import sticky.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseMapFragment implements ProgressListener {

    /**
     * Both listeners are created with the fragment, so the presenter reinstalls the same instances
     * after it restores the query and radio selection.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(this);
    public final SearchFieldsListener fieldsListener = new SearchFieldsListener(this);

    @BindView(R.id.recycler_view)
    public UltimateRecyclerView recyclerView;
    @BindView(R.id.search_fields_radio_group)
    public RadioGroup searchFieldsRadioGroup;
    @BindView(R.id.name_radio_button)
    public RadioButton nameRadioButton;
    @BindView(R.id.search_view)
    public SearchView searchView;

    public FollowersAdapter adapter;
    public StickyHeaderDecoration adapterWrapper;
    public SearchPresenter presenter;
    public Unbinder unbinder;

    /**
     * The adapter is built only on the first call and later calls return the same instance, so the
     * sticky header wrapper and the data observer are created and registered once per fragment.
     */
    public FollowersAdapter getAdapter() {
        if (adapter == null) {
            FollowersAdapter followersAdapter = new FollowersAdapter();
            int state = EasyhuntApp.initState;
            // Dependencies are resolved from the app component
            AppComponent component = AppComponent.getInstance();
            Context context = (Context) component.contextProvider.get();
            StringProvider stringProvider = (StringProvider) component.stringProvider.get();
            followersAdapter.users = new ArrayList<>();
            followersAdapter.f();
            adapter = followersAdapter;
            // Stable ids tell RecyclerView that each user keeps the same item id across updates.
            adapter.setHasStableIds(true);
            adapterWrapper = new StickyHeaderDecoration(adapter);
            // The observer sits on the adapter itself, so it sees each notify call made by
            // setUsers and by the presenter.
            adapter.registerAdapterDataObserver(new SearchFollowersListener(this));
        }
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        SearchPresenter searchPresenter = new SearchPresenter();
        // Paging starts at zero; applySearchRequest sets page 0 and page size 10 before each
        // request anyway.
        searchPresenter.lastRequest = null;
        searchPresenter.pageSize = 0;
        searchPresenter.page = 0;
        searchPresenter.userChanged = false;
        searchPresenter.register();
        presenter = searchPresenter;
        searchPresenter.attach(this, getLifecycle());
        // Called right after attach, once the views are bound, so the presenter can restore state
        // into them.
        presenter.onPresenterAttach();
    }

    @Override
    public void hideProgress() {
        UltimateRecyclerView recyclerView = this.recyclerView;
        // recyclerView is null when the views are not bound, so hiding progress is then a no-op.
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * With append, a page is added after the existing users: with 10 users and 5 new ones, the
     * range inserted starts at 10 with count 5, and a null or empty page adds nothing. Otherwise
     * the list is replaced, and null becomes an empty list. isLastPage chooses which recycler view
     * call runs at the end.
     */
    public void setUsers(List data, boolean append, boolean isLastPage) {
        if (recyclerView != null) {
            if (append) {
                FollowersAdapter followersAdapter = getAdapter();
                if (data != null && data.size() > 0) {
                    int start = followersAdapter.users.size();
                    int count = data.size();
                    followersAdapter.users.addAll(data);
                    followersAdapter.notifyItemRangeInserted(start, count);
                }
            } else {
                FollowersAdapter followersAdapter = getAdapter();
                if (data == null) {
                    followersAdapter.users = new ArrayList<>();
                } else {
                    followersAdapter.users = data;
                }
                followersAdapter.f();
            }
            if (isLastPage) {
                recyclerView.f();
                return;
            }
            recyclerView.b();
        }
    }

    /**
     * The value is a string resource id that is stored as the header title; the presenter passes
     * ids such as R.string.find_people_result. It applies only while the recycler view holds a
     * FollowersAdapter.
     */
    public void setAdapterMode(int headerPosition) {
        if (recyclerView.getAdapter() instanceof FollowersAdapter) {
            FollowersAdapter adapter = (FollowersAdapter) recyclerView.getAdapter();
            adapter.headerTitleResId = headerPosition;
        }
    }

    /**
     * Each RadioButton child is enabled only when the user is logged in; other child views are
     * left unchanged.
     */
    public void setRadioButtonsEnabled() {
        boolean isLoggedIn = isLoggedIn();
        ViewGroup rd = searchFieldsRadioGroup;
        for (int i = 0, count = rd.getChildCount(); i < count; i++) {
            View view = rd.getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setEnabled(isLoggedIn);
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors reported to this ProgressListener are shown as a snackbar.
        showSnackbar(message, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            showProgress(false);
        }
    }
}
