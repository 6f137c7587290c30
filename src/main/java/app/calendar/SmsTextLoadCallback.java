/*
 * Puts the SMS text returned by the server into the edit fragment's SMS message view when
 * EditCalendarEventPresenter has a view; errors show a dialog.
 */
package app.calendar;

import apicallback.BaseApiCallback;
import calendar.SmsMessageResponse;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import presenter.BasePresenter;

public final class SmsTextLoadCallback
        extends BaseApiCallback
{
    public final EditCalendarEventPresenter holder;

    public SmsTextLoadCallback(EditCalendarEventPresenter presenter)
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
        SmsMessageResponse response = (SmsMessageResponse) result;
        BasePresenter pc = holder;
        // Unlike the other callbacks, hideViewProgress is not called here; without a view the text is
        // dropped.
        if(pc.hasView()) {
            String message = response.getMessage();
            // The view is cast through CalendarUiContract to EditCalendarEventFragment, so the
            // presenter's view must be that fragment or a ClassCastException is thrown.
            CalendarUiContract view = (CalendarUiContract) pc.view;

            ((EditCalendarEventFragment)view).smsMessageTextView.setText(message);
        }
    }
}
