/*
 * Completes an event save for EditCalendarEventPresenter: the id from the server response is
 * copied onto the saved event and, if a view is attached, progress is hidden and the edit screen
 * finishes with that event as its result. Errors go to the presenter's save-error handler.
 */
package app.calendar;

import apicallback.BaseApiCallback;
import calendar.CalendarEventResponse;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import presenter.BasePresenter;

public final class EventSaveCallback
        extends BaseApiCallback
{
    public final EditCalendarEventPresenter holder;
    public final EHCalendarEvent event;

    public EventSaveCallback(EditCalendarEventPresenter presenter, EHCalendarEvent event)
    {
        super(null);
        holder = presenter;
        this.event = event;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        EditCalendarEventPresenter.showSaveError(holder, error);
    }

    @Override
    public final void onSuccess(Object result)
    {
        event.setId(((CalendarEventResponse) result).getId());
        BasePresenter holder = this.holder;
        // Without a view the id is still set but no result is delivered.
        if(holder.hasView()) {
            holder.hideViewProgress();
            ((EditCalendarEventFragment)(CalendarUiContract)holder.view).finishWithResult(event);
        }
    }
}
