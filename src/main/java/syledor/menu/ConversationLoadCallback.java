/*
 * Processes a conversation item response for a SyledorInfoPresenter, keyed by a primitive long
 * conversation id. Success hides progress, posts ConversationItemsChangedEvent, reloads the
 * conversation's items from AnimalRepository into the presenter and calls showItems. Failure opens
 * an error dialog.
 */
package syledor.menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.network.error.EHAPIError;

import app.hunting.dbupdate.AnimalRepository;
import apicallback.BaseApiCallback;
import events.ConversationItemsChangedEvent;

public final class ConversationLoadCallback extends BaseApiCallback {
    public final long conversationId;
    public final SyledorInfoPresenter presenter;

    public ConversationLoadCallback(SyledorInfoPresenter presenter, long conversationId) {
        super(null);
        this.presenter = presenter;
        this.conversationId = conversationId;
    }

    @Override
    public void onSuccess(Object result) {
        EHSyledorConversationItem response = (EHSyledorConversationItem) result;
        presenter.hideViewProgress();
        EasyhuntApp.eventBus.post(new ConversationItemsChangedEvent());
        // The response body is ignored; the stored list is refreshed from the repository before
        // showItems is called with the presenter.
        presenter.items = AnimalRepository.getConversationItems(conversationId);
        SyledorInfoPresenter.showItems(presenter);
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
