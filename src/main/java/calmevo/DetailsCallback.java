/*
 * Receives the result of a request on behalf of one of two presenters and pushes it back into
 * them. On success it either announces a deleted guest code on the event bus or reloads the member
 * list and refreshes the shown conversation items. On failure it asks the matching presenter to
 * show an error dialog. The error dialog and the list refresh appear only while that presenter has
 * a view attached.
 */
package calmevo;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.error.EHAPIError;

import conversation.ConversationHandler;

import apicallback.BaseApiCallback;

import app.hunting.dbupdate.AnimalRepository;

import syledor.menu.SyledorInfoPresenter;

import events.GuestCodeDeletedEvent;

import presenter.LifecyclePresenter;

import java.util.List;

/**
 * Shared callback selected by type: 0 expects a GuestCodeDetailsPresenter, any other value an
 * SyledorMenuPresenter. A mismatched pairing throws ClassCastException on the first response.
 */
public final class DetailsCallback extends BaseApiCallback {
    /**
     * Presenter that receives the outcome; its concrete class must match type.
     */
    public final LifecyclePresenter target;
    public final int type;

    public DetailsCallback(LifecyclePresenter lifecyclePresenter, int type) {
        super(null);
        this.type = type;
        this.target = lifecyclePresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        switch (this.type) {
            case 0:
                ((GuestCodeDetailsPresenter) this.target).showErrorDialog(eHAPIError, false);
                return;
            default:
                ((SyledorInfoPresenter) this.target).showErrorDialog(eHAPIError, false);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                Void result = (Void) obj;
                GuestCodeDetailsPresenter guestCodeDetailsPresenter = (GuestCodeDetailsPresenter) this.target;
                guestCodeDetailsPresenter.hideViewProgress();
                // The deletion event carries the id the details presenter was built with.
                guestCodeDetailsPresenter.eventBus.post(new GuestCodeDeletedEvent(guestCodeDetailsPresenter.guestCodeId));
                return;
            default:
                Void membersResult = (Void) obj;
                SyledorInfoPresenter syledorMenuPresenter = (SyledorInfoPresenter) this.target;
                syledorMenuPresenter.hideViewProgress();
                // Participants are stored on the presenter even when no view is attached; only the
                // adapter refresh needs the view.
                syledorMenuPresenter.participants = AnimalRepository.getMembers(syledorMenuPresenter.newMembers);
                if (syledorMenuPresenter.hasView()) {
                    SyledorInfoFragment syledorInfoFragment = (SyledorInfoFragment) syledorMenuPresenter.view;
                    List list = syledorMenuPresenter.participants;
                    ConversationHandler conversationHandler = syledorInfoFragment.conversationHandler;
                    // The handler's items are replaced as a whole before it is told that they
                    // changed.
                    conversationHandler.items = list;
                    conversationHandler.notifyItemsChanged();
                }
                return;
        }
    }
}
