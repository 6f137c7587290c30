/*
 * Stores an event fetched for EditCalendarEventPresenter as pendingEvent and starts the next step,
 * a settings fetch whose reply ParticipantsLoadCallback uses to match users to the event's
 * invitations.
 */
package app.calendar;

import apicallback.BaseApiCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;

public final class EventReloadCallback
        extends BaseApiCallback
{
    public final EditCalendarEventPresenter holder;

    public EventReloadCallback(EditCalendarEventPresenter presenter)
    {
        super(null);
        holder = presenter;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        holder.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        // Set before the view check, so the event is kept even with no view attached.
        holder.pendingEvent = (EHCalendarEvent)result;
        EditCalendarEventPresenter evtPresenter = holder;
        if(evtPresenter.hasView()) {
            evtPresenter.hideViewProgress();
        }
        // A previously stored participants callback is cancelled before a new one replaces it in
        // newEventCallback.
        if(evtPresenter.newEventCallback != null) {
            evtPresenter.newEventCallback.cancel2();
        }

        evtPresenter.newEventCallback = new ParticipantsLoadCallback(evtPresenter);
        evtPresenter.refresh();
        ((HuntingApiClient)evtPresenter.apiClient).fetchSettings((ParticipantsLoadCallback)evtPresenter.newEventCallback);
    }
}
