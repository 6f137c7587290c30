/*
 * Carries the unread counts reported by one sync: a feed count, a count fixed at construction, and
 * an optional list of per-team calendar and chat counts. markReceivedNow() stamps the wall-clock
 * time, and toString() renders every value with that time formatted by DateUtils2.
 */
package app.model;

import com.application.hunting.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread counts from a sync, split into a global feed count, an SYLEDOR count and per-team
 * counts.
 */
public class SyncSummary {

    /**
     * Counts for one team; the team id is fixed at construction, while the calendar and chat
     * counts can be changed through their setters.
     */
    public static class TeamCounts {

        private int teamId;

        private int CALENDAR;

        private int CHAT;

        public TeamCounts(int teamId, int CALENDAR, int CHAT) {
            this.teamId = teamId;
            this.CALENDAR = CALENDAR;
            this.CHAT = CHAT;
        }

        public final int getCalendarCount() {
            return CALENDAR;
        }

        public final int getChatCount() {
            return CHAT;
        }

        public final int getTeamId() {
            return teamId;
        }

        public final void setCalendarCount(int CALENDAR) {
            this.CALENDAR = CALENDAR;
        }

        public final void setChatCount(int CHAT) {
            this.CHAT = CHAT;
        }

        public final String toString() {
            return "teamId: " + this.teamId + " | CALENDAR: " + this.CALENDAR + " | CHAT: " + this.CHAT;
        }

    }

    private int FEED;

    /**
     * SYLEDOR has no getter or setter. It can only be set through the constructor and is only
     * read by toString().
     */
    private int SYLEDOR = 0;

    /**
     * Epoch milliseconds, 0 until markReceivedNow() is called, so toString() formats 0 for a
     * summary that was never stamped.
     */
    private long receivedTime;

    private List<TeamCounts> teams;

    public SyncSummary() {
        // The no-argument form sets both counts to 0 and leaves teams null, so getTeams() returns
        // null until setTeams() is called.
        this(0, 0, null);
    }

    public SyncSummary(int FEED, int SYLEDOR, List<TeamCounts> teams) {
        this.FEED = FEED;
        this.SYLEDOR = SYLEDOR;
        this.teams = teams;
    }

    public final int getFeedCount() {
        return FEED;
    }

    public final long getReceivedTime() {
        return receivedTime;
    }

    public final List getTeams() {
        return teams;
    }

    public final void setFeedCount(int FEED) {
        this.FEED = FEED;
    }

    public final void markReceivedNow() {
        this.receivedTime = System.currentTimeMillis();
    }

    public final void setTeams(ArrayList teams) {
        this.teams = teams;
    }

    public final String toString() {
        return String.format("FEED: %s | SYLEDOR: %s | teams: %s | receivedTime: %s",
                FEED, SYLEDOR, teams, DateUtils2.formatMillis(receivedTime));
    }
}
