/*
 * Callback for a team switch; errors are reported under "Team switching" through
 * ErrorForwardingPresenter. On success it clears the thumbnail cache and hides progress. If a view
 * is attached, it rebuilds the pager around the saved tab. For premium users it then restarts
 * position tracking and syncs positions on the io scheduler.
 */
package app.team;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import cache.ThumbnailManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

import java.util.ArrayList;

import presenter.BasePresenter;
import presenter.ErrorForwardingPresenter;

import app.map.location.TrackingController;

import io.reactivex.Scheduler;

public final class TeamSwitchTask extends ErrorForwardingPresenter {
	public final TeamPresenter presenter;

	public TeamSwitchTask(TeamPresenter presenter) {
		super(presenter, "Team switching");
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(Object team) {
		UsernameAndPasswordLogin$Response.Team team2 = (UsernameAndPasswordLogin$Response.Team)team;
		ThumbnailManager.reset();
		EHRoomDB eHRoomDB = EHRoomDB.getInstance();
		BasePresenter presenter = this.presenter;
		presenter.hideViewProgress();
		if (presenter.hasView()) {
			TeamFragment teamFragment = (TeamFragment)presenter.view;
			int id = team2.getId();
			String defaultStr = AppPreferences.prefs.getString("teamNavigationTabPref", null);
			TeamNavigationTabs tab = TeamNavigationTabs.fromString(defaultStr);
			boolean tabAvailable = TeamPresenter.isTabAvailable(tab);
			// As in TeamPresenter, a tab the role hides is replaced by the default tab and the
			// preference is updated.
			if (!tabAvailable) {
				tab = TeamNavigationTabs.getDefault();
				AppPreferences.prefs.edit().putString("teamNavigationTabPref", tab.name()).apply();
			}
			TeamPagerAdapter teamPagerAdapter = teamFragment.navigator;
			// Pages created during the jump are blank, so no old-team fragment is built for the
			// new position.
			teamPagerAdapter.tabsEnabled = false;
			ViewPager teamViewPager = teamFragment.teamViewPager;
			TeamTabChangeListener onPageChangeListener = teamFragment.tabListener;
			// tabListener, which writes the tab preference, comes out before the jump
			// and is added back afterwards. Keep that order around setCurrentItem.
			teamViewPager.removeOnPageChangeListener(onPageChangeListener);
			int position = tab.getPosition();
			teamFragment.teamViewPager.setCurrentItem(position);
			teamFragment.teamViewPager.addOnPageChangeListener(teamFragment.tabListener);
			TeamPagerAdapter teamPagerAdapter2 = teamFragment.navigator;
			// Re-enabling tabs and notifying makes the pager drop its pages (POSITION_NONE) and
			// build real fragments for the new team.
			teamPagerAdapter2.tabsEnabled = true;
			teamPagerAdapter2.notifyDataSetChanged();
			teamFragment.setupTabIcons();
			teamFragment.updateCalendarBadge();
		}
		TrackingController trackingController = TrackingController.getInstance();
		long initialDelayMillis = TrackingController.initialDelayMillis;
		boolean premium = AppPreferences.isUserPremium();
		if (premium) {
			// The timer is stopped before the flags are reset and restarted last. The reset marks
			// tracking as active with no upload in progress, the timer as armed, positions as
			// unsynced and tracking as not paused.
			trackingController.stopTimer();
			trackingController.trackingActive.set(true);
			trackingController.uploadInProgress.set(false);
			trackingController.timerArmed.set(true);
			trackingController.positionsSynced.set(false);
			trackingController.paused.set(false);
			// The sync runs on Schedulers.io() through a Completable that is subscribed without an
			// observer; it is not awaited, and errors go to RxJavaPlugins' global handler.
			Runnable task = () -> {
				trackingController.syncPositions();
			};
			Scheduler scheduler = Schedulers.io();
			CompletableFromRunnable runnable = new CompletableFromRunnable(task);
			ObjectHelper.requireNonNull(scheduler, "scheduler is null");
			new CompletableSubscribeOn(runnable, scheduler).subscribe();
			// The timer starts right away with the initial delay, while the sync may still be
			// running. Non-premium users keep their tracking state unchanged.
			trackingController.startTimer(initialDelayMillis);
		}
	}
}
