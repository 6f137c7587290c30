/*
 * Callback for an item request made from the item editor. On success it hides progress and posts
 * ReportItemRemovedEvent, carrying the presenter's current item id, which ReportInfoPresenter
 * answers with refreshReport. Errors show the presenter's error dialog. The presenter's item must
 * be set, or getId throws.
 */
package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;
import events.ReportItemRemovedEvent;

public final class ReportIdCallback extends BaseApiCallback {
    public final ReportItemCreatePresenter presenter;

    public ReportIdCallback(ReportItemCreatePresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        Void response = (Void) data;
        ReportItemCreatePresenter presenter = this.presenter;
        presenter.hideViewProgress();
        de.greenrobot.event.EventBus eventBus = presenter.eventBus;
        Long id = presenter.item.getId();
        ReportItemRemovedEvent event = new ReportItemRemovedEvent();
        event.itemId = id;
        eventBus.post(event);
    }
}
