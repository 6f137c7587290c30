/*
 * A StandEditDialog variant for creating a stand. It hides the move and delete buttons after the
 * shared fields are filled, and it sends the new stand with its photo to the hunting API.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SaveStandConsumer;
import com.application.hunting.network.retrofit2.ApiErrorMessageConsumer;
import com.application.hunting.network.retrofit2.ServiceCallRequest;

import java.io.File;

public class NewStandDialog extends StandEditDialog {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void uploadPhoto(long huntingAreaServerId, EHStand.Request stand, File photoFile) {

        HuntingApiClient apiService = EasyhuntApp.apiClient;

        // The photo file is wrapped as a multipart part for the request.
        okhttp3.MultipartBody.Part photo = RequestExecutor.filePart(photoFile);

        // A successful response goes to SaveStandConsumer; errors go to the
        // ApiErrorMessageConsumer set on the next line.
        ErrorHandlingCallback processing = new ConsumerCallbackRequest(apiService, null, new SaveStandConsumer(), null);
        processing.errorConsumer = new ApiErrorMessageConsumer();

        // The call is sent through RequestExecutor together with the stand data and the photo
        // part.
        RequestExecutor.executeCall(new ServiceCallRequest(apiService, stand, photo), processing, null);
    }

    @Override
    public final void fillFields() {
        // The base fields are filled first. Only then are the move and delete buttons hidden, so
        // nothing in the base fill can show them again.
        super.fillFields();

        moveButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }
}
