/*
 * Chat callback created only by ReportItemLocationCallback on a MapActivity host. A failed send
 * does not post ReportItemsChangedEvent, so on that path the report list is refreshed only after
 * the message has gone out.
 */
package app.report.ui;

import apicallback.BaseApiCallback;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ChatMessageRequest;
import events.ReportItemsChangedEvent;
import chatevents.ChatMessageFailedEvent;
import chatevents.ChatMessageSentEvent;

/**
 * Result of sending the chat message that announces a report item. Failure sends
 * ChatMessageFailedEvent; success sends ChatMessageSentEvent with the same request, then
 * ReportItemsChangedEvent.
 */
public final class ReportItemSaveCallback extends BaseApiCallback {
    /**
     * Its eventBus carries every event this callback posts.
     */
    public final ReportItemCreatePresenter presenter;
    /**
     * Kept so that the sent event carries exactly the request that went out.
     */
    public final ChatMessageRequest request;

    public ReportItemSaveCallback(ReportItemCreatePresenter presenter, ChatMessageRequest chatMessageRequest) {
        super(null);
        this.presenter = presenter;
        this.request = chatMessageRequest;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.eventBus.post(new ChatMessageFailedEvent());
    }

    @Override
    public final void onSuccess(Object data) {
        Void response = (Void) data;
        ReportItemCreatePresenter presenter = this.presenter;
        presenter.eventBus.post(new ChatMessageSentEvent(request));
        presenter.eventBus.post(new ReportItemsChangedEvent());
    }
}
