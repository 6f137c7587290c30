/*
 * Debounced click listener holding one item fragment; each click is handed to that fragment's
 * onButtonClick along with the clicked view.
 */
package app.report.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemButtonClickListener4 extends DebouncingOnClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemButtonClickListener4(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
