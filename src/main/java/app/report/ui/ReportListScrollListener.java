/*
 * Endless-scroll listener for the report list. It asks the fragment's ReportListPresenter for the
 * next page. The offset it uses is the number of reports already loaded, counted across every
 * year. A reset reloads from offset 0.
 */
package app.report.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.dao.EHHuntingYear;
import com.application.hunting.team.reports.HuntingReportListFragment;
import syledor.menu.EndlessScrollListener;

import java.util.List;

public final class ReportListScrollListener extends EndlessScrollListener {
    public final HuntingReportListFragment fragment;

    public ReportListScrollListener(HuntingReportListFragment huntingReportListFragment, LinearLayoutManager linearLayoutManager, Integer num) {
        super(linearLayoutManager, 10, num);
        this.fragment = huntingReportListFragment;
    }

    @Override
    public final void loadMore() {
        ReportListPresenter presenter = fragment.presenter;
        // With no years loaded there is no next page to ask for. The first page has to come from
        // reset.
        if (presenter.reports.size() != 0) {
            int i = 0;
            for (EHHuntingYear eHHuntingYear : (List<EHHuntingYear>) presenter.reports) {
                // The offset is the total number of hunts in all loaded years. For example, years
                // holding 3 and 4 hunts give loadReports(7).
                i += eHHuntingYear.getHuntList().size();
            }
            presenter.loadReports(i);
        }
    }

    @Override
    public final void reset() {
        fragment.presenter.loadReports(0);
    }
}
