/*
 * Handles the popup menu for one conversation item inside a SyledorInfoFragment. Cancel only
 * closes the menu. Update loads the item into the fragment's edit fields. Delete starts a removal
 * request through the fragment's presenter. The listener keeps the fragment and item it was built
 * with, so each popup needs its own instance.
 */
package syledor.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ConversationItemCallable;
import com.application.hunting.network.retrofit2.DeleteConversationItemConsumer;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import apicallback.BaseApiCallback;
import callbacks.ItemActionCallback;
import localization.StringProvider;

public final class ConversationItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SyledorInfoFragment fragment;
    public final EHSyledorConversationItem conversationItem;

    public ConversationItemMenuListener(SyledorInfoFragment fragment, EHSyledorConversationItem conversationItem) {
        this.fragment = fragment;
        this.conversationItem = conversationItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the click as handled, and cancel needs no work beyond the menu
        // closing.
        if (id == R.id.cancelItem) {
            return true;
        } else if (id == R.id.updateFeedCommentItem) {
            // editingItem is set before the fields are filled, and the message text is read back
            // through it, so this order must hold.
            fragment.editingItem = conversationItem;
            fragment.subjectEditText.setText(conversationItem.getSubject());
            fragment.messageEditText.setText(fragment.editingItem.getText());
            // Cancel is enabled and shown, and the reply button takes the update string, which
            // puts the form into edit mode.
            fragment.cancelButton.setEnabled(true);
            fragment.cancelButton.setVisibility(View.VISIBLE);
            fragment.replyButton.setText(StringProvider.getInstance().getString(R.string.update));
            return true;
        } else if (id == R.id.deleteFeedCommentItem) {
            SyledorInfoPresenter presenter = fragment.presenter;
            Long itemId = conversationItem.getId();
            BaseApiCallback deleteItemCallback = presenter.deleteItemCallback;
            // Any delete still pending on the presenter gets cancel2 before deleteItemCallback is
            // replaced by a new ItemActionCallback.
            if (deleteItemCallback != null) {
                deleteItemCallback.cancel2();
            }
            presenter.deleteItemCallback = new ItemActionCallback(presenter, 1);
            presenter.refresh();
            HuntingApiClient apiClient = EasyhuntApp.apiClient;
            ItemActionCallback callback = presenter.deleteItemCallback;
            ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, callback,
                    new DeleteConversationItemConsumer(itemId), null);
            // The callable and the consumer both take the item id, and the same callback goes to
            // the request and to enqueue.
            RequestExecutor.enqueue(new ConversationItemCallable(apiClient, itemId, 1), request, callback);
            return true;
        }
        // Any other item id is reported as not handled.
        return false;
    }
}
