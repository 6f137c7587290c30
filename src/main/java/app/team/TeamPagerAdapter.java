/*
 * Supplies one page per TeamNavigationTabs value. While tabsEnabled is false every page is a blank
 * Fragment; otherwise the tab at the position decides which fragment is created. getItemPosition
 * always reports POSITION_NONE, so notifyDataSetChanged rebuilds every page. TeamSwitchTask relies
 * on this: it disables tabs, jumps to a page, then re-enables and notifies.
 */
package app.team;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.team.reports.HuntingReportListFragment;

import app.feed.FeedListFragment;

import app.hunting.map.BaseMapFragment;

public final class TeamPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Starts false. TeamPresenter sets it to true before calling setAdapter, and TeamSwitchTask
	 * turns it off and back on around a page jump.
	 */
	public boolean tabsEnabled;

	public TeamPagerAdapter(FragmentManager navigator) {
		super(navigator);
	}

	@Override
	public final int getCount() {
		return TeamNavigationTabs.values().length;
	}

	@Override
	public final int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged the pager discards each
		// page and calls getItem again, which picks up a changed tabsEnabled.
		return -2;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment layer;
		if (!tabsEnabled) {
			layer = new Fragment();
		} else {
			TeamNavigationTabs tab = TeamNavigationTabs.fromPosition(position);
			switch (tab) {
			case FEED:
				BaseMapFragment feedListFragment = new FeedListFragment();
				feedListFragment.ensureArguments();
				layer = feedListFragment;
				break;
			case MEMBERS:
				layer = new TeamMembersFragment();
				break;
			case GUEST_CODES:
				layer = new GuestCodesFragment();
				break;
			case REPORTS:
				layer = new HuntingReportListFragment();
				break;
			case CALENDAR:
				layer = new CalendarFragment();
				break;
			// Blank fallback for any tab value without its own case.
			default:
				layer = new Fragment();
				break;
			}
		}
		return layer;
	}
}
