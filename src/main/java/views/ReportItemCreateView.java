/*
 * View contract that adds to the ProgressListener calls an error display by text or by resource
 * id, closing the screen, and showing and hiding loading.
 */
package views;

import presenter.ProgressListener;

/**
 * The report item form (HuntingReportItemCreateFragment), as ReportItemCreatePresenter sees it.
 * The form has its own names for the progress and error calls; the ProgressListener calls of the
 * presenter land on them.
 */
public interface ReportItemCreateView extends ProgressListener {

    void showError(String error);

    void showErrorRes(int resourceId);

    void closeScreen();

    void showLoading();

    void hideLoading();
}
