/*
 * Lists hunter roles in a RecyclerView through a RoleAdapter, with the role stored under
 * hunterRolePref marked as the current one. The role list is fetched once per fragment and shared
 * with onEnabledChanged, which rebuilds the adapter's items from it. The loading indicator is
 * shown on resume and hidden on pause.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.UserPosition$HunterRole;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;

import app.hunting.map.BaseMapFragment;

import selection.SelectionHandler;

import app.menu.RoleAdapter;

import app.selection.SelectionAdapter;

/**
 * Fragment used for choosing the hunter role.
 */
public class RoleFragment extends BaseMapFragment {

    /**
     * Package-private rather than private so that RoleFragment_ViewBinding, in the same package,
     * can assign it.
     */
    @BindView(R.id.roles_recycler_view)
    RecyclerView rolesRecyclerView;
    /**
     * Fetched once when the fragment is constructed. The same list feeds the adapter and
     * onEnabledChanged.
     */
    public final List<UserPosition$HunterRole> hunterRoles = UserPosition$HunterRole.getHunterRoles();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role, container, false);
    }

    /**
     * Set in onViewCreated and released in onDestroy rather than onDestroyView.
     */
    public Unbinder unbinder;

    // Releases the view bindings.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        showLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Reads the stored role name, defaulting to BEATER's string when unset. It converts the
        // name back to a role and uses its index as the initially selected entry.
        int currentRole = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref", UserPosition$HunterRole.BEATER.toString())).getIndex();
        SelectionAdapter selectionAdapter = new RoleAdapter(this, hunterRoles, currentRole, new SelectionHandler());
        selectionAdapter.showDelimiters = false;
        RecyclerViewUtils.setLinearLayout(1, rolesRecyclerView);
        rolesRecyclerView.setAdapter(selectionAdapter);
    }

    @OnClick
    public void onButtonClick(View view) {
    }

    /**
     * Acts only when the adapter is a RoleAdapter. It resets the adapter's objects to hunterRoles,
     * builds one display item per role with createItem, and redraws the whole list.
     */
    @Override
    public final void onEnabledChanged(boolean isVisible) {
        if (rolesRecyclerView.getAdapter() instanceof RoleAdapter) {
            RoleAdapter adapter = (RoleAdapter) rolesRecyclerView.getAdapter();
            adapter.objects = hunterRoles;
            ArrayList displayItems = new ArrayList<>();
            for (UserPosition$HunterRole role : hunterRoles) {
                displayItems.add(adapter.createItem(role));
            }
            adapter.items = displayItems;
            adapter.notifyDataSetChanged();
        }
    }
}
