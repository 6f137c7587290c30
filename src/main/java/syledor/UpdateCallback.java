/*
 * API callback for changing a post. A success hides progress, empties the subject and message
 * fields if the screen is up, announces the change with ConversationItemsChangedEvent and reloads
 * the conversation. A failure only shows an error dialog, leaving the form as it was.
 */
package syledor;

import apicallback.BaseApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.syledor.SyledorInfoFragment;

import events.ConversationItemsChangedEvent;

import syledor.menu.SyledorInfoPresenter;

/**
 * Result of updating the post in a conversation. The post was changed: the form is emptied and the conversation's
 * posts are loaded again, so the list shows the server's state. An error is shown and the typed
 * text is kept.
 */
public final class UpdateCallback extends BaseApiCallback {
    public final SyledorInfoPresenter presenter;
    public final Long conversationId;

    public UpdateCallback(SyledorInfoPresenter presenter, Long conversationId) {
        super(null);
        this.presenter = presenter;
        this.conversationId = conversationId;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        if (presenter.hasView()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) presenter.view;
            // The fields are cleared only while the fragment's views are bound; the subject field
            // is the one checked.
            if (fragment.subjectEditText != null) {
                fragment.subjectEditText.setText("");
                fragment.messageEditText.setText("");
            }
        }
        // Posted and reloaded whether or not a screen is attached, so the stored posts are
        // refreshed from the server in either case.
        EasyhuntApp.eventBus.post(new ConversationItemsChangedEvent());
        presenter.loadConversation();
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
