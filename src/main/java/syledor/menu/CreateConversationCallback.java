package syledor.menu;

import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import events.ConversationUpdatedEvent;

/**
 * Result handler for the create presenter's conversation request.
 */
public final class CreateConversationCallback extends BaseApiCallback {
    public final CreateConversationPresenter presenter;

    public CreateConversationCallback(CreateConversationPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        EHSyledorConversation response = (EHSyledorConversation) result;
        // The response body is not used: the view's progress is hidden first, then ConversationUpdatedEvent
        // is posted through the request manager.
        presenter.hideViewProgress();
        presenter.eventBus.post(new ConversationUpdatedEvent());
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
