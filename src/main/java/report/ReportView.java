package report;

import presenter.ProgressListener;

/**
 * The report-a-post screen (ReportFragment), as ReportPresenter sees it.
 */
public interface ReportView extends ProgressListener {
}
