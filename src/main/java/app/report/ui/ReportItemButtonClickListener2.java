/*
 * Debounced click listener that passes each click to the stored item fragment's onButtonClick,
 * with the clicked view as the only argument.
 */
package app.report.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemButtonClickListener2 extends DebouncingOnClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemButtonClickListener2(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
