/*
 * Drives the form for creating or editing a calendar event. On attach it does one of three things:
 * it refills the form from a pending result, builds a blank event and fetches settings, or reloads
 * an existing event by id. validateAndSave reads the form back through collectFormState and checks
 * the title and the date order. It may then warn when nobody is invited, merges the chosen
 * invitations into the event's existing ones, and sends either a create or an update request. Each
 * kind of request has its own callback field: a new request cancels the previous callback of the
 * same kind, and detach cancels all five.
 */
package app.calendar;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.CalendarEventCall;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.CalendarEventSaveCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestCallB;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;
import com.application.hunting.team.calendar.enums.EditCalendarEventInputError;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.ViewUtils;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import presenter.LifecyclePresenter;
import calendar.EventRequestBody;

public final class EditCalendarEventPresenter
    extends LifecyclePresenter
{
    /**
     * Set to the blank event when a new event is started; validateAndSave copies its invitation
     * list as the base for merging.
     */
    public EHCalendarEvent pendingEvent;
    /**
     * When true, onPresenterAttach refills the form from pendingEvent and the two invitee lists,
     * and starts no request.
     */
    public boolean resultPending;
    /**
     * Null means a new event. This choice decides between fetching settings and reloading, and
     * between the create and update calls; sendEvent sends 0 in its place.
     */
    public Long eventId;
    /**
     * Optional day on which a new event starts; when it is null or equal to today, today is used.
     */
    public DateTime startDate;
    public EventReloadCallback loadEventCallback;
    public List<EventParticipantItem> pendingInviteeList;
    public List<EventParticipantItem> inviteeList;
    public EventSaveCallback createCallback;
    public EditEventCallback updateCallback;
    public ParticipantsLoadCallback newEventCallback;
    public SmsTextLoadCallback sendCallback;
    /**
     * Runs whenever a view attaches. Without an id it builds an event starting and ending on the
     * chosen day, with osaDate four days earlier and rem2Date two days earlier, neither earlier
     * than today. For example, a start six days ahead gives osaDate two days ahead and rem2Date
     * four days ahead, while a start one day ahead clamps both to today.
     */
    @Override
    public final void onPresenterAttach() {
        if (resultPending) {
            CalendarEventData pending =
                new CalendarEventData(pendingEvent, inviteeList, pendingInviteeList);
            ((EditCalendarEventFragment) view).populateForm(pending);
            return;
        }
        if (eventId == null) {
            HuntingApiClient api = (HuntingApiClient) this.apiClient;
            org.joda.time.DateTime nowTime = DateTime.now(DateUtils2.getDefaultTimeZone());
            // Takes today's calendar date in the default zone and rebuilds it as midnight UTC, so
            // the new event's dates are UTC midnights.
            DateTime currDate = new DateTime(nowTime.getYear(),
                    nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 0, 0, DateTimeZone.UTC);
            DateTime calendarDate = startDate;
            // isEqual compares instants, so a startDate at today's UTC midnight counts as today.
            if (calendarDate == null || calendarDate.isEqual(currDate)) {
                calendarDate = currDate.plusDays(0);
            }
            DateTime osaDate = calendarDate.minusDays(4);
            DateTime rem2Date = calendarDate.minusDays(2);
            if (osaDate.isBefore(currDate)) {
                osaDate = currDate;
            }
            if (rem2Date.isBefore(currDate)) {
                rem2Date = currDate;
            }
            EHCalendarEvent event = new EHCalendarEvent();
            event.setInvitations(new ArrayList<>());
            event.setTitle("");
            event.setStart(calendarDate);
            event.setEnd(calendarDate);
            event.setOsaDate(osaDate);
            event.setRem2Date(rem2Date);
            event.setMisc("");
            pendingEvent = event;
            // Any earlier settings request is cancelled before the new callback is made, so only
            // the latest one is tracked.
            if (newEventCallback != null) {
                newEventCallback.cancel();
            }
            newEventCallback = new ParticipantsLoadCallback(EditCalendarEventPresenter.this);
            refresh();
            api.fetchSettings(newEventCallback);
        } else {
            if (loadEventCallback != null) {
                loadEventCallback.cancel();
            }
            loadEventCallback = new EventReloadCallback(this);
            refresh();
            ((HuntingApiClient) apiClient).fetchFeedByUserId(eventId, loadEventCallback);
        }
    }
    /**
     * After super.detach and detachLifecycle, each of the five request callbacks that is set gets
     * cancelled.
     */
    @Override
    public final void detach() {
        super.detach();
        detachLifecycle();
        if (loadEventCallback != null) {
            loadEventCallback.cancel();
        }
        if (newEventCallback != null) {
            newEventCallback.cancel();
        }
        if (sendCallback != null) {
            sendCallback.cancel();
        }
        if (createCallback != null) {
            createCallback.cancel();
        }
        if (updateCallback != null) {
            updateCallback.cancel();
        }
    }
    /**
     * With a view, re-prepares the fragment's cached options menu when there is one, and for
     * premium users sends the current form through saveCurrentEvent.
     */
    @Override
    public final void onEnabledChanged(boolean visible) {
        if (hasView()) {
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) view;
            Menu optionsMenu = fragment.mOptionsMenu;
            if (optionsMenu != null) {
                fragment.onPrepareOptionsMenu(optionsMenu);
            }
            if (isPremiumUser()) {
                saveCurrentEvent();
            }
        }
    }

    /**
     * Sends the body with the current eventId, or 0 for a new event; a send that is still running
     * is cancelled first and replaced by a fresh SmsTextLoadCallback.
     */
    public final void sendEvent(EventRequestBody eventBody) {
        if (sendCallback != null) {
            sendCallback.cancel();
        }
        eventBody.setEventId(eventId == null ? 0L : eventId);
        sendCallback = new SmsTextLoadCallback(this);
        HuntingApiClient api = (HuntingApiClient) this.apiClient;
        RequestExecutor.execute(new RequestCallB(api, eventBody), api.buildCallbackRequest(sendCallback, true), sendCallback);
    }
    /**
     * Sends the form's event as it stands, with no validation and no invitation merging, unlike
     * validateAndSave.
     */
    public final void saveCurrentEvent() {
        if (hasView()) {
            CalendarEventData formState = ((EditCalendarEventFragment) view).collectFormState();
            EHCalendarEvent event = (EHCalendarEvent) formState.event;
            EventRequestBody eventBody = new EventRequestBody(event);
            sendEvent(eventBody);
        }
    }
    /**
     * Steps run in order: hide old errors, validate, show the first error found and stop, build
     * invitations from both lists, warn and stop when none has a sending type (unless
     * allowNoninvited is true), merge, then create or update.
     */
    public final void validateAndSave(boolean allowNoninvited) {
        if (hasView()) {
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) view;
            CalendarEventData formState = fragment.collectFormState();
            EHCalendarEvent eventDraft = (EHCalendarEvent) formState.event;
            List<EventParticipantItem> attachments = (List) formState.attachments;
            List<EventParticipantItem> reminders = (List) formState.reminders;
            View[] errorViews = {fragment.errorEventTitleTextView, fragment.errorStartDateTextView};
            // Both error labels are hidden first, so an error that has been corrected is not left
            // showing on a later attempt.
            for (int i = 0; i < errorViews.length; i++) {
                errorViews[i].setVisibility(View.GONE);
            }
            EditCalendarEventInputError inputError = null;
            String eventTitle = eventDraft.getTitle();
            // The title is checked first; the dates are compared only when the title is set and
            // both dates exist, so a missing start or end passes. For example, a start of 1000 and
            // an end of 500 gives START_LATER_THAN_END, while equal values pass.
            if (TextUtils.isEmpty(eventTitle)) {
                inputError = EditCalendarEventInputError.EMPTY_TITLE;
            } else {
                Long startDate = eventDraft.getStart();
                Long endDate = eventDraft.getEnd();
                if (startDate != null && endDate != null) {
                    if (startDate > endDate) {
                        inputError = EditCalendarEventInputError.START_LATER_THAN_END;
                    }
                }
            }
            if (inputError != null) {
                switch (inputError) {
                    case EMPTY_TITLE:
                        // ignoreNextFocus is set just before requestFocus, so the flag is already
                        // raised when the resulting focus change arrives.
                        fragment.ignoreNextFocus = true;
                        fragment.eventTitleEditText.requestFocus();
                        fragment.errorEventTitleTextView.setVisibility(View.VISIBLE);
                        return;
                    case START_LATER_THAN_END:
                        fragment.ignoreNextFocus = true;
                        fragment.startDateEditText.requestFocus();
                        fragment.errorStartDateTextView.setVisibility(View.VISIBLE);
                        return;
                    default:
                        break;
                }
                return;
            }
            List<EHCalendarInvitation> invitations = new ArrayList<>();
            invitations.addAll(buildInvitations(attachments));
            invitations.addAll(buildInvitations(reminders));
            if (!allowNoninvited) {// Check any invitations included
                boolean invitationsIncluded = false;
                for (EHCalendarInvitation invitation : invitations) {
                    // An invitation counts only when its sending type is set; buildInvitations
                    // leaves that type null for items that have none.
                    if (invitation.getInvitationTypeSending() != null) {
                        invitationsIncluded = true;
                        break;
                    }
                }
                if(!invitationsIncluded) {
                    ViewUtils.hideKeyboardForActivity(fragment.requireActivity());
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    // The dialog is shown only when a fragment manager exists and its state is not
                    // saved, because showing a dialog after the state has been saved throws
                    // IllegalStateException.
                    if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                        String tag = "com.application.hunting.dialogs.SimpleDialog"
                                .concat(":NobodyInvitedWarning");
                        // An existing dialog with this tag is reused instead of being created
                        // again; when u7_2.c returns true for it, nothing is shown.
                        SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                        if (!u7_2.c(dialog)) {
                            if (dialog == null) {
                                dialog = SimpleDialog.create(fragment.getString(R.string.dialog_warning_title),
                                        fragment.getString(R.string.text_not_invited_any_members), fragment.getString(R.string.ok_button),
                                        fragment.getString(R.string.cancel_button), -1, null);
                                // This fragment is set as the dialog's target with request code
                                // 7001, so the dialog can report back to it under that code.
                                dialog.setTargetFragment(fragment, 7001);
                            }
                            dialog.show(fragmentManager, tag);
                        }
                    }
                    // Returns whether or not the dialog was shown, so nothing is saved while
                    // nobody is invited.
                    return;
                }
            }// Merge invitations
            // Merging starts from a new list holding pendingEvent's invitations, so adding to it
            // leaves pendingEvent's own list unchanged. The invitation objects themselves are
            // shared, however, so setTypeSending on a matched invitation changes pendingEvent's
            // invitation as well.
            List<EHCalendarInvitation> oldInvitations = pendingEvent!=null
                && pendingEvent.getInvitations()!=null
                ? new ArrayList<>(pendingEvent.getInvitations())
                : new ArrayList<>();
            eventDraft.setInvitations(oldInvitations);
            // For each user, an existing invitation takes the newly chosen sending type, even a
            // null one, and users without an invitation get the new one appended; a user whose
            // choice was cleared therefore ends up with a null type.
            for (EHCalendarInvitation newInvitation : invitations) {
                EHCalendarInvitation oldInvitation =
                        eventDraft.getInvitationByUserId(newInvitation.getUserId());
                if (oldInvitation != null) {
                    oldInvitation.setTypeSending(newInvitation.getTypeSending());
                } else {
                    eventDraft.getInvitations().add(newInvitation);
                }
            }
            eventDraft.removeInvitationsWithoutTypeSending();
            // Without an id the draft is created through CalendarEventSaveCall; otherwise the id
            // is set on the draft and it is updated through CalendarEventCall. In both paths the
            // earlier callback of that kind is cancelled before the new one is built.
            if(eventId==null) {
                if (createCallback != null) {
                    createCallback.cancel();
                }
                createCallback= new EventSaveCallback(this, eventDraft);
                refresh();
                HuntingApiClient api = (HuntingApiClient) this.apiClient;
                RequestExecutor.execute(new CalendarEventSaveCall(api, eventDraft),
                        api.buildCallbackRequest(createCallback, false), createCallback);
                return;
            }
            eventDraft.setId(eventId);
            if (updateCallback != null) {
                updateCallback.cancel();
            }
            updateCallback = new EditEventCallback(this, eventDraft);
            refresh();
            HuntingApiClient api = (HuntingApiClient) this.apiClient;
            RequestExecutor.execute(new CalendarEventCall(api, eventDraft),
                    api.buildCallbackRequest(updateCallback, false), updateCallback);
        }
    }

    /**
     * Builds one invitation per item, in item order, copying the invitation id and using the item
     * id as the user id; the sending type is stored as its string form, or null when unset. A null
     * list gives an empty list.
     */
    public static ArrayList<EHCalendarInvitation> buildInvitations(List<EventParticipantItem> list) {
        ArrayList<EHCalendarInvitation> result = new ArrayList<>();
        if(list!=null) {
            for(EventParticipantItem item: list) {
                EHCalendarInvitation.InvitationTypeSending typeSending =
                    item.getInvitationTypeSending();
                EHCalendarInvitation invite = new EHCalendarInvitation();
                invite.setId(item.getInvitationId());
                invite.setUserId(item.getItemId());
                invite.setTypeSending(typeSending!=null ? typeSending.asString() : null);
                result.add(invite);
            }
        }
        return result;
    }
    /**
     * With a view attached, hides the progress indicator and the keyboard, then shows an alert
     * whose message is the error's cause text, or a generic message when that text is null or
     * empty.
     */
    public static void showSaveError(EditCalendarEventPresenter owner, EHAPIError error) {
        if (owner.hasView()) {
            owner.hideViewProgress();
            String causeString = error.getCauseString();
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) owner.view;
            String title = fragment.getString(R.string.error_create_event_failed_title);
            String message = TextUtils.isEmpty(causeString)
                    ? fragment.getString(R.string.error_generic_message)
                    : causeString;
            ViewUtils.hideKeyboardForActivity(fragment.requireActivity());
            fragment.showAlertDialog(title, message);
        }
    }
}
