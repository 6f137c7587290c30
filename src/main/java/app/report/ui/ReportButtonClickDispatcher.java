/*
 * Debounced click listener that passes a click to one of two fragments, chosen by kind. Kind 0
 * casts the target to HuntingReportItemCreateFragment and any other value casts it to
 * EditCurrentUserFragment. The target passed in must match kind, or the cast fails when the click
 * arrives.
 */
package app.report.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.ui.EditCurrentUserFragment;

public final class ReportButtonClickDispatcher extends DebouncingOnClickListener {
    public final int kind;
    public final Fragment target;

    public ReportButtonClickDispatcher(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        switch (kind) {
            case 0:
                ((HuntingReportItemCreateFragment) target).onButtonClick(view);
                return;
            default:
                ((EditCurrentUserFragment) target).onButtonClick(view);
                return;
        }
    }
}
