/*
 * Routes a debounced click on a list screen's root layout to the owning fragment's onButtonClick
 * handler. The fragment class it casts to is chosen by the type code given at construction.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.team.members.UserListFragment;
import com.application.hunting.team.reports.TodayReportListFragment;

/**
 * Root-layout click listener shared by two list fragments. The type picks the fragment it casts
 * to, so type and fragment must match.
 */
public final class ReportsRootClickListener extends DebouncingOnClickListener {
    // 0: user list, otherwise: today's reports
    public final int type;
    public final Fragment fragment;

    public ReportsRootClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Every type other than 0 is treated like the report list, e.g. type 5 casts to
        // TodayReportListFragment. A mismatched pair fails with ClassCastException on the first
        // click, not at construction.
        switch (type) {
            case 0:
                ((UserListFragment) fragment).onButtonClick(view);
                break;
            default:
                ((TodayReportListFragment) fragment).onButtonClick(view);
                break;
        }
    }
}
