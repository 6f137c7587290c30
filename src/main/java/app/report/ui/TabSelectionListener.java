/*
 * Callback receiving the chosen report-info tab as a ReportInfoTabBarEnum.
 */
package app.report.ui;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;

public interface TabSelectionListener {

    void onTabSelected(ReportInfoTabBarEnum item);
}
