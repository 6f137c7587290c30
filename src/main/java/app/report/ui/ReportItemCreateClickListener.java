package app.report.ui;

import android.view.View;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import listeners.ViewClickListener;

/**
 * Forwards every click on the attached view to the fragment's onButtonClick, passing the clicked
 * view through unchanged.
 */
public final class ReportItemCreateClickListener extends ViewClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemCreateClickListener(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }
}
