/*
 * Presenter for TeamFragment. On attach it restores the saved tab, falling back to the default tab
 * when the user's role hides it, and selects the current team. It then installs a
 * TeamPagerAdapter, jumps to the saved tab and links the tab layout. FeedEvent and
 * CountersChangedEvent refresh the calendar badge. It holds the team list read by
 * TeamSpinnerItemListener and the pending TeamSwitchTask, which is replaced on each new spinner
 * pick and cancelled on detach.
 */
package app.team;

import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.application.hunting.AppPreferences;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import apicallback.BaseApiCallback;

import app.push.messaging.FeedEvent;
import messaging.CountersChangedEvent;

import presenter.BasePresenter;

public final class TeamPresenter extends BasePresenter implements TeamEventListener {
	public ArrayList teams;
	public TeamSwitchTask subscription;

	/**
	 * Only GUEST_CODES and REPORTS depend on the role, and both are hidden for guests. For
	 * example, a guest whose saved tab is REPORTS is sent to the default tab.
	 */
	public static boolean isTabAvailable(TeamNavigationTabs tab) {
		boolean contains;
		switch (tab) {
		case GUEST_CODES:
		case REPORTS:
			contains = !AppPreferences.hasGuestRole();
			return contains;
		default:
			return true;
		}
	}

	@Override
	public final void onPresenterAttach() {
		if (hasView()) {
			int teamId = AppPreferences.getTeamId();
			String tabStr = AppPreferences.prefs.getString("teamNavigationTabPref", null);
			TeamNavigationTabs tab = TeamNavigationTabs.fromString(tabStr);
			boolean tabAvailable = isTabAvailable(tab);
			// The fallback is written back, so later reads of the preference already get an
			// available tab.
			if (!tabAvailable) {
				tab = TeamNavigationTabs.getDefault();
				AppPreferences.prefs.edit().putString("teamNavigationTabPref", tab.name()).apply();
			}
			TeamFragment teamFragment = (TeamFragment)view;
			teamFragment.selectTeam(teamId);
			// tabsEnabled is set before setAdapter, so the first pages created are the real tab
			// fragments, not blanks.
			TeamPagerAdapter teamPagerAdapter = new TeamPagerAdapter(teamFragment.getFragmentManager());
			teamPagerAdapter.tabsEnabled = true;
			teamFragment.navigator = teamPagerAdapter;
			teamFragment.teamViewPager.setAdapter(teamPagerAdapter);
			// Keeps one page on each side of the current one alive.
			teamFragment.teamViewPager.setOffscreenPageLimit(1);
			ViewPager viewPager = teamFragment.teamViewPager;
			TeamTabChangeListener onPageChangeListener = teamFragment.tabListener;
			// As in TeamSwitchTask, tabListener is removed before setCurrentItem and
			// added back afterwards.
			viewPager.removeOnPageChangeListener(onPageChangeListener);
			int position = tab.getPosition();
			teamFragment.teamViewPager.setCurrentItem(position);
			teamFragment.teamViewPager.addOnPageChangeListener(teamFragment.tabListener);
			TabLayout teamMenuTabLayout = teamFragment.teamMenuTabLayout;
			ViewPager teamViewPager = teamFragment.teamViewPager;
			// setupWithViewPager fills the tabs from the pager adapter, so tab icons are applied
			// only after it.
			teamMenuTabLayout.setupWithViewPager(teamViewPager);
			teamFragment.setupTabIcons();
			teamFragment.updateCalendarBadge();
		}
	}

	@Override
	public void onEventMainThread(FeedEvent event) {
		// Events arriving while no view is attached are dropped; the badge is next refreshed on
		// attach or on a later event.
		if (hasView()) {
			TeamFragment teamFragment = (TeamFragment)view;
			teamFragment.updateCalendarBadge();
		}
	}

	/** A counter was lowered on the server (opening the calendar marks its events read): the badge follows it. */
	public void onEventMainThread(CountersChangedEvent event) {
		if (hasView()) {
			((TeamFragment) view).updateCalendarBadge();
		}
	}

	@Override
	public final void onEnabledChanged(boolean visible) {
		if (hasView()) {
			int teamId = AppPreferences.getTeamId();
			TeamFragment teamFragment = (TeamFragment)view;
			Spinner teamSpinner = teamFragment.teamSpinner;
			teamSpinner.setOnItemSelectedListener(null);
			teamFragment.selectTeam(teamId);
			teamFragment = (TeamFragment)view;
			teamFragment.updateCalendarBadge();
		}
	}

	@Override
	public final void detach() {
		super.detach();
		detachLifecycle();
		// A pending team switch is cancelled and the reference dropped, so its success path no
		// longer runs for this presenter.
		BaseApiCallback teamSwitchTask = subscription;
		if (teamSwitchTask != null) {
			teamSwitchTask.cancel2();
			subscription = null;
		}
	}

	@Override
	public final void clearView() {
		// Progress is hidden while view is still set, before the reference is cleared.
		hideViewProgress();
		view = null;
	}
}
