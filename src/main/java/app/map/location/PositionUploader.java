/*
 * Uploads one batch of user positions when subscribed and reports the outcome through
 * UploadCallback as one Boolean. The value is true on success and false on failure, or when
 * tracking is inactive or no user is logged in. The request carries one PositionEntry per
 * position. A UserPositionSentConsumer built from the same list is attached to handle the
 * response.
 */
package app.map.location;

import androidx.activity.f0_2;

import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.PositionEntry;
import com.application.hunting.network.retrofit2.ApiErrorLogger;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SwitchedCall;
import com.application.hunting.network.retrofit2.UserPositionSentConsumer;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginManager;
import di.AppComponent;

public final class PositionUploader implements io.reactivex.ObservableOnSubscribe {
    public final TrackingController session;
    public final List positions;

    public PositionUploader(TrackingController session, List positions) {
        this.session = session;
        this.positions = positions;
    }

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter emitter) {
        final UploadCallback uploadCallback = new UploadCallback(emitter);
        final List list = this.positions;
        // When f0_2.h holds for the list, success is emitted at once and no request is made.
        if (f0_2.h(list)) {
            uploadCallback.onSuccess(null);
        } else if (this.session.trackingActive.get() && LoginManager.getInstance().isLoggedIn()) {
            list.size();
            HuntingApiClient apiService = (HuntingApiClient) AppComponent.getInstance().getApiClient();
            ArrayList entries = new ArrayList<>();
            for (EHUserPosition position : (List<EHUserPosition>) list) {
                entries.add(new PositionEntry(position));
            }
            // The same UploadCallback goes into the request and into execute, so the emitter is
            // ended through its success or error path.
            ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiService, uploadCallback, new UserPositionSentConsumer(list), null);
            request.errorConsumer = new ApiErrorLogger();
            request.setActive(false);
            RequestExecutor.execute(new SwitchedCall(apiService, entries, 1), request, uploadCallback);
        } else {
            // onError gets null here; UploadCallback does not read its argument.
            uploadCallback.onError(null);
        }
    }
}
