/*
 * Page listener for the team pager. On each page selection it marks each tab's custom view
 * activated when the tab is available for the user's role and deactivated otherwise. It then saves
 * the selected tab's name in teamNavigationTabPref, the preference that TeamPresenter and
 * TeamSwitchTask read to reopen that tab. Scroll events are ignored, in both the
 * PageChangeListener order and the ViewPager order of their arguments.
 */
package app.team;

import android.view.View;

import com.application.hunting.AppPreferences;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

import androidx.viewpager.widget.ViewPager;

import app.pager.compat.PageChangeListener;

public final class TeamTabChangeListener implements PageChangeListener, ViewPager.OnPageChangeListener {
	public final TeamFragment team;

	public TeamTabChangeListener(TeamFragment team) {
		this.team = team;
	}

	@Override
	public final void onPageScrolled(float positionOffset, int positionOffsetPixels, int index) {
	}

	/**
	 * The ViewPager's own order of the scroll arguments; nothing to do either.
	 */
	@Override
	public final void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int index) {
		TeamFragment teamFragment = team;
		int i = 0;
		while (true) {
			TabLayout.Tab tab;
			// The tab count is read again on every pass. Tabs without a custom view are skipped.
			int tabCount = teamFragment.teamMenuTabLayout.getTabCount();
			if (i >= tabCount) {
				break;
			}
			TabLayout tabLayout = teamFragment.teamMenuTabLayout;
			tab = tabLayout.getTabAt(i);
			if (tab != null && tab.getCustomView() != null) {
				TeamNavigationTabs teamNavigationTabs = TeamNavigationTabs.fromPosition(i);
				boolean present = TeamPresenter.isTabAvailable(teamNavigationTabs);
				View tabView = tab.getCustomView();
				tabView.setActivated(present);
			}
			i++;
		}
		TeamNavigationTabs teamNavigationTabs = TeamNavigationTabs.fromPosition(index);
		// This write runs on every selection, including setCurrentItem calls made in code, so
		// TeamPresenter and TeamSwitchTask detach this listener around their jumps.
		AppPreferences.prefs.edit().putString("teamNavigationTabPref", teamNavigationTabs.name()).apply();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
