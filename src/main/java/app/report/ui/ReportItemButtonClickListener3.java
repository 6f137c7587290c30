package app.report.ui;

import android.view.View;

import clicklistener.BaseClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

/**
 * Passes each click and the clicked view straight to the fragment's onButtonClick.
 */
public final class ReportItemButtonClickListener3 extends BaseClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemButtonClickListener3(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
