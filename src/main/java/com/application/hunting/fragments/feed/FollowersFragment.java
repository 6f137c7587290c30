/*
 * Keeps the followers list in step with local storage. On each data change event it reads the
 * stored users whose follower state is follow or blocked, and splits them into the adapter's
 * followers and denied lists. It then rebuilds the sections and requests fresh data for the stored
 * feed profile. A follower id event arms a one-time check, so the next rebuild offers to follow
 * back that user if they are not yet followed. Swipe refresh is enabled only while logged in.
 */
package com.application.hunting.fragments.feed;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongLookupCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;

import app.hunting.dbupdate.AnimalRepository;
import de.greenrobot.dao.query.QueryBuilder;
import events.DataChangedEvent;
import events.FollowerIdEvent;

import java.util.List;

public class FollowersFragment
extends BaseFollowFragment {

    public FollowersAdapter adapter;

    @Override
    public final void setUpViews() {
        // Orientation 1 is vertical in LinearLayoutManager, and false keeps the normal top-down
        // item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        adapter = new FollowersAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setUpListeners() {
        // Pull-to-refresh goes to FollowersCallbacks, and the following call decides whether the
        // gesture is available at all.
        swipeRefresh.setOnRefreshListener(new FollowersCallbacks(this));
        refreshFollowers();
    }

    @Override
    public final void loadFollowers() {
        // The adapter exists only after setUpViews has run, so an earlier call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refreshFollowers() {
        swipeRefresh.setEnabled(isLoggedIn());
    }


    /**
     * Sets the flag and id that the DataChangedEvent handler reads; nothing is shown here, because
     * the proposal waits for the next data change.
     */
    public void onEventMainThread(FollowerIdEvent followerDecisionEvent) {
        /**
         * Remembers the user of this event, so that following them back can be
         * proposed once the followers are reloaded.
         */
        adapter.hasMore = true;
        adapter.lastId = followerDecisionEvent.userId;
    }

    public void onEventMainThread(DataChangedEvent dataChangedEvent) {
        /** Get the follower information. */
        DaoMaster daoMaster = new DaoMaster(AnimalRepository.getOpenHelper().getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        EHFeedUserDao userDao = daoSession.getEHFeedUserDao();
        QueryBuilder<EHFeedUser> qb = userDao.queryBuilder();
        // Users with any other follower state are left out, and the first-name then last-name
        // order carries over into both adapter lists.
        qb.where(qb.or(EHFeedUserDao.Properties.FollowerState.eq(EHFeedUser.FeedFollowerState.FOLLOW),
                EHFeedUserDao.Properties.FollowerState.eq(EHFeedUser.FeedFollowerState.BLOCKED))
        ).orderAsc(EHFeedUserDao.Properties.FirstName).orderAsc(EHFeedUserDao.Properties.LastName);
        List<EHFeedUser> followers = qb.list();

        // Both lists are emptied first so each event rebuilds them completely; the contains checks
        // below keep only one copy of a user repeated within this result.
        adapter.followers.clear();
        adapter.deniedUsers.clear();
        for (EHFeedUser follower : followers) {
            switch (follower.getEnumFollowerState()) {
                case FOLLOW: {
                    if (!adapter.followers.contains(follower)) {
                        adapter.followers.add(follower);
                    }
                    break; }

                case BLOCKED: {
                    if (!adapter.deniedUsers.contains(follower)) {
                        adapter.deniedUsers.add(follower);
                    }
                    break; }
            }

            /** Propose following back the remembered user. */
            if (adapter.hasMore &&
                    follower.getId() == adapter.lastId) {
                // Only users not already followed get the offer, meaning those with no following
                // state or an unfollow state.
                if (follower.getEnumFollowingState() == null ||
                        follower.getEnumFollowingState() == EHFeedUser.FeedFollowerState.UNFOLLOW) {
                    final FragmentManager fragmentManager = getParentFragmentManager();
                    final String PROPOSAL_DIALOG = SimpleDialog.TAG + ":ProposalToFollow";

                    // Looking the dialog up by tag reuses one already held by the fragment
                    // manager, and the isAdded check keeps it from being shown twice.
                    SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(PROPOSAL_DIALOG);
                    if (dialog == null) {
                        final EHFeedUser finalFollower = follower;
                        String dialogTitle = getString(R.string.feed_follow_proposal_alert_title);
                        String dialogText = stringProvider.getString(R.string.feed_follow_proposal_alert_message) +
                                " " + finalFollower.fullName() + "?";
                        dialog = SimpleDialog.createYesNo(dialogTitle, dialogText, -1, new UnfollowConfirmListener(finalFollower));
                        dialog.disablePositiveOffline();
                    }
                    if (!dialog.isAdded()) {
                        dialog.show(fragmentManager, PROPOSAL_DIALOG);
                    }
                }

                /** Propose only once. */
                adapter.hasMore = false;
            }
        }

        // Sections are rebuilt only after both lists are filled, and then the whole list is
        // redrawn.
        adapter.rebuildSections();
        adapter.notifyDataSetChanged();

        /** Update the current list of followers. */
        HuntingApiClient app = EasyhuntApp.apiClient;
        long feedProfileId = AppPreferences.getFeedProfileId();
        FollowersLoadCallback callback = new FollowersLoadCallback(this);
        // The lookup for the feed profile id stored in preferences is queued, and its result goes
        // to FollowersLoadCallback with this fragment.
        RequestExecutor.enqueue(new LongLookupCallable(app, feedProfileId), app.buildCallbackRequest(callback, true), callback);
    }


    /**
     * The indexes for the sections of the followers RecyclerView.
     */
    public static enum SectionType {
        NEW_FOLLOWERS,
        FOLLOWERS,
        DENIED_FOLLOWERS, EMPTY_VIEW;

        /**
         * Maps a section index to its kind: -10 is the empty view, 0 to 2 are the three lists, and
         * any other value, such as 7, falls back to FOLLOWERS.
         */
        public static SectionType forIndexPathSection(int sec) {
            switch (sec) {
                case -10:
                    return EMPTY_VIEW;

                case 0:
                    return NEW_FOLLOWERS;

                case 1:
                    return FOLLOWERS;

                case 2:
                    return DENIED_FOLLOWERS;

                default:
                    return FOLLOWERS;
            }
        }
    }
}
