/*
 * A third identical debounced listener. The click and its view go to
 * HuntingReportItemCreateFragment.onButtonClick, which handles them based on the view.
 */
package app.report.ui;

import android.view.View;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ReportItemCreateClickListener3 extends DebouncingOnClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public ReportItemCreateClickListener3(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
