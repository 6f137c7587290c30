/*
 * Rebuilds the following list from local storage on each data change event. Stored users whose
 * following state is follow or unfollow are split into the adapter's following and
 * stopped-following lists. These are then turned into a flat list of section and row pairs that
 * the adapter displays. Swipe refresh is enabled only while logged in, and SectionType turns the
 * section number of a pair back into its kind.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;

import app.hunting.dbupdate.AnimalRepository;
import de.greenrobot.dao.query.QueryBuilder;
import events.DataChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment
extends BaseFollowFragment {

  public FollowingAdapter adapter;

  @Override
  public final void setUpViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    adapter = new FollowingAdapter(this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void setUpListeners() {
    swipeRefresh.setOnRefreshListener(new FollowingRefreshListener(this));
    refreshFollowers();
  }

  @Override
  public final void loadFollowers() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void refreshFollowers() {
    swipeRefresh.setEnabled(isLoggedIn());
  }


  public void onEventMainThread(DataChangedEvent dataChangedEvent) {
    /** Get the followed users. */
    DaoMaster daoMaster = new DaoMaster(AnimalRepository.getOpenHelper().getReadableDatabase());
    DaoSession daoSession = daoMaster.newSession();
    EHFeedUserDao userDao = daoSession.getEHFeedUserDao();
    QueryBuilder<EHFeedUser> qb = userDao.queryBuilder();
    // Only follow and unfollow states are read, ordered by first then last name, so each list
    // comes out alphabetical.
    qb.where(qb.or(EHFeedUserDao.Properties.FollowingState.eq(EHFeedUser.FeedFollowerState.FOLLOW),
        EHFeedUserDao.Properties.FollowingState.eq(EHFeedUser.FeedFollowerState.UNFOLLOW))
    ).orderAsc(EHFeedUserDao.Properties.FirstName).orderAsc(EHFeedUserDao.Properties.LastName);
    List<EHFeedUser> followers = qb.list();

    // Both lists are cleared before filling so each event starts fresh; the contains checks keep a
    // user repeated in the result from appearing twice.
    adapter.following.clear();
    adapter.stoppedFollowing.clear();
    for (EHFeedUser follower : followers) {
      switch (follower.getEnumFollowingState()) {
        case FOLLOW: {
          if (!adapter.following.contains(follower)) {
            adapter.following.add(follower);
          }
          break; }

        case UNFOLLOW: {
          if (!adapter.stoppedFollowing.contains(follower)) {
            adapter.stoppedFollowing.add(follower);
          }
          break; }
      }
    }

    /** Update the current section arrays. */
    FollowingAdapter fa = adapter;
    final ArrayList<IntPair> array = fa.items;
    final ArrayList<EHFeedUser> stopFollowing = fa.stoppedFollowing;
    final ArrayList<?> iFollowing = fa.following;

    /** Refresh the array indexes. */
    if (array == null) {
      // A missing items list is created here, so the code below can add to fa.items in both
      // branches.
      fa.items = new ArrayList<IntPair>();
    } else {
      array.clear();
    }

    /** No results. */
    if ((iFollowing == null || iFollowing.isEmpty()) &&
        ((stopFollowing == null) || stopFollowing.isEmpty())) {
      // The single -10 pair stands for the empty view, which SectionType maps to EMPTY_VIEW.
      fa.items.add(new IntPair(-10, -10));
    } else {

      /** Followed users first, then the ones no longer followed. */
      if (iFollowing != null && !iFollowing.isEmpty()) {
        // Each section is a row 0 header pair followed by rows 1 to n; with two followed users and
        // one stopped, items holds (3,0),(3,1),(3,2),(4,0),(4,1).
        fa.items.add(new IntPair(3, 0));
        for (int row = 1; row <= iFollowing.size(); row++) {
          fa.items.add(new IntPair(3, row));
        }
      }

      if (stopFollowing != null && !stopFollowing.isEmpty()) {
        fa.items.add(new IntPair(4, 0));
        for (int row = 1; row <= stopFollowing.size(); row++) {
          fa.items.add(new IntPair(4, row));
        }
      }
    }

    /** Hide the loading layout. */
    fa.fragment.loadingLayout.setVisibility(View.INVISIBLE);
    adapter.notifyDataSetChanged();
  }

  /**
   * The indexes for the sections of the following RecyclerView.
   */
  public static enum SectionType {
    FOLLOWING,
    STOPPED_FOLLOWING, EMPTY_VIEW;

    /**
     * Section 3 and any unlisted value give FOLLOWING, 4 gives STOPPED_FOLLOWING and -10 gives the
     * empty view, matching the pairs built above.
     */
    public static SectionType forIndexPathSection(int sec) {
      switch (sec) {
        case -10:
          return EMPTY_VIEW;

        case 4:
          return STOPPED_FOLLOWING;

        default:
        case 3:
          return FOLLOWING;
      }
    }
  }
}
