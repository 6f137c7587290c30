/*
 * Handles a request that returns no body for a SyledorInfoPresenter. Success hides progress,
 * reloads the conversation's items from AnimalRepository and, when a view is attached, gives them
 * to the fragment's ConversationItemAdapter. Failure shows an error dialog.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import app.syledor.ui.ConversationItemAdapter;
import app.hunting.dbupdate.AnimalRepository;
import apicallback.BaseApiCallback;

public final class ParticipantsLoadCallback extends BaseApiCallback {
    public final SyledorInfoPresenter presenter;

    public ParticipantsLoadCallback(SyledorInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Void response = (Void) result;
        presenter.hideViewProgress();
        // presenter.items is updated even when no view is attached, so the presenter keeps the
        // list either way.
        presenter.items = AnimalRepository.getConversationItems(presenter.conversationId);
        if (presenter.hasView()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) presenter.view;
            List items = presenter.items;
            ConversationItemAdapter adapter = fragment.conversationItemAdapter;
            // The adapter's list is replaced, then notifyDataSetChanged redraws all rows.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }
}
