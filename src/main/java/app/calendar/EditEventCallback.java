/*
 * Finishes an edit of a calendar event once the save request returns. On success it hides the
 * progress indicator and ends the edit screen with the saved event, but only while the presenter
 * still has a view. Errors go to the presenter's shared save-error handler.
 */
package app.calendar;

import apicallback.BaseApiCallback;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;

public final class EditEventCallback extends BaseApiCallback<Void> {
    public final EditCalendarEventPresenter presenter;
    public final EHCalendarEvent event;

    public EditEventCallback(EditCalendarEventPresenter presenter, EHCalendarEvent event) {
        super(null);
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public final void onSuccess(Void res) {
        if (presenter.hasView()) {
            presenter.hideViewProgress();
            // The cast assumes the presenter's view is always an EditCalendarEventFragment.
            EditCalendarEventFragment view = (EditCalendarEventFragment) presenter.view;
            view.finishWithResult(event);
        }
    }

    @Override
    public final void onError(EHAPIError err) {
        EditCalendarEventPresenter.showSaveError(presenter, err);
    }
}
