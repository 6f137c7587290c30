/*
 * Styles the report-info tab bar and relays selections. On each tab choice it reapplies the tab
 * states, maps the position to a ReportInfoTabBarEnum and calls the listener if one is set. The
 * comments tab counts as enabled only while a user is logged in, every other position is always
 * enabled, and icons pass through unchanged.
 */
package app.report.ui;

import android.graphics.drawable.Drawable;

import app.fields.TabStyler;
import app.login.LoginManager;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.google.android.material.tabs.TabLayout;

public final class ReportInfoTabHelper extends TabStyler {

    public final TabSelectionListener tabListener;

    public ReportInfoTabHelper(TabLayout layout, TabSelectionListener tabListener) {
        // Starts on the AWARDS tab position.
        super(layout, ReportInfoTabBarEnum.AWARDS.getPosition());
        this.tabListener = tabListener;
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        this.applyTabStates();
        ReportInfoTabBarEnum tabEnum = ReportInfoTabBarEnum.fromPosition(tab.getPosition());
        TabSelectionListener listener = this.tabListener;
        if (listener != null) {
            listener.onTabSelected(tabEnum);
        }
    }

    @Override
    public final boolean isTabEnabled(int position) {
        if (position == ReportInfoTabBarEnum.COMMENTS.getPosition()) {
            LoginManager instance = LoginManager.getInstance();
            return instance.isLoggedIn();
        }
        return true;
    }

    @Override
    public final Drawable transformIcon(Drawable icon, int position) {
        return icon;
    }
}
