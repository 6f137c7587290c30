/*
 * Acts on the positive answer of a dialog shown by a SyledorInfoFragment and picks the request by
 * option. Option 0 deletes the presenter's conversation by conversationId through
 * InfoDeleteCallback. Option 1 reads an id and a string key from dialogAnswer and loads with
 * ParticipantsLoadCallback. Both call cancel2 on the presenter's previous callback, store a new
 * one, call refresh, then build a ConsumerCallbackRequest and enqueue it. Negative answers do
 * nothing.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.retrofit2.ByIdAndKeyCallable;
import com.application.hunting.network.retrofit2.ByIdAndKeyConsumer;
import com.application.hunting.network.retrofit2.ByLongIdConsumer;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallByLongIdB;

import app.dialogs2.AnswerListener;
import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import android.util.Pair;

public final class InfoDialogAnswerListener implements AnswerListener {
    public final SyledorInfoFragment fragment;
    public final int option;
    public final Pair dialogAnswer;

    public InfoDialogAnswerListener(SyledorInfoFragment fragment, int option, Pair dialogAnswer) {
        this.fragment = fragment;
        this.option = option;
        this.dialogAnswer = dialogAnswer;
    }

    @Override
    public void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
        // Any other option value falls through the switch and sends no request.
        switch (option) {
            case 0: {
                SyledorInfoPresenter presenter = fragment.presenter;
                BaseApiCallback deleteCallback = presenter.deleteCallback;
                // The earlier delete callback gets cancel2 before the field is overwritten,
                // because after that the presenter no longer holds it.
                if (deleteCallback != null) {
                    deleteCallback.cancel2();
                }
                presenter.deleteCallback = new InfoDeleteCallback(presenter);
                presenter.refresh();
                ApiClient apiClient = presenter.apiClient;
                Long conversationId = presenter.conversationId;
                InfoDeleteCallback callback = presenter.deleteCallback;
                // The presenter's ApiClient is cast to HuntingApiClient, the type the request
                // classes take; any other ApiClient type makes the cast throw.
                HuntingApiClient client = (HuntingApiClient) apiClient;
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(client, callback,
                        new ByLongIdConsumer(conversationId), null);
                RequestExecutor.enqueue(new ServiceCallByLongIdB(client, conversationId), request, callback);
                break;
            }
            case 1: {
                SyledorInfoPresenter presenter = fragment.presenter;
                // Option 1 needs a dialogAnswer with a Long in first and a String in second; a
                // null Pair or other types throw here.
                Long transportationId = (Long) dialogAnswer.first;
                String token = (String) dialogAnswer.second;
                BaseApiCallback participantsCallback = presenter.participantsCallback;
                if (participantsCallback != null) {
                    participantsCallback.cancel2();
                }
                presenter.participantsCallback = new ParticipantsLoadCallback(presenter);
                presenter.refresh();
                ApiClient apiClient = presenter.apiClient;
                ParticipantsLoadCallback callback = presenter.participantsCallback;
                HuntingApiClient client = (HuntingApiClient) apiClient;
                ConsumerCallbackRequest request = new ConsumerCallbackRequest(client, callback,
                        new ByIdAndKeyConsumer(transportationId, token), null);
                // The callable and the consumer receive the same id and key pair.
                RequestExecutor.enqueue(new ByIdAndKeyCallable(client, transportationId, token), request, callback);
                break;
            }
        }
    }

    @Override
    public void onNegativeAnswer(androidx.appcompat.app.AlertDialog dialog) {

    }
}
