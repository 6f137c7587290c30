/*
 * Holds the enum of report screen tabs and maps each tab to and from its pager position.
 */
package com.application.hunting.team.reports;

/**
 * The tabs of the hunting report screen.
 */
public abstract class ReportInfoTabMenuHelper {

    /**
     * In tab order; the position of a tab is its ordinal.
     */
    public enum ReportInfoTabBarEnum {
        AWARDS,
        USERS,
        WEATHER,
        COMMENTS;

        public int getPosition() {
            return ordinal();
        }

        /**
         * Positions outside the tabs give the default tab.
         */
        public static ReportInfoTabBarEnum fromPosition(int position) {
            ReportInfoTabBarEnum[] tabs = values();
            // For example, position 2 gives WEATHER, while 4 or -1 gives AWARDS. Reordering the
            // constants changes every position.
            return position >= 0 && position < tabs.length ? tabs[position] : getDefault();
        }

        public static ReportInfoTabBarEnum getDefault() {
            return AWARDS;
        }
    }
}
