/*
 * Shows a vertical list of the entries from AnimalRepository.getAll in a FollowersAdapter, whose
 * FollowersCallbacks is built from the same list. Views are bound in onViewCreated and unbound in
 * onDestroyView. The click handler bound by the view binding has an empty body.
 */
package com.application.hunting.team.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.fragments.feed.FollowersCallbacks;

import teamui.FollowersAdapter;

import app.hunting.dbupdate.AnimalRepository;

import java.util.List;

import app.dialogs2.RecyclerViewUtils;

public class UserListFragment extends Fragment {

    @BindView(R.id.users_recycler_view)
    RecyclerView usersRecyclerView;

    /**
     * Set in onViewCreated, and onDestroyView needs it set.
     */
    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_team_member_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        // The list is loaded again each time the view is created.
        List users = AnimalRepository.getAll();
        // The adapter and the callbacks receive the same list reference.
        FollowersAdapter usersAdapter = new FollowersAdapter(users, -1, new FollowersCallbacks(users));

        RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, usersRecyclerView);
        usersRecyclerView.setAdapter(usersAdapter);
    }

    @OnClick
    public void onButtonClick(View view) {

    }

}
