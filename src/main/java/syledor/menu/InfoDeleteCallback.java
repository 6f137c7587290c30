package syledor.menu;

import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import v3.LongValueHolder;

/**
 * Result handler for deleting a conversation.
 */
public final class InfoDeleteCallback extends BaseApiCallback {
    public final SyledorInfoPresenter presenter;

    public InfoDeleteCallback(SyledorInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Void response = (Void) result;
        // The Void body is ignored: the view's progress is hidden, then the deleted conversation id is posted
        // in a LongValueHolder.
        presenter.hideViewProgress();
        presenter.eventBus.post(new LongValueHolder(presenter.conversationId));
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
