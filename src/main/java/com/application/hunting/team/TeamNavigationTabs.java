/*
 * Maps the team screen's tabs to icons and positions. A tab's position is its ordinal, so
 * reordering the constants moves the tabs; its saved form is its name, so renaming one makes a
 * stored choice fall back to MEMBERS.
 */
package com.application.hunting.team;

import com.application.hunting.R;

/**
 * The pages of the team screen, in tab order, with their tab icons. The chosen tab is kept by name
 * in teamNavigationTabPref.
 */
public enum TeamNavigationTabs {
    FEED(R.drawable.ic_chat),
    MEMBERS(R.drawable.group_white),
    CALENDAR(R.drawable.clock_icon),
    REPORTS(R.drawable.ic_label_24dp),
    GUEST_CODES(R.drawable.question_icon);

    private final int tabIconResId;

    TeamNavigationTabs(int tabIconResId) {
        this.tabIconResId = tabIconResId;
    }

    public int getTabIconResId() {
        return tabIconResId;
    }

    /**
     * Inset around the tab icon, in pixels. The icons here fill their square (0): TeamFragment
     * wraps an icon in an InsetDrawable only for a padding other than 0.
     */
    public int getTabIconPadding() {
        return 0;
    }

    public int getPosition() {
        // fromPosition(getPosition()) returns the same tab.
        return ordinal();
    }

    public static TeamNavigationTabs getDefault() {
        return MEMBERS;
    }

    /**
     * Positions outside the tabs give the default tab.
     */
    public static TeamNavigationTabs fromPosition(int position) {
        TeamNavigationTabs[] tabs = values();
        // Example: with five tabs, -1 or 5 gives MEMBERS at position 1, while 2 gives CALENDAR.
        return position >= 0 && position < tabs.length ? tabs[position] : getDefault();
    }

    /**
     * The default tab for null (nothing saved yet) or an unknown name: both callers read the
     * result's position.
     */
    public static TeamNavigationTabs fromString(String name) {
        if (name != null) {
            for (TeamNavigationTabs tab : values()) {
                // Matching is exact and case-sensitive: "calendar" yields MEMBERS, and "CALENDAR"
                // yields CALENDAR.
                if (tab.name().equals(name)) {
                    return tab;
                }
            }
        }
        return getDefault();
    }
}
