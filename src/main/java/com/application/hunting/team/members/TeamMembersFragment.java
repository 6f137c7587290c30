/*
 * Shows the team's members, guests and dogs, each as a header plus a list, along with an invite
 * button and a no-network warning. onViewCreated binds views and builds a fresh presenter from the
 * logged user. loadData attaches that presenter to this fragment's lifecycle, so it relies on
 * onViewCreated having run. initSection creates a section's adapter once, and updateSection later
 * replaces its items in place. The invite button posts an InviteMemberEvent on the presenter's
 * event bus.
 */
package com.application.hunting.team.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.team.members.adapters.TeamMemberItem;
import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import presenter.ProgressListener;

import app.hunting.map.LazyLoadFragment;
import app.hunting.presenters.TeamMembersPresenter;

import h6.MemberAdapter;

import java.util.List;

import events.InviteMemberEvent;

public class TeamMembersFragment extends LazyLoadFragment implements ProgressListener {

    @BindView(R.id.members_header)
    public View membersHeader;

    @BindView(R.id.invite_member_button)
    public Button inviteMemberButton;

    @BindView(R.id.members_recycler_view)
    public RecyclerView membersRecyclerView;

    @BindView(R.id.guests_header)
    public View guestsHeader;

    @BindView(R.id.guests_recycler_view)
    public RecyclerView guestsRecyclerView;

    @BindView(R.id.dogs_header)
    public View dogsHeader;

    @BindView(R.id.dogs_recycler_view)
    public RecyclerView dogsRecyclerView;

    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;

    /**
     * Replaced each time the view is created, so it never outlives its view.
     */
    public TeamMembersPresenter presenter;
    public Unbinder unbinder;

    @Override
    public final void loadData() {
        // The presenter is attached before its attach hook runs, so the hook sees this fragment
        // and lifecycle.
        presenter.attach(this, getLifecycle());
        presenter.onPresenterAttach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_members, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onViewCreated. Unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        TeamMembersPresenter teamMembersPresenter = new TeamMembersPresenter();
        // Both loaded flags start false for every new presenter.
        teamMembersPresenter.membersLoaded = false;
        teamMembersPresenter.dogsLoaded = false;
        teamMembersPresenter.teamModel = AppPreferences.getLoggedUser();
        presenter = teamMembersPresenter;

        // super is called last, so anything the base method triggers already finds presenter set.
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick
    public void onClick(View view) {
        // Clicks from any other bound view are ignored.
        if (view.getId() != R.id.invite_member_button) {
            return;
        }
        presenter.eventBus.post(new InviteMemberEvent());
    }

    public static void updateSection(View header, RecyclerView recycler, List members) {
        // A null or empty list hides both header and list. One or more entries shows both.
        boolean hasItems = members != null && members.size() > 0;
        header.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Items are replaced only when the adapter is a MemberAdapter, as initSection installs.
        // Otherwise only visibility changes.
        if (adapter instanceof MemberAdapter) {
            MemberAdapter memberAdapter = (MemberAdapter) adapter;
            memberAdapter.items = TeamMemberItem.getListFrom(members);
            memberAdapter.notifyDataSetChanged();
        }
        recycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    public final void initSection(View header, RecyclerView recycler, List members) {
        boolean hasItems = members != null && members.size() > 0;
        header.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        List memberItems = TeamMemberItem.getListFrom(members);
        TeamMembersPresenter presenter = this.presenter;
        // Every row uses the item_icon_title_buttons layout with TeamMemberViewHolder, and the
        // adapter keeps a reference to the presenter.
        MemberAdapter adapter = new MemberAdapter(memberItems, R.layout.item_icon_title_buttons, TeamMemberViewHolder.class);
        adapter.presenter = presenter;

        // A vertical, non-reversed list.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        recycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    public final void updateInviteButton() {
        boolean isGuest = AppPreferences.hasGuestRole();
        boolean isPremium = presenter.isPremiumUser();
        inviteMemberButton.setVisibility(isGuest ? View.GONE : View.VISIBLE);
        // The button is enabled only for premium users.
        inviteMemberButton.setEnabled(isPremium);
        // For guests the button is hidden and the members header is left unchanged. Everyone else
        // always sees the header.
        if (!isGuest)
            membersHeader.setVisibility(View.VISIBLE);
    }

    public final void updateNetworkWarning() {
        // The warning appears only when all three lists pass f0_2.h and the user is not premium.
        boolean showWarning = f0_2.h(presenter.members) && f0_2.h(presenter.guests) &&
                              f0_2.h(presenter.dogs)    && !presenter.isPremiumUser();
        noNetworkConnectionWarning.setVisibility(showWarning ? View.VISIBLE : View.GONE);
    }

}
