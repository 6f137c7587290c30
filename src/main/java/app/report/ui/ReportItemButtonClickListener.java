/*
 * Debounced click listener that passes every click straight to the given item fragment's
 * onButtonClick, which decides from the clicked view what to do.
 */
package app.report.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemButtonClickListener extends DebouncingOnClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemButtonClickListener(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
