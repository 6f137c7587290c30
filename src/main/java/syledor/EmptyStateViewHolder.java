/*
 * Paging presenter that keeps the loaded conversations in items and shows them in
 * SyledorListFragment. load requests one page at a time, guarded by loading and hasMore.
 * PageCallback appends the reply, recomputes hasMore and calls showItems. reset and detach cancel
 * the pending callback; after reset, the next load starts again from the first page.
 */
package syledor;

import apicallback.BaseApiCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongPairCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SingleLongCallable;
import com.application.hunting.syledor.SyledorListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import presenter.LifecyclePresenter;

/**
 * Loads the conversation list of SyledorListFragment page by page: the first page with
 * GET mconversation?pageSize, each next one after the last conversation shown (currentId). A page
 * shorter than PAGE_SIZE is the last one. (The list screen names this presenter its
 * conversationLoader.)
 */
public final class EmptyStateViewHolder extends LifecyclePresenter {
    /**
     * Also serves as the end test: a page of 20 keeps hasMore true and a page of 13 ends paging. A
     * last page of exactly 20 costs one extra request, which comes back empty and then stops
     * paging.
     */
    public static final long PAGE_SIZE = 20;

    public ArrayList items = new ArrayList();
    /**
     * True while a page request is out, so repeated scroll triggers make only one request.
     */
    public boolean loading;
    public boolean hasMore = true;
    public BaseApiCallback pageCallback;

    /** Forgets the loaded pages; the next load starts from the first one. */
    public void reset() {
        if (pageCallback != null) {
            pageCallback.cancel();
        }
        pageCallback = null;
        // A new list is made rather than calling clear(), because the adapter keeps the old list
        // object until showItems hands it the new one.
        items = new ArrayList();
        loading = false;
        hasMore = true;
    }

    /** Asks for the next page, unless one is on its way or the last one has arrived. */
    public void load() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        refresh();
        HuntingApiClient client = EasyhuntApp.apiClient;
        Callable call;
        if (items.isEmpty()) {
            call = new SingleLongCallable(client, PAGE_SIZE);
        } else {
            // The last shown conversation's id marks where the next page starts. For example, 20
            // loaded with last id 512 asks for 20 after 512; a null id falls back to 0.
            Long lastId = ((EHSyledorConversation) items.get(items.size() - 1)).getId();
            call = new LongPairCallable(client, lastId != null ? lastId : 0L, PAGE_SIZE);
        }
        PageCallback callback = new PageCallback(this);
        // Kept so that reset and detach can cancel it.
        pageCallback = callback;
        RequestExecutor.enqueue(call, client.buildCallbackRequest(callback, false), callback);
    }

    /** Shows the loaded conversations in the list screen. */
    public void showItems() {
        hideViewProgress();
        if (hasView()) {
            SyledorListFragment fragment = (SyledorListFragment) view;
            if (fragment.adapter != null) {
                // The adapter gets the same list object, not a copy, so pages appended later to
                // items reach it on the next notify.
                fragment.adapter.conversations = items;
                fragment.adapter.notifyDataSetChanged();
            }
            // Fragment.getView() is null before the view is created and after it is destroyed, so
            // the warning is only updated while a view exists.
            if (fragment.getView() != null) {
                fragment.updateNoNetworkWarning();
            }
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (pageCallback != null) {
            pageCallback.cancel();
        }
    }

    /**
     * Result of one page request.
     */
    public static final class PageCallback extends BaseApiCallback {
        public final EmptyStateViewHolder loader;

        public PageCallback(EmptyStateViewHolder loader) {
            super(null);
            this.loader = loader;
        }

        @Override
        public void onSuccess(Object result) {
            // A result that is not a List counts as an empty page, which also sets hasMore to
            // false.
            List page = result instanceof List ? (List) result : new ArrayList();
            // Cleared first, so a scroll that happens while the rows are being shown may already
            // ask for the next page.
            loader.loading = false;
            loader.items.addAll(page);
            loader.hasMore = page.size() >= PAGE_SIZE;
            loader.showItems();
        }

        @Override
        public void onError(EHAPIError error) {
            // Only loading is reset; hasMore and items stay, so the next scroll retries the same
            // page.
            loader.loading = false;
            loader.hideViewProgress();
            loader.showErrorDialog(error, false);
        }
    }
}
