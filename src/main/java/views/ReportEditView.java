package views;

import presenter.ProgressListener;

/**
 * The hunting report edit screen (HuntingReportEditFragment), as ReportInfoPresenter sees it.
 */
public interface ReportEditView extends ProgressListener {
}
