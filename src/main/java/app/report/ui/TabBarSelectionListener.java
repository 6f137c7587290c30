/*
 * Tab listener for the report info screen. It stores the chosen tab on the presenter. If a view
 * and its adapter exist, it clears the list and switches the adapter to that tab. Choosing the
 * comments tab also starts a comment load.
 */
package app.report.ui;

import app.hunting.report.CommentListPresenter;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;

public final class TabBarSelectionListener implements TabSelectionListener {
    public final HuntingReportInfoFragment fragment;

    public TabBarSelectionListener(HuntingReportInfoFragment huntingReportInfoFragment) {
        this.fragment = huntingReportInfoFragment;
    }

    @Override
    public final void onTabSelected(ReportInfoTabBarEnum tab) {
        EntryPresenterImpl presenter = fragment.presenter;
        // The tab is saved before the view check, so the choice is kept even when no view is
        // attached.
        presenter.selectedTab = tab;
        if (presenter.hasView()) {
            HuntingReportInfoFragment huntingReportInfoFragment = (HuntingReportInfoFragment) presenter.view;
            ReportInfoTabBarEnum reportInfoTabBarEnum = presenter.selectedTab;
            CommentListPresenter huntingReportInfoAdapter = huntingReportInfoFragment.adapter;
            if (huntingReportInfoAdapter != null) {
                // Old rows are cleared before selectTab, so the previous tab's views are not left
                // behind while the adapter switches content.
                huntingReportInfoFragment.itemsRecyclerView.removeAllViews();
                huntingReportInfoAdapter.selectTab(reportInfoTabBarEnum);
            }
        }
        // Comments are loaded on every selection of that tab, even without a view, because this
        // check is outside the view block.
        if (tab == ReportInfoTabBarEnum.COMMENTS) {
            presenter.loadComments();
        }
    }
}
