/*
 * Passes each debounced click to onButtonClick on the item fragment given at construction. The
 * fragment then acts on the view that was clicked.
 */
package app.report.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemButtonClickListener3 extends DebouncingOnClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemButtonClickListener3(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
