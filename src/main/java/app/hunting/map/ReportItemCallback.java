/*
 * API callback that opens the report item creation screen through
 * HuntingMapFragment.showReportCreateFragment with the given fragment, whatever the outcome of the
 * request.
 */
package app.hunting.map;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

import apicallback.ApiCallback;

public final class ReportItemCallback implements ApiCallback<Void> {
    public final HuntingMapFragment fragment;
    public final HuntingReportItemCreateFragment item;

    public ReportItemCallback(HuntingMapFragment fragment, HuntingReportItemCreateFragment item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(Void response) {
        fragment.showReportCreateFragment(item);
    }

    /**
     * An error takes the same path as success, so the screen opens even when the request fails.
     * The error itself is not read.
     */
    @Override
    public void onError(EHAPIError error) {
        fragment.showReportCreateFragment(item);
    }
}
