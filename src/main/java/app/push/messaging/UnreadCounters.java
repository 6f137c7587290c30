package app.push.messaging;

import com.application.hunting.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import app.model.SyncSummary;
import di.AppComponent;

/**
 * The unread counters of the logged user: the counts the server sends with the login and team
 * responses (feed, and calendar and chat per team), kept under msgCountersPref, and the ids of
 * unread conversations. Every change posts a FeedEvent, but a reset does not: login and team
 * switch set the new counters next, and logout clears the session with no screen left to redraw.
 */
public final class UnreadCounters {

    public static UnreadCounters current;

    public SyncSummary counters;
    /** The counts of the current team; null when the counters hold none for it. */
    public SyncSummary.TeamCounts currentCounter;
    public final ArrayList unreadIds = new ArrayList();

    /**
     * On first use the counters saved by the last run are read back.
     */
    public static synchronized UnreadCounters getInstance() {
        if (current == null) {
            current = new UnreadCounters();
            SyncSummary saved = (SyncSummary) AppPreferences.getJson("msgCountersPref", SyncSummary.class, null);
            current.counters = saved != null ? saved : new SyncSummary();
            current.currentCounter = current.getActiveCounter(AppPreferences.getTeamId());
        }
        return current;
    }

    /**
     * Empties the counters (login, logout, team switch). The unread conversation ids are kept only
     * with keepUnreadIds, as they do not depend on the team.
     */
    public static UnreadCounters reset(boolean keepUnreadIds) {
        UnreadCounters instance = getInstance();
        synchronized (instance) {
            instance.counters = new SyncSummary();
            instance.currentCounter = null;
            if (!keepUnreadIds) {
                instance.unreadIds.clear();
            }
        }
        return instance;
    }

    /**
     * The calendar count of a team's counters; 0 without counters.
     */
    public static int unreadCountOf(SyncSummary.TeamCounts teamCounts) {
        return teamCounts != null ? teamCounts.getCalendarCount() : 0;
    }

    public final synchronized SyncSummary.TeamCounts getActiveCounter(int teamId) {
        List teams = this.counters != null ? this.counters.getTeams() : null;
        if (teams != null) {
            for (Object team : teams) {
                SyncSummary.TeamCounts teamCounts = (SyncSummary.TeamCounts) team;
                if (teamCounts.getTeamId() == teamId) {
                    return teamCounts;
                }
            }
        }
        return null;
    }

    /**
     * Takes the counters of a login or team response and saves them.
     */
    public final void setCounters(SyncSummary counters) {
        synchronized (this) {
            this.counters = counters;
            this.currentCounter = getActiveCounter(AppPreferences.getTeamId());
            AppPreferences.putJson(counters, "msgCountersPref");
        }
        notifyChanged();
    }

    /**
     * The ids of the unread conversations, as GET mconversation/unread-ids lists them.
     */
    public final void setUnreadIds(List ids) {
        synchronized (this) {
            this.unreadIds.clear();
            if (ids != null) {
                this.unreadIds.addAll(ids);
            }
        }
        notifyChanged();
    }

    public final void notifyChanged() {
        AppComponent.getInstance().getEventBus().post(new FeedEvent());
    }
}
