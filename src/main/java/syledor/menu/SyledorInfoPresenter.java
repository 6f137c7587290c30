/*
 * Presenter for one conversation screen. loadConversation shows the stored posts through showItems
 * and then fetches them; ConversationItemsConsumer stores the reply and the callback shows storage
 * again. The action callbacks are fields, so detach can cancel every request still out. onStart
 * and onStop tie the presenter's lifecycle handling to the screen's, and onEnabledChanged rebinds
 * rows when the login changes.
 */
package syledor.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apicallback.BaseApiCallback;

import app.hunting.dbupdate.AnimalRepository;
import app.syledor.ui.ConversationItemAdapter;

import callbacks.ItemActionCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IdCall;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.VoidToNullFunction;
import com.application.hunting.syledor.SyledorInfoFragment;

import java.util.List;

import presenter.LifecyclePresenter;
import syledor.ReplyCallback;
import syledor.UpdateCallback;

/**
 * Presenter of one conversation: shows its stored posts at once, then loads them from
 * the server (GET mconversation/{id}) and shows them again. Each action keeps one callback, and a
 * new one cancels the previous.
 */
public final class SyledorInfoPresenter extends LifecyclePresenter {
    /**
     * Set once the first load has been started and stays true afterwards.
     */
    public boolean initialized;
    /**
     * While null, loadConversation returns at once.
     */
    public Long conversationId;
    /** The conversation's posts, oldest first. */
    public List items;
    /** Participants shown after members were added, and the ids of those members. */
    public List participants;
    public List newMembers;

    /**
     * Pending request callbacks, one per action; detach cancels all of them.
     */
    public ConversationLoadCallback loadCallback;
    public InfoDeleteCallback deleteCallback;
    public ParticipantsLoadCallback participantsCallback;
    public ItemActionCallback deleteItemCallback;
    public UpdateCallback updateCallback;
    public ReplyCallback replyCallback;

    /**
     * True when posts are loaded and there is at least one.
     */
    public boolean hasMembers() {
        return items != null && !items.isEmpty();
    }

    public void loadConversation() {
        if (conversationId == null) {
            return;
        }
        // The conversation is open: its pushes leave the status bar.
        kotlin.jvm.internal.MessagingUtils.cancelNotifications(com.application.hunting.firebase.messaging.CloudMessageData.Category.SYLEDOR, null, conversationId);
        // Storage is read first, so a screen opening offline still shows the posts saved by the
        // last fetch.
        items = AnimalRepository.getConversationItems(conversationId);
        showItems(this);
        // Only one load runs at a time: the previous callback is cancelled before a new one
        // replaces it.
        if (loadCallback != null) {
            loadCallback.cancel();
        }
        loadCallback = new ConversationLoadCallback(this, conversationId);
        refresh();
        HuntingApiClient client = EasyhuntApp.apiClient;
        ConversationLoadCallback callback = loadCallback;
        // The callback reads the stored posts again and takes no value from the request.
        ConsumerCallbackRequest request = new ConsumerCallbackRequest(client, callback,
                new ConversationItemsConsumer(conversationId), new VoidToNullFunction());
        // Asks for this conversation by id; initialized is set once the request is queued, before
        // any reply arrives.
        RequestExecutor.enqueue(new IdCall(client, conversationId), request, callback);
        initialized = true;
    }

    /**
     * Puts the presenter's posts into the screen's list, building the list's adapter the first
     * time, writes the participants line, and scrolls to the newest post.
     */
    public static void showItems(SyledorInfoPresenter presenter) {
        // With no screen or an unbound list there is nothing to fill, and the presenter's items
        // stay as they are.
        if (!presenter.hasView()) {
            return;
        }
        SyledorInfoFragment fragment = (SyledorInfoFragment) presenter.view;
        RecyclerView list = fragment.conversationItemsRecyclerView;
        if (list == null) {
            return;
        }
        // The adapter and layout manager are built once per fragment; later calls only swap the
        // list and notify.
        if (fragment.conversationItemAdapter == null) {
            fragment.conversationItemAdapter = new ConversationItemAdapter(fragment, presenter.items);
            fragment.conversationItemAdapter.listener = new AttachmentClickListener(fragment);
            list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            list.setAdapter(fragment.conversationItemAdapter);
        }
        // This is the same list object as the presenter's, not a copy.
        fragment.conversationItemAdapter.items = presenter.items;
        fragment.conversationItemAdapter.notifyDataSetChanged();
        // The participants line above the posts follows the conversation as it is shown.
        if (fragment.conversation != null && fragment.participantsTextView != null) {
            fragment.updateParticipantsText();
        }
        // For example, 12 posts scroll to position 11; an empty or null list leaves the scroll
        // position alone.
        if (presenter.items != null && !presenter.items.isEmpty()) {
            list.scrollToPosition(presenter.items.size() - 1);
        }
    }

    @Override
    public void onStart() {
        // Attaching and detaching the lifecycle handling follow the screen's start and stop.
        attachLifecycle();
    }

    @Override
    public void onStop() {
        detachLifecycle();
    }

    /** Login changes the participants' link colours and whether posts can be deleted. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (hasView()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) view;
            if (fragment.conversation != null && fragment.participantsTextView != null) {
                fragment.updateParticipantsText();
            }
            if (fragment.conversationItemAdapter != null) {
                // Rebinds every row so that each row reads the new login state.
                fragment.conversationItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Every action's callback is cancelled, whichever of them are set; null ones are skipped.
        BaseApiCallback[] pending = {loadCallback, deleteCallback, participantsCallback, deleteItemCallback,
                updateCallback, replyCallback};
        for (BaseApiCallback callback : pending) {
            if (callback != null) {
                callback.cancel();
            }
        }
    }
}
