package com.application.hunting.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.TeamTest;
import com.application.hunting.team.calendar.CalendarFragment;
import app.calendar.CalendarPickerFragment;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;
import com.application.hunting.team.calendar.CalendarEventFragment;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Calendar jobs (C1–C7): the CALENDAR tab of the team screen of a paid team. */
public class CalendarJobsTest extends TeamTest {

    /** Creates an event of team 1 over HTTP on today's (or the given) date (the app keeps dates as midnight UTC seconds). */
    static long addEvent(String title) throws IOException {
        return addEvent(title, new LocalDate());
    }

    static long addEvent(String title, LocalDate date) throws IOException {
        long day = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis() / 1000;
        String json = "{\"title\":\"" + title + "\",\"start\":" + day + ",\"end\":" + day + ",\"osaDate\":" + day + ",\"misc\":\"Meet at the tower\"}";
        assertEquals(200, post(token(USER, PASSWORD), "mcalendar-events/create", json));
        return server.records("calendarEvents").stream().filter(e -> title.equals(e.get("title").getAsString()))
                .findFirst().get().get("id").getAsLong();
    }

    static CalendarFragment openCalendar() {
        return openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.CALENDAR, CalendarFragment.class);
    }

    /** The row of the day's list that shows the title, after a layout pass (the list sits under the month grid). */
    static View eventRow(CalendarFragment calendar, String title) {
        RecyclerView list = calendar.eventsRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return row(list, title);
    }

    /** Taps the cell of the day in the month grid on screen (Caldroid's six weeks from the week of the 1st). */
    static void tapDay(CalendarFragment calendar, LocalDate day) {
        oe.f_2 grid = ((CalendarPickerFragment) calendar.calendarUi).caldroidFragment;
        grid.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.getView().layout(0, 0, 1080, 1920);
        ViewGroup page = null;
        for (int i = 0; i < grid.E0.getChildCount(); i++) {
            if (grid.E0.getChildAt(i).getLeft() == grid.E0.getScrollX()) {
                page = (ViewGroup) grid.E0.getChildAt(i);
            }
        }
        LocalDate first = new LocalDate(grid.K0, grid.J0, 1);
        // Joda's Monday = 1 ... Sunday = 7 against the grid's first day (java.util.Calendar: Sunday = 1)
        int back = (first.getDayOfWeek() % 7 + 1 - grid.T0 + 7) % 7;
        int index = Days.daysBetween(first.minusDays(back), day).getDays();
        ((ViewGroup) page.getChildAt(index / 7)).getChildAt(index % 7).performClick();
        settle();
    }

    /** C1: the month calendar lists the selected day's events. */
    @Test
    public void monthShowsTodaysEvents() throws IOException {
        addEvent("Moose drive");
        LocalDate other = new LocalDate().getDayOfMonth() > 1 ? new LocalDate().minusDays(1) : new LocalDate().plusDays(1);
        addEvent("Roe deer count", other);
        CalendarFragment calendar = openCalendar();
        waitFor("the day's event", () -> eventRow(calendar, "Moose drive") != null);
        assertEquals(null, eventRow(calendar, "Roe deer count"));
        // A tap on another day of the month shows that day's events
        tapDay(calendar, other);
        waitFor("the other day's event", () -> eventRow(calendar, "Roe deer count") != null);
        assertEquals(null, eventRow(calendar, "Moose drive"));
    }

    /** Opens the event of the day's list that shows the title. */
    static CalendarEventFragment openEvent(CalendarFragment calendar, String title) {
        waitFor("the day's event", () -> eventRow(calendar, title) != null);
        eventRow(calendar, title).findViewById(R.id.calendarEventItemLayout).performClick();
        waitFor("the event screen", () -> screen(CalendarEventFragment.class) != null);
        return screen(CalendarEventFragment.class);
    }

    /** The invitation row of the event screen that shows the name, after a layout pass. */
    static View invitationRow(CalendarEventFragment event, String name) {
        RecyclerView list = event.getView().findViewById(R.id.calendar_invitations_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return row(list, name);
    }

    /** The invitation of the stored event for the user, as the server keeps it. */
    static JsonObject invitationOf(long eventId, long userId) {
        JsonObject event = server.records("calendarEvents").stream().filter(e -> e.get("id").getAsLong() == eventId).findFirst().get();
        for (JsonElement i : event.getAsJsonArray("invitations")) {
            if (i.getAsJsonObject().get("userId").getAsLong() == userId) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** C2: a tapped event shows its details and its invitations. */
    @Test
    public void eventShowsDetailsAndInvitations() throws IOException {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        addEvent("Deer stalk");
        CalendarEventFragment event = openEvent(openCalendar(), "Deer stalk");
        assertEquals("Meet at the tower", event.getView().<TextView>findViewById(R.id.calendar_event_info_text_view).getText().toString());
        waitFor("the invitations", () -> invitationRow(event, "Anna Berg") != null);
        assertNotNull(invitationRow(event, "Demo Hunter"));
    }

    /** C3: answer one's invitation (RSVP) and save a comment on it; a comment saved before the app has the answer's reply keeps the last answer; a refused answer is shown and not kept. */
    @Test
    public void answerInvitationAndComment() throws Exception {
        long id = addEvent("Boar hunt");
        long me = server.profile(USER).get("id").getAsLong();
        CalendarEventFragment event = openEvent(openCalendar(), "Boar hunt");
        waitFor("my invitation", () -> invitationRow(event, "Demo Hunter") != null);
        answer(event, InvitationAnswer.MAYBE);
        waitFor("the answer on the server", () -> "MAYBE".equals(answerOf(id, me)));
        waitFor("the answer on screen", () -> ((TextView) invitationRow(event, "Demo Hunter").findViewById(R.id.answerButton))
                .getText().toString().equals(InvitationAnswer.MAYBE.getLocalizedTitle()));
        // NO, then the comment saved once the server has the answer, before the reply reaches the screen
        answer(event, InvitationAnswer.NO);
        for (long end = System.currentTimeMillis() + 30_000; !"NO".equals(answerOf(id, me)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        View row = invitationRow(event, "Demo Hunter");
        ((EditText) row.findViewById(R.id.commentEditText)).setText("Bringing the dog");
        row.findViewById(R.id.saveButton).performClick();
        waitFor("the comment on the server", () -> invitationOf(id, me).has("comment") && !invitationOf(id, me).get("comment").isJsonNull()
                && "Bringing the dog".equals(invitationOf(id, me).get("comment").getAsString()));
        assertEquals("NO", answerOf(id, me));
        waitFor("the answer on screen", () -> ((TextView) invitationRow(event, "Demo Hunter").findViewById(R.id.answerButton))
                .getText().toString().equals(InvitationAnswer.NO.getLocalizedTitle()));
        // The event deleted meanwhile: the refused answer is told and not kept
        server.clear("calendarEvents");
        answer(event, InvitationAnswer.MAYBE);
        waitFor("the error", () -> event.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("NO", event.event.getInvitations().stream().filter(i -> i.getUserId() == me).findFirst().get().getAnswer());
    }

    /** Picks the answer in the dialog of one's invitation row. */
    static void answer(CalendarEventFragment event, InvitationAnswer answer) {
        invitationRow(event, "Demo Hunter").findViewById(R.id.answerButton).performClick();
        settle();
        List<InvitationAnswer> answers = InvitationAnswer.getAllAnswers(Arrays.asList(InvitationAnswer.NULL, InvitationAnswer.UNEXPECTED));
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(answers.indexOf(answer));
    }

    static String answerOf(long eventId, long userId) {
        JsonObject invitation = invitationOf(eventId, userId);
        return invitation.has("answer") && !invitation.get("answer").isJsonNull() ? invitation.get("answer").getAsString() : null;
    }

    /** The stored event of the title, or null. */
    static JsonObject stored(String title) {
        return server.records("calendarEvents").stream().filter(e -> title.equals(e.get("title").getAsString())).findFirst().orElse(null);
    }

    /** The event form opened with "+", once the team's members are in it. */
    static EditCalendarEventFragment openNewEventForm(CalendarFragment calendar) {
        waitFor("the create button", () -> calendar.createEventButton.isEnabled());
        calendar.createEventButton.performClick();
        waitFor("the event form", () -> screen(EditCalendarEventFragment.class) != null);
        EditCalendarEventFragment form = screen(EditCalendarEventFragment.class);
        waitFor("the members", () -> form.membersRecyclerView.getAdapter() != null
                && form.membersRecyclerView.getAdapter().getItemCount() > 0);
        return form;
    }

    /** C4: create an event with "+" (nobody picked: the warning's OK saves it for all) and edit it; the invitations stay. */
    @Test
    public void createAndEditEvent() throws IOException {
        CalendarFragment calendar = openCalendar();
        EditCalendarEventFragment form = openNewEventForm(calendar);
        form.eventTitleEditText.setText("Elk count");
        form.informationEditText.setText("Bring binoculars");
        form.mOptionsMenu.performIdentifierAction(R.id.action_save, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the event on the server", () -> stored("Elk count") != null);
        assertEquals("Bring binoculars", stored("Elk count").get("misc").getAsString());
        waitFor("the new event in the day's list", () -> eventRow(calendar, "Elk count") != null);
        // Edit
        String invitations = stored("Elk count").getAsJsonArray("invitations").toString();
        CalendarEventFragment event = openEvent(calendar, "Elk count");
        event.optionsMenu.performIdentifierAction(R.id.action_edit, 0);
        waitFor("the edit form", () -> screen(EditCalendarEventFragment.class) != null
                && "Elk count".equals(screen(EditCalendarEventFragment.class).eventTitleEditText.getText().toString()));
        EditCalendarEventFragment edit = screen(EditCalendarEventFragment.class);
        edit.eventTitleEditText.setText("Elk count, north");
        edit.mOptionsMenu.performIdentifierAction(R.id.action_save, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the new title on the server", () -> stored("Elk count, north") != null);
        assertEquals(invitations, stored("Elk count, north").getAsJsonArray("invitations").toString());
        waitFor("the new title on screen", () -> screen(CalendarEventFragment.class) != null
                && screen(CalendarEventFragment.class).event.getTitle().equals("Elk count, north"));
    }

    /** C6: the form shows the invitation SMS text the server writes; the SMS-all button invites every member by SMS. */
    @Test
    public void smsAllInvitesEveryMemberWithServersText() throws IOException {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        EditCalendarEventFragment form = openNewEventForm(openCalendar());
        form.eventTitleEditText.requestFocus();
        form.eventTitleEditText.setText("Fox watch");
        // Leaving the title asks the server for the SMS text
        form.informationEditText.requestFocus();
        waitFor("the SMS text", () -> form.smsMessageTextView.getText().toString().contains("Fox watch"));
        form.smsAllImageButton.performClick();
        form.mOptionsMenu.performIdentifierAction(R.id.action_save, 0);
        waitFor("the event on the server", () -> stored("Fox watch") != null);
        for (JsonElement i : stored("Fox watch").getAsJsonArray("invitations")) {
            assertEquals("SMS", i.getAsJsonObject().get("typeSending").getAsString());
        }
        assertEquals(2, stored("Fox watch").getAsJsonArray("invitations").size());
    }

    /** C5: delete an event with the trash icon, after the confirmation. */
    @Test
    public void deleteEvent() throws IOException {
        addEvent("Hare hunt");
        CalendarFragment calendar = openCalendar();
        CalendarEventFragment event = openEvent(calendar, "Hare hunt");
        event.optionsMenu.performIdentifierAction(R.id.action_delete, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the event gone from the server", () -> stored("Hare hunt") == null);
        waitFor("the event screen closed", () -> screen(CalendarEventFragment.class) == null);
        waitFor("the event gone from the day's list", () -> eventRow(calendar, "Hare hunt") == null);
    }

    /** C7: opening the calendar marks the team's unread calendar notifications read; the team screen's badge follows. */
    @Test
    public void openingCalendarMarksNotificationsRead() throws IOException {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        assertEquals(200, post(token("anna@example.com", "anna1234"), "mcalendar-events/create", "{\"title\":\"Drive\"}"));
        assertEquals(200, post(token("anna@example.com", "anna1234"), "mcalendar-events/create", "{\"title\":\"Stalk\"}"));
        assertEquals(2, server.unread(USER, "CALENDAR:1"));
        com.application.hunting.team.TeamFragment team = openTeam(USER, PASSWORD);
        waitFor("the badge", () -> shown(team.calendarTabBadge) && "2".equals(team.calendarTabBadge.getText().toString()));
        openTab(team, TeamNavigationTabs.CALENDAR, CalendarFragment.class);
        waitFor("the counter cleared on the server", () -> server.unread(USER, "CALENDAR:1") == 0);
        waitFor("the badge gone", () -> !shown(team.calendarTabBadge));
    }

    /** Premium gate: a BASIC team's calendar shows the "not premium" warning and loads nothing. */
    @Test
    public void basicTeamGetsNotPremiumDialog() {
        server.setTeamTier(1, "BASIC");
        CalendarFragment calendar = openCalendar();
        settle();
        androidx.fragment.app.DialogFragment warning = (androidx.fragment.app.DialogFragment) calendar.getChildFragmentManager()
                .findFragmentByTag("com.application.hunting.dialogs.SimpleDialogNotPremiumTeamCalendar");
        assertTrue(warning.getDialog().isShowing());
        assertTrue(hasText(warning.getDialog().getWindow().getDecorView(),
                calendar.getString(R.string.warning_not_premium_team_cant_see_calendar_title)));
        assertTrue(!calendar.presenter.dataLoaded);
    }

    /** Form rules: an empty title, then a start after the end, show their errors and save nothing. */
    @Test
    public void eventFormRejectsEmptyTitleAndReversedDates() {
        EditCalendarEventFragment form = openNewEventForm(openCalendar());
        int before = server.records("calendarEvents").size();
        form.mOptionsMenu.performIdentifierAction(R.id.action_save, 0);
        settle();
        assertTrue(shown(form.errorEventTitleTextView));
        form.eventTitleEditText.setText("Backwards");
        // The end as the date picker writes it: a day before the start
        form.endDateEditText.setText(com.application.hunting.utils.DateUtils2.formatDateTimeLocalized(org.joda.time.DateTime.now().minusDays(2)));
        form.mOptionsMenu.performIdentifierAction(R.id.action_save, 0);
        settle();
        assertTrue(!shown(form.errorEventTitleTextView));
        assertTrue(shown(form.errorStartDateTextView));
        assertEquals(before, server.records("calendarEvents").size());
    }

    /** Role gates: a guest gets no "+", edit or delete; a plain member's delete of another's event is refused and it stays. */
    @Test
    public void guestAndMemberRoleGates() throws IOException {
        server.addMember(1, "gus@example.com", "gus12345", "Gus Guest", null, "ROLE_GUEST");
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        addEvent("Snipe walk");
        CalendarFragment calendar = openTab(openTeam("gus@example.com", "gus12345"), TeamNavigationTabs.CALENDAR, CalendarFragment.class);
        assertTrue(!shown(calendar.createEventButton));
        CalendarEventFragment event = openEvent(calendar, "Snipe walk");
        settle();
        assertTrue(hidden(event, R.id.action_edit));
        assertTrue(hidden(event, R.id.action_delete));
        closeScreens();
        // A plain member may try, but the server refuses: the event stays, on the server and on screen
        CalendarEventFragment other = openEvent(openTab(openTeam("anna@example.com", "anna1234"), TeamNavigationTabs.CALENDAR,
                CalendarFragment.class), "Snipe walk");
        settle();
        assertTrue(!hidden(other, R.id.action_delete));
        other.optionsMenu.performIdentifierAction(R.id.action_delete, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertNotNull(stored("Snipe walk"));
        assertNotNull(screen(CalendarEventFragment.class));
    }

    /** Whether the screen's toolbar hides the item (its action view, else its menu item). */
    static boolean hidden(CalendarEventFragment screen, int itemId) {
        androidx.appcompat.widget.Toolbar bar = screen.getToolbar();
        View view = bar.findViewById(itemId);
        return view != null ? view.getVisibility() == View.GONE : !bar.getMenu().findItem(itemId).isVisible();
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
