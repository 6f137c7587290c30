/*
 * Handles the reply to a conversation item request for a SyledorInfoPresenter. On success it hides
 * progress, posts ConversationItemsChangedEvent, reloads the items of conversationId from
 * AnimalRepository and shows them. On error it opens an error dialog.
 */
package syledor.menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.network.error.EHAPIError;

import app.hunting.dbupdate.AnimalRepository;
import apicallback.BaseApiCallback;
import events.ConversationItemsChangedEvent;

public final class ConversationLoadByIdCallback extends BaseApiCallback {
    public final Long conversationId;
    public final SyledorInfoPresenter presenter;

    public ConversationLoadByIdCallback(SyledorInfoPresenter presenter, Long conversationId) {
        super(null);
        this.presenter = presenter;
        this.conversationId = conversationId;
    }

    @Override
    public void onSuccess(Object result) {
        EHSyledorConversationItem response = (EHSyledorConversationItem) result;
        presenter.hideViewProgress();
        EasyhuntApp.eventBus.post(new ConversationItemsChangedEvent());
        // The returned item is not used; the list comes from the repository by conversationId and
        // is stored in presenter.items before showItems runs, which receives only the presenter.
        presenter.items = AnimalRepository.getConversationItems(conversationId);
        SyledorInfoPresenter.showItems(presenter);
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
