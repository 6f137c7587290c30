/*
 * API callback for posting a reply. On success it hides progress, clears the form when the screen
 * is showing, posts ConversationItemsChangedEvent and reloads through loadConversation. On failure
 * it shows only an error dialog and leaves the form's fields untouched.
 */
package syledor;

import apicallback.BaseApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.syledor.SyledorInfoFragment;

import events.ConversationItemsChangedEvent;

import syledor.menu.SyledorInfoPresenter;

/**
 * Result of posting the reply in a conversation. A new post was added: the form is emptied and the conversation's
 * posts are loaded again, so the list shows the server's state. An error is shown and the typed
 * text is kept.
 */
public final class ReplyCallback extends BaseApiCallback {
    public final SyledorInfoPresenter presenter;
    public final long conversationId;

    public ReplyCallback(SyledorInfoPresenter presenter, long conversationId) {
        super(null);
        this.presenter = presenter;
        this.conversationId = conversationId;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        if (presenter.hasView()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) presenter.view;
            // A bound subject field stands for a bound form; the message field is cleared along
            // with it.
            if (fragment.subjectEditText != null) {
                fragment.subjectEditText.setText("");
                fragment.messageEditText.setText("");
            }
        }
        // The event and the reload run even with no screen attached, so listeners and stored posts
        // still catch up with the server.
        EasyhuntApp.eventBus.post(new ConversationItemsChangedEvent());
        presenter.loadConversation();
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
