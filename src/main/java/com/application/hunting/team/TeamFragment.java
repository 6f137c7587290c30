/*
 * Drives a team screen: a spinner over the user's saved teams, a tab layout of icon tabs, a view
 * pager, and an unread badge on the calendar tab. Each view creation binds the annotated views and
 * attaches a fresh TeamPresenter holding the saved teams sorted by TeamComparator; onDestroyView
 * unbinds and detaches it again. selectTeam, setupTabIcons and updateCalendarBadge use the bound
 * views, which are set only between those two calls. Error messages appear as a snackbar.
 */
package com.application.hunting.team;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.x1_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.TeamComparator;
import com.application.hunting.utils.TeamUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import app.push.messaging.UnreadCounters;

import app.hunting.map.BaseMapFragment;

import app.team.TeamEventListener;
import app.team.TeamSpinnerSetupTask;
import app.team.TeamTabChangeListener;
import app.team.TeamPagerAdapter;
import app.team.TeamPresenter;

import app.dialogs2.TabClickListener;

import androidx.core.content.ContextCompat;

import adapters.SpinnerItemAdapter;

public class TeamFragment extends BaseMapFragment {

    @BindView(R.id.calendar_tab_badge)
    public TextView calendarTabBadge;
    public Unbinder unbinder;
    public TeamPresenter presenter;
    public TeamPagerAdapter navigator;
    @BindView(R.id.team_menu_tab_layout)
    public TabLayout teamMenuTabLayout;
    @BindView(R.id.team_spinner)
    public Spinner teamSpinner;
    @BindView(R.id.team_view_pager)
    public ViewPager teamViewPager;
    /**
     * Created with the fragment itself, so it exists before any view does and outlives view
     * recreation.
     */
    public final TeamTabChangeListener tabListener = new TeamTabChangeListener(this);

    /**
     * Finds the list position of the team whose id equals the argument, defaulting to 0 when none
     * matches, then fills the spinner with one title per non-null team and selects that position
     * without animation. For ids [5, 9, 12], an argument of 9 gives position 1 and 7 gives 0.
     */
    public final void selectTeam(int pageAndMapHeight) {
        int position = 0;
        ArrayList<UsernameAndPasswordLogin$Response.Team> teams = this.presenter.teams;
        for (UsernameAndPasswordLogin$Response.Team team : teams) {
            if (team.getId() == pageAndMapHeight) {
                position = teams.indexOf(team);
                break;
            }
        }
        Spinner spinner = this.teamSpinner;
        ArrayList arrayList = new ArrayList();
        for (UsernameAndPasswordLogin$Response.Team team : teams) {
            if (team != null) {
                arrayList.add(TeamUtils.buildTeamTitle(team));
            }
        }
        SpinnerItemAdapter teamSpinnerAdapter = new SpinnerItemAdapter(spinner, arrayList);
        teamSpinnerAdapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
        this.teamSpinner.setAdapter(teamSpinnerAdapter);
        this.teamSpinner.setSelection(position, false);
        // With zero or one team there is nothing to switch to, so the spinner is made inert.
        if (teams.size() < 2) {
            this.teamSpinner.setEnabled(false);
            this.teamSpinner.setClickable(false);
        }
        // The setup task is queued on the spinner's message queue, so it runs after this method
        // returns and the selection above is already in place.
        this.teamSpinner.post(new TeamSpinnerSetupTask(this));
    }

    /**
     * Builds a custom view for every tab: a tinted, optionally inset and resized icon, marked
     * activated when the presenter reports the tab available. Does nothing while the fragment has
     * no context.
     */
    public final void setupTabIcons() {
        if (getContext() != null) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.m_icon_size);
            for (int position = 0; position < this.teamMenuTabLayout.getTabCount(); position++) {
                com.google.android.material.tabs.TabLayout.Tab rec = this.teamMenuTabLayout.getTabAt(position);
                if (rec != null) {
                    TeamNavigationTabs fromPosition = TeamNavigationTabs.fromPosition(position);
                    boolean available = TeamPresenter.isTabAvailable(fromPosition);
                    Context context = getContext();
                    int tabIconResId = fromPosition.getTabIconResId();
                    // SRC_IN with the selector color state list recolors the icon's shape per view
                    // state instead of keeping its own colors.
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                    Drawable icon = BitmapUtils.getDrawable(context, tabIconResId);
                    if (icon != null) {
                        if (mode != null) {
                            icon.setTintMode(mode);
                        }
                        icon.setTintList(ContextCompat.getColorStateList(context,
                                R.color.feed_tab_foreground_selector));
                    }
                    int tabIconPadding = fromPosition.getTabIconPadding();
                    if (tabIconPadding != 0) {
                        icon = new InsetDrawable(icon, tabIconPadding);
                    }
                    Drawable resizeDrawable = BitmapUtils.resizeDrawable(icon, -1, dimensionPixelSize);
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_navigation_tab, null);
                    // -1 in both directions is MATCH_PARENT, letting the custom view fill the tab.
                    inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    inflate.setActivated(available);
                    ((ImageView) inflate.findViewById(R.id.icon_image_view)).setImageDrawable(resizeDrawable);
                    if (!available) {
                        inflate.setOnClickListener(new TabClickListener(1, this));
                    }
                    rec.setCustomView(inflate);
                }
            }
        }
    }

    /**
     * Shows zero when logged out, otherwise the unread count of the current counter, and hands it
     * with the badge view to x1_2.m.
     */
    public final void updateCalendarBadge() {
        UnreadCounters instance = UnreadCounters.getInstance();
        boolean isLoggedIn = isLoggedIn();
        int unreadCount = 0;
        if (isLoggedIn) {
            unreadCount = UnreadCounters.unreadCountOf(instance.currentCounter);
        }
        x1_2.m(this.calendarTabBadge, unreadCount);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_team, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Unbinding resets the bound view fields, then the presenter made in onViewCreated drops
        // this view and is detached, so the next onViewCreated starts with a new one.
        super.onDestroyView();
        this.unbinder.unbind();
        this.presenter.clearView();
        this.presenter.detach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.unbinder = ButterKnife.bind(this, view);
        if (getUserVisibleHint()) {
            showProgress(false);
        }
        TeamPresenter teamPresenter = new TeamPresenter();
        teamPresenter.teams = TeamUtils.getSavedTeams();
        Collections.sort(teamPresenter.teams, new TeamComparator());
        teamPresenter.attachLifecycle();
        teamPresenter.register();
        // presenter and view are both set before onPresenterAttach, so any call back into this
        // fragment that reads this.presenter, such as selectTeam, finds it.
        this.presenter = teamPresenter;
        teamPresenter.view = this;
        teamPresenter.onPresenterAttach();
    }

    @Override
    public final void showErrorMessage(String message) {
        showSnackbar(message, true);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility may change before or after the view exists, so both this and onViewCreated
        // hide the progress when the fragment is visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            showProgress(false);
        }
    }
}
