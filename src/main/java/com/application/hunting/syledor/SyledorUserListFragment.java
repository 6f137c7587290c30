/*
 * Shows two vertical lists, users through a UserSearchAdapter and the saved teams from TeamUtils,
 * under a SearchView whose queries go to a SearchQueryListener. searchFilter, a UserListPresenter
 * that starts with two empty strings and an empty list, is attached to the lifecycle when the view
 * is created. The next action calls its leaveConversation. refreshMenu reapplies the
 * login-dependent state: the next action in the toolbar, the search view's flag and a redraw of
 * the team list.
 */
package com.application.hunting.syledor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x1_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.FlagHolder;
import com.application.hunting.utils.TeamUtils;

import di.AppComponent;

import java.util.ArrayList;

import syledor.menu.SearchQueryListener;
import syledor.menu.TeamSelectionListener;
import syledor.menu.UserSelectionListener;
import syledor.menu.UserListPresenter;

import app.syledor.ui.TeamAdapter;
import app.syledor.ui.UserSearchAdapter;

import app.hunting.map.BaseMapFragment;

import views.UserListView;

/**
 * User and team picker with a search box. It reacts to login-state changes through refreshMenu.
 */
public class SyledorUserListFragment extends BaseMapFragment implements UserListView {

    public Unbinder unbinder;
    public Menu menu;
    /**
     * Created once with the fragment and installed again on each new SearchView in onViewCreated.
     */
    public final SearchQueryListener queryListener = new SearchQueryListener(this);
    public UserListPresenter searchFilter = new UserListPresenter("", "", new ArrayList<>());
    @BindView(R.id.syledor_users_recycler_view)
    public RecyclerView syledorUsersRecyclerView;
    @BindView(R.id.syledor_teams_recycler_view)
    public RecyclerView syledorTeamsRecyclerView;
    @BindView(R.id.search_view)
    public SearchView searchView;
    @BindView(R.id.users_text_view)
    public TextView usersTextView;
    @BindView(R.id.searching_text_view)
    public TextView searchingTextView;
    @BindView(R.id.teams_text_view)
    public TextView teamsTextView;
    public UserSearchAdapter usersAdapter;
    public TeamAdapter teamsAdapter;

    public SyledorUserListFragment() {
        AppComponent.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu, and with it the next action, to be used.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send_conversation, menu);
        navigationManager.localizeMenu(menu);
        // Kept so refreshMenu can refresh the toolbar later; it stays null until the menu is
        // built.
        this.menu = menu;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = false;
        switch (item.getItemId()) {
            case R.id.action_next: {
                // The next action always reports the selection as handled.
                searchFilter.leaveConversation();
                retval = true;
                break;
            }
        }
        return retval;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Ignores the menu argument and updates the toolbar's action_next item directly, passing
        // the current login state.
        DrawableUtils.updateToolbarItem(getToolbar(), R.id.action_next, true, isLoggedIn());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syledor_user_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        syledorUsersRecyclerView.setLayoutManager(new LinearLayoutManager(syledorUsersRecyclerView.getContext(), RecyclerView.VERTICAL, false));

        usersAdapter = new UserSearchAdapter(new UserSelectionListener(this));
        usersAdapter.setHasStableIds(true);
        syledorUsersRecyclerView.setAdapter(usersAdapter);

        syledorTeamsRecyclerView.setLayoutManager(new LinearLayoutManager(syledorTeamsRecyclerView.getContext(), RecyclerView.VERTICAL, false));

        // The team list is read from the saved teams once per view creation, so later changes show
        // only after the adapter gets new data.
        teamsAdapter = new TeamAdapter(TeamUtils.getSavedTeams(), new TeamSelectionListener(this));
        teamsAdapter.setHasStableIds(true);
        syledorTeamsRecyclerView.setAdapter(teamsAdapter);

        // searchFilter is assigned at construction, so this branch attaches it and notifies it
        // each time a view is created.
        if (searchFilter != null) {
            this.searchFilter.attach(this, getLifecycle());
            searchFilter.onPresenterAttach();
        }

        searchView.setOnQueryTextListener(queryListener);
        boolean isLoggedIn = isLoggedIn();
        // The search view's flag is set from the login state here and again in refreshMenu.
        x1_2.j(searchView, new FlagHolder(isLoggedIn));
    }

    @Override
    public void refreshMenu() {
        Menu menu = this.menu;
        if (menu != null) {
            // The menu saved in onCreateOptionsMenu allows the toolbar to be refreshed outside the
            // normal menu callbacks; before that menu exists the step is skipped.
            onPrepareOptionsMenu(menu);
        }
        boolean isLoggedIn = isLoggedIn();
        x1_2.j(searchView, new FlagHolder(isLoggedIn));

        // teamsAdapter is null until onViewCreated, so a refresh before then skips the redraw.
        RecyclerView.Adapter adapter = teamsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
