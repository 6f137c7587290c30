/*
 * On success it hides the progress, announces the change on the bus, reloads the conversation's
 * items from storage and redraws them; on failure it shows an error dialog.
 */
package callbacks;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import events.ConversationItemsChangedEvent;
import syledor.menu.SyledorInfoPresenter;

/**
 * Result of an action on one conversation item (kind 1: delete). The stored items were already
 * changed by the request's consumer, so they are re-read and shown.
 */
public final class ItemActionCallback extends BaseApiCallback {
    public final SyledorInfoPresenter presenter;
    /**
     * Stored here but not read by either handler.
     */
    public final int kind;

    public ItemActionCallback(SyledorInfoPresenter presenter, int kind) {
        // No label is passed to the base callback.
        super(null);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        // Posted for other subscribers; this presenter updates itself directly below.
        EasyhuntApp.eventBus.post(new ConversationItemsChangedEvent());
        // The list is replaced with a fresh read of the stored items for the conversation.
        presenter.items = AnimalRepository.getConversationItems(presenter.conversationId);
        SyledorInfoPresenter.showItems(presenter);
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
