/*
 * Presenter for the user list of a conversation. Attaching starts a search with an empty string
 * and the teams list, and each text change runs searchUsers again. leaveConversation sends the
 * selected ids and members with eventId and eventKey. Each request first calls cancel2 on the
 * callback it replaces, then refresh; detach does the same for the search callback.
 */
package syledor.menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.network.retrofit2.ConversationRequestCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import presenter.LifecyclePresenter;
import views.UserListView;

public final class UserListPresenter extends LifecyclePresenter {
    public final String eventKey;
    public final String eventId;
    public final List members;
    public UserSearchCallback searchCallback;
    public ConversationCreateCallback leaveCallback;
    public String searchString;
    public ArrayList users;
    public final ArrayList teams;
    public final ArrayList selectedIds;

    public UserListPresenter(String eventId, String eventKey, ArrayList members) {
        this.eventId = eventId;
        this.eventKey = eventKey;
        this.members = members;
        // teams and selectedIds start empty, so the first search on attach sends an empty teams
        // list.
        teams = new ArrayList<>();
        selectedIds = new ArrayList<>();
    }

    @Override
    public void onPresenterAttach() {
        searchUsers("", teams);
    }

    /**
     * search may be empty, as on attach; the request carries it with teams, and UserSearchCallback
     * stores the results in users.
     */
    public void searchUsers(String search, ArrayList teams) {
        if (searchCallback != null) searchCallback.cancel2();
        searchCallback = new UserSearchCallback(this);
        refresh();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        EHSyledorConversation.UserRequest request = new EHSyledorConversation.UserRequest();
        request.searchString = search;
        request.teams = teams;
        // The same searchCallback goes to the callback request and to enqueue.
        RequestExecutor.enqueue(new ConversationRequestCallable(apiClient, request, 0),
                apiClient.buildCallbackRequest(searchCallback, true), searchCallback);
    }

    @Override
    public void detach() {
        super.detach();
        if (searchCallback != null) searchCallback.cancel2();
    }

    @Override
    public void clearView() {
        hideViewProgress();
        view = null;
    }

    @Override
    public void onEnabledChanged(boolean visible) {
        // Ignored when no view is attached; otherwise the view's refreshMenu runs, and for
        // UserListMenuFragment that rechecks the login state.
        if (hasView()) {
            ((UserListView) view).refreshMenu();
        }
    }

    @Override
    public void onPause() {
        detachLifecycle();
    }

    @Override
    public void onResume() {
        attachLifecycle();
    }

    public void leaveConversation() {
        // leaveCallback is a ConversationCreateCallback, so success hides progress and posts
        // ConversationUpdatedEvent.
        if (leaveCallback != null) leaveCallback.cancel2();
        leaveCallback = new ConversationCreateCallback(this);
        refresh();
        EasyhuntApp.apiClient.sendConversationMessage(eventId, eventKey, selectedIds, members, leaveCallback);
    }
}
