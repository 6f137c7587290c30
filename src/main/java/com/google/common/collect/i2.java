package com.google.common.collect;

import app.hunting.report.HuntingReportInfoAdapter;
import app.report.ui.HuntingReportEditFragment;
import app.report.ui.ReportInfoPresenter;
import app.report.ui.TabSelectionListener;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;

/**
 * Tab listener of the report edit form: stores the chosen tab and shows its rows.
 */
public final class i2 implements TabSelectionListener {
    public final HuntingReportEditFragment fragment;

    public i2(HuntingReportEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(ReportInfoTabBarEnum tab) {
        ReportInfoPresenter presenter = fragment.controller;
        presenter.tabBarEnum = tab;
        HuntingReportInfoAdapter adapter = fragment.presenter;
        // Existing rows are removed before the adapter switches tabs.
        if (adapter != null) {
            fragment.reportItemsRecycler.removeAllViews();
            adapter.setTab(tab);
        }
    }
}
