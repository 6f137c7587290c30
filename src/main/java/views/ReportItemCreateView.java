package views;

/**
 * The report item form (HuntingReportItemCreateFragment), as ReportItemCreatePresenter sees it.
 */
public interface ReportItemCreateView {
}
