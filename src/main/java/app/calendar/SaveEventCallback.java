/*
 * Finishes a request for CalendarEventFragment: success posts an EventDeletedMessage for the
 * fragment's event, removes the fragment and, inside an EHCommonActivity with a non-empty success
 * message, shows that message as a toast. Errors hide progress and show the server's message in a
 * snackbar.
 */
package app.calendar;

import android.text.TextUtils;

import apicallback.BaseApiCallback;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;
import di.AppComponent;
import events.EventDeletedMessage;
import de.greenrobot.event.EventBus;

public final class SaveEventCallback
        extends BaseApiCallback
{
    public final CalendarEventFragment fragment;

    public SaveEventCallback(CalendarEventFragment fragment)
    {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        fragment.hideProgress();
        fragment.showSnackbar(error.getErrorMessage(), true);
    }

    @Override
    public final void onSuccess(Object result)
    {
        // The reply carries no data and is only cast to Void.
        result = (Void) result;
        fragment.changed = false;
        {
            EventBus evtBus = AppComponent.getInstance().getEventBus();
            Long eventId = fragment.event.getId();
            // The feed entry id is sent only if the fragment's arguments hold FEED_ENTRY_ID_ARG;
            // otherwise the message carries null.
            Long feedEntryId = fragment.ensureArguments().containsKey("FEED_ENTRY_ID_ARG")
                    ? Long.valueOf(fragment.ensureArguments().getLong("FEED_ENTRY_ID_ARG")) : null;
            EventDeletedMessage eventDeletedEvent = new EventDeletedMessage();
            eventDeletedEvent.eventId = eventId;
            eventDeletedEvent.feedEntryId = feedEntryId;
            evtBus.post(eventDeletedEvent);
        }

        fragment.hideProgress();
        fragment.removeFragment(fragment.getTag());
        // A null activity fails instanceof, so no toast is shown then either; an empty or null
        // successMessage also shows none.
        if(fragment.getActivity() instanceof EHCommonActivity
           && !TextUtils.isEmpty(fragment.successMessage)) {
            fragment.showToast(fragment.successMessage);
        }
    }
}
