/*
 * Selection list adapter for report reasons, with no preselected item (-1). Each string item
 * becomes a SelectionItem colored off-black when the fragment reports a logged-in user, and gray
 * otherwise. The color is chosen as each item is created.
 */
package app.report;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.report.ReportFragment;

import java.util.List;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;

public final class ReportListAdapter extends SelectionAdapter {
    public final ReportFragment fragment;

    public ReportListAdapter(ReportFragment fragment, List list, ReportTypeClickListener reportTypeClickListener) {
        super(list, -1, reportTypeClickListener);
        this.fragment = fragment;
    }

    @Override
    public final SelectionItem createItem(Object item) {
        ReportFragment reportFragment = this.fragment;
        return new SelectionItem((String) item, Integer.valueOf(EasyhuntApp.appContext.getColor(reportFragment.isLoggedIn() ? R.color.off_black : R.color.gray)));
    }
}
