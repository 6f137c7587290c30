/*
 * Callback for saving a report item with a location. On success it hides progress. On a
 * MapActivity host it also sends a chat message announcing the item, and ReportItemSaveCallback
 * then posts ReportItemsChangedEvent. On any other host it posts that event directly on the
 * application bus. Errors show the presenter's error dialog.
 */
package app.report.ui;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ChatMessageRequest;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import apicallback.BaseApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import events.ReportItemsChangedEvent;
import hunts.HuntActivity;
import views.ReportItemCreateView;

import java.util.Date;

public final class ReportItemLocationCallback extends BaseApiCallback {
    public final ReportItemCreatePresenter presenter;
    public final EHHuntingReportItem item;

    public ReportItemLocationCallback(ReportItemCreatePresenter reportItemCreatePresenter, EHHuntingReportItem eHHuntingReportItem) {
        super(null);
        this.presenter = reportItemCreatePresenter;
        this.item = eHHuntingReportItem;
    }

    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        HuntActivity.ApiResponseWrapper response = (HuntActivity.ApiResponseWrapper) data;
        ReportItemCreatePresenter presenter = this.presenter;
        // Progress is hidden before the view check, so it is cleared even if the view is already
        // gone.
        presenter.hideViewProgress();
        if (presenter.hasView()) {
            HuntingReportItemCreateFragment huntingReportItemCreateFragment = (HuntingReportItemCreateFragment) (ReportItemCreateView) presenter.view;
            if (huntingReportItemCreateFragment.requireActivity() instanceof MapActivity) {
                // The chat callback uses the fragment's presenter, not the one held by this
                // callback.
                ReportItemCreatePresenter reportItemCreatePresenter = huntingReportItemCreateFragment.presenter;
                reportItemCreatePresenter.getClass();
                EHHuntingReportItem eHHuntingReportItem = this.item;
                // The item's animal code must resolve to an animal, because its name becomes the
                // chat message text.
                EHAnimal animal = AnimalRepository.getAnimalByCode(eHHuntingReportItem.getAnimalCode());
                // The current time, in seconds, is the message time. For example, 5000 ms becomes
                // 5.
                long time = new Date().getTime() / 1000L;
                ChatMessageRequest chatMessageRequest = new ChatMessageRequest(time, animal.getName(),
                        Float.parseFloat(eHHuntingReportItem.getLat()),
                        Float.parseFloat(eHHuntingReportItem.getLon()), false,
                        response.getId());
                ReportItemSaveCallback reportItemSaveCallback = new
                        ReportItemSaveCallback(reportItemCreatePresenter, chatMessageRequest);
                EasyhuntApp.apiClient.sendChatMessage(chatMessageRequest, reportItemSaveCallback);
                // The return skips the direct event. On this path ReportItemsChangedEvent is
                // posted only when the chat message succeeds.
                return;
            }
            EasyhuntApp.eventBus.post(new ReportItemsChangedEvent());
        }
    }
}
