/*
 * Handles the reply to uploading a hunting report from the map. Both outcomes close the
 * report-create screen. On failure a snackbar shows the error message. On success the hunting
 * reports are reloaded and a chat message announcing the report is sent, carrying the animal's
 * name, the report coordinates and the id returned by the server. The host fragment and the report
 * come from the ReportSubmitCallback that created this one.
 */
package app.hunting.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ChatMessageRequest;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.TrackerActionCallback;

import app.report.ReportDialogFactory;

import apicallback.BaseApiCallback;

import app.hunting.dbupdate.AnimalRepository;

import java.util.Date;

import hunts.HuntActivity;

public final class ReportUploadCallback extends BaseApiCallback {
    public final ReportSubmitCallback owner;
    public ReportUploadCallback(ReportSubmitCallback owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public void onError(EHAPIError error) {
        HuntingMapFragment caller = owner.host;

        // The report-create screen is closed on both failure and success.
        caller.dismissReportCreateFragment();
        SnackbarBuilder snackbar = ReportDialogFactory.create(caller.requireActivity());
        snackbar.text = error.getErrorMessage();
        snackbar.show();
    }

    @Override
    public void onSuccess(Object result) {
        HuntActivity.ApiResponseWrapper apiResponseWrapper = (HuntActivity.ApiResponseWrapper) result;
        final HuntingMapFragment caller = owner.host;
        final EHHuntingReportItem huntingReportItem = owner.report;

        caller.dismissReportCreateFragment();

        // The reload is started without a callback, so its result is not handled here.
        EasyhuntApp.apiClient.loadHuntingReports(null);

        // The animal is looked up by the report's code so its name can go into the message.
        EHAnimal animal = AnimalRepository.getAnimalByCode(huntingReportItem.getAnimalCode());
        // Milliseconds are converted to whole seconds, so 12345678 ms gives 12345.
        long now = new Date().getTime() / 1000;
        ChatMessageRequest chatMessageRequest = new ChatMessageRequest(
                now,
                animal.getName(),
                Float.parseFloat(huntingReportItem.getLat()),
                Float.parseFloat(huntingReportItem.getLon()),
                false,
                apiResponseWrapper.getId()
        );

        // The tracker callback gets the same request object that is sent, along with the fragment.
        TrackerActionCallback callback = new TrackerActionCallback(
                1,
                caller,
                chatMessageRequest
        );

        EasyhuntApp.apiClient.sendChatMessage(chatMessageRequest, callback);
    }
}
