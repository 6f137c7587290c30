/*
 * Runs the app's hunting-report screens end to end under Robolectric against a local HTTP server,
 * and checks both the widgets and the records the server stores. Most tests seed data over HTTP
 * through api and createReport, which bypass the app. They then open screens through openReports,
 * openReport or openMap, tap views, and poll with waitFor until the UI or the server shows the
 * change. The lookups row, item, editRow, form and info return null until the fragment or view
 * holder exists, so they are mostly read inside waitFor. Two pieces of static state are shared:
 * started holds activity controllers that closeScreens tears down after each test, and token is
 * set by api before call sends it.
 */
package com.application.hunting.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.reports.HuntingReportListFragment;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper.ReportInfoTabBarEnum;
import com.application.hunting.testing.AppTest;
import com.application.hunting.testing.AppTestRunner;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.hunting.report.AddButtonHolder;
import app.hunting.report.SelectAllHeaderHolder;
import com.application.hunting.dialogs.EditTextDialog;
import app.hunting.report.CommentViewHolder;
import app.hunting.report.FeedCommentViewHolder;
import app.hunting.report.ItemButtonViewHolder;
import app.hunting.report.AwardViewHolder;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.map.MapJobsTest;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.team.reports.TodayReportListFragment;
import com.google.gson.JsonElement;
import org.robolectric.RuntimeEnvironment;
import com.application.hunting.team.reports.HuntingReportAwardInfoFragment;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import app.report.ui.HuntingReportEditFragment;
import app.hunting.report.ReportViewHolder;
import app.report.ui.HuntingReportInfoFragment;
import app.hunting.report.TwoTextHolder;
import app.hunting.report.WeatherRowViewHolder;
import androidx.fragment.app.DialogFragment;
import com.application.hunting.dialogs.SimpleSelectionRowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Hunting report jobs (R1–R9), on a phone-sized screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ReportJobsTest extends AppTest {
    /** R1: the Reports tab lists the team's reports under their season. */
    @Test
    public void reportsTabListsTeamReports() throws Exception {
        // The report is seeded on the server before the UI opens, so the list's first load already
        // includes it.
        createReport("Morning drive");
        HuntingReportListFragment list = openReports();
        // Position 0 is the season header and reports start at position 1, so a holder at 1 means
        // the list has loaded the seeded report.
        waitFor("the report row", () -> row(list, 1) != null);
        // The header is expected to read the current year, because createReport stamps the
        // report's start and end with the current time.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                ((AddButtonHolder) row(list, 0)).titleTextView.getText().toString());
        ReportViewHolder report = (ReportViewHolder) row(list, 1);
        assertEquals("Morning drive", report.titleView.getText().toString());
        // createReport seeds one hunter and one item with num 1, and these two buttons are
        // expected to show exactly that.
        assertEquals("1", report.usersButton.getText().toString());
        assertEquals("1", report.shootedButton.getText().toString());
    }

    /** R2: a tapped report opens its details; the tabs show game, hunters and dogs, weather. */
    @Test
    public void reportOpensDetailsWithTabs() throws Exception {
        createReport("Evening stalk");
        HuntingReportInfoFragment info = openReport(openReports());
        assertEquals("Evening stalk", info.titleView.getText().toString());
        // Row counts depend on each tab's layout: one on the default tab, four on Users and five
        // on Weather, given the seed's single item, hunter and dog.
        assertEquals(1, info.adapter.getItemCount());
        selectTab(info, ReportInfoTabBarEnum.USERS);
        assertEquals(4, info.adapter.getItemCount());
        selectTab(info, ReportInfoTabBarEnum.WEATHER);
        assertEquals(5, info.adapter.getItemCount());
    }

    /** R2: a wind direction picked in the report form shows on the details' Weather tab after Save. */
    @Test
    public void windDirectionShowsInTheWeatherTab() throws Exception {
        long id = createReport("Windy hunt");
        HuntingReportInfoFragment info = openReport(openReports());
        FeedActivity feed = (FeedActivity) info.requireActivity();
        // clickMenuItem fires the activity's options item as if it were tapped in the toolbar.
        shadowOf(feed).clickMenuItem(R.id.action_edit);
        // A non-null presenter and a bound row 0 mean the form has loaded the report; tapping
        // before that would act on an empty form.
        waitFor("the edit form", () -> form(feed) != null && form(feed).presenter != null && editRow(form(feed), 0) != null);
        ((TabLayout) form(feed).getView().findViewById(R.id.report_tab_layout)).getTabAt(ReportInfoTabBarEnum.WEATHER.getPosition()).view.performClick();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // weather row at position 4 is scrolled in and settle lets layout run.
        form(feed).reportItemsRecycler.scrollToPosition(4);
        settle();
        ((WeatherRowViewHolder) editRow(form(feed), 4)).editButton.performClick();
        settle();
        // The selection dialog is found by its class-name tag, and in its list position 1 is the
        // direction this test expects to read back as NW.
        RecyclerView directions = ((DialogFragment) feed.getSupportFragmentManager().findFragmentByTag(SimpleSelectionRowDialog.class.getName()))
                .getDialog().findViewById(R.id.found_objects_recycler_view);
        directions.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // Success of the save is judged from the server's raw report JSON, not from the UI.
        waitFor("the direction on the server", () -> reports().contains("\"windDirection\":\"dirrection.NW\""));
        waitFor("the form closed", () -> form(feed) == null);
        selectTab(info, ReportInfoTabBarEnum.WEATHER);
        info.itemsRecyclerView.scrollToPosition(4);
        settle();
        // Once the form has closed, row 4 of the details' Weather tab must show the short
        // direction label.
        assertEquals("NW", ((TwoTextHolder) item(info, 4)).secondTextView.getText().toString());
    }

    /** R4: a hunter named in the form's Users tab is saved with the report; a second tap while the name dialog is up opens no other. */
    @Test
    public void hunterAddedByName() throws Exception {
        createReport("Guest hunt");
        HuntingReportInfoFragment info = openReport(openReports());
        FeedActivity feed = (FeedActivity) info.requireActivity();
        shadowOf(feed).clickMenuItem(R.id.action_edit);
        waitFor("the edit form", () -> form(feed) != null && form(feed).presenter != null && editRow(form(feed), 0) != null);
        ((TabLayout) form(feed).getView().findViewById(R.id.report_tab_layout)).getTabAt(ReportInfoTabBarEnum.USERS.getPosition()).view.performClick();
        settle();
        // On the form's Users tab, row 0 is the header that carries the add button.
        SelectAllHeaderHolder header = (SelectAllHeaderHolder) editRow(form(feed), 0);
        header.addButton.performClick();
        settle();
        // The second tap lands while the name dialog is already up; the test expects it not to
        // open another one.
        header.addButton.performClick();
        settle();
        // The name dialog is looked up by its fixed tag string rather than by class name.
        EditTextDialog name = (EditTextDialog) feed.getSupportFragmentManager().findFragmentByTag("com.application.hunting.dialogs.f_HuntingReportEnterName");
        name.editText.setText("Nils Guest");
        // confirmDialog presses the positive button of the newest AlertDialog still showing.
        confirmDialog();
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // The hunter counts as saved only once the name appears in the server's report list.
        waitFor("the hunter on the server", () -> reports().contains("Nils Guest"));
    }

    /** R3: comment on a report, edit the comment, delete it (asked twice: one confirmation). */
    @Test
    public void commentOnReportEditAndDelete() throws Exception {
        long id = createReport("Comment hunt");
        HuntingReportInfoFragment info = openReport(openReports());
        selectTab(info, ReportInfoTabBarEnum.COMMENTS);
        // With no comments yet, the Comments tab holds just the input row at position 0.
        waitFor("the comment input", () -> info.adapter.getItemCount() == 1 && item(info, 0) instanceof CommentViewHolder);
        CommentViewHolder input = (CommentViewHolder) item(info, 0);
        input.commentEditText.setText("Nice shot");
        input.commentButton.performClick();
        // A posted comment takes position 0 and pushes the input down, which makes two rows.
        waitFor("the comment row", () -> info.adapter.getItemCount() == 2 && item(info, 0) instanceof FeedCommentViewHolder);
        // The comment text is read back from the report's feed endpoint on the server,
        // independently of the UI.
        assertEquals("Nice shot", comments(id).get(0).getAsJsonObject().get("text").getAsString());

        ((FeedCommentViewHolder) item(info, 0)).menuButton.performClick();
        clickPopupItem(R.id.updateFeedCommentItem);
        settle();
        FeedActivity feed = (FeedActivity) info.requireActivity();
        ((EditText) feed.findViewById(R.id.feed_update_comment_input)).setText("Great shot");
        shadowOf(feed).clickMenuItem(R.id.updateCommentAction);
        waitFor("the edited comment", () -> {
            try {
                // comments throws checked exceptions, which a waitFor lambda cannot pass on, so
                // any failure is rethrown unchecked as an AssertionError.
                return "Great shot".equals(comments(id).get(0).getAsJsonObject().get("text").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Waiting for the editor to go and the row to rebind means the menu button tapped next
        // belongs to a current comment row.
        waitFor("the editor closed", () -> feed.findViewById(R.id.feed_update_comment_input) == null
                && item(info, 0) instanceof FeedCommentViewHolder);
        // Delete is requested twice before any answer, and one confirmation is expected, so a
        // single confirmDialog must be enough to remove the comment.
        for (int ask = 0; ask < 2; ask++) {
            ((FeedCommentViewHolder) item(info, 0)).menuButton.performClick();
            clickPopupItem(R.id.deleteFeedCommentItem);
            settle();
        }
        confirmDialog();
        // Back to one row, which is the input alone.
        waitFor("the comment gone", () -> info.adapter.getItemCount() == 1);
        assertEquals(0, comments(id).size());
    }

    /** R4: create a report from the list's create button; edit it from its details. Saved, the form closes and the list and details show it. */
    @Test
    public void createAndEditReport() throws Exception {
        HuntingReportListFragment list = openReports();
        // Row 0, the season header with its create button, is present even when the team has no
        // reports.
        waitFor("the season header", () -> row(list, 0) != null);
        ((AddButtonHolder) row(list, 0)).addButton.performClick();
        FeedActivity feed = (FeedActivity) list.requireActivity();
        waitFor("the report form", () -> form(feed) != null && form(feed).presenter != null);
        HuntingReportEditFragment form = form(feed);
        form.titleEditText.setText("Old title");
        form.huntTypeButton.performClick();
        // A hunt type is chosen by spinner position 1, alongside the title, before saving.
        form.huntTypeSpinner.setSelection(1);
        shadowOf(feed).clickMenuItem(R.id.action_save);
        waitFor("the report on the server", () -> reports().contains("Old title"));
        // After the save, the form must be gone and row 1 must be the new report with its title.
        waitFor("the form closed, the list showing the report", () -> form(feed) == null
                && row(list, 1) instanceof ReportViewHolder && "Old title".equals(((ReportViewHolder) row(list, 1)).titleView.getText().toString()));

        // openReport taps row 1, which is the report just created.
        HuntingReportInfoFragment info = openReport(list);
        shadowOf(feed).clickMenuItem(R.id.action_edit);
        // The form fills its fields after loading, so the wait is on a non-empty title; comparing
        // earlier would see an empty field.
        waitFor("the edit form", () -> form(feed) != null && form(feed).presenter != null
                && form(feed).titleEditText.getText().length() > 0);
        assertEquals("Old title", form(feed).titleEditText.getText().toString());
        form(feed).titleEditText.setText("New title");
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // Both conditions together show that the existing report was renamed and no second report
        // was added.
        waitFor("the renamed report", () -> reports().contains("New title") && !reports().contains("Old title"));
        // The identity check requires the same details fragment to still be shown after the save,
        // now with the new title.
        waitFor("the form closed onto the renamed details", () -> form(feed) == null && info(feed.getSupportFragmentManager()) == info
                && "New title".equals(info.titleView.getText().toString()));
        // Back leaves the details for the list, whose row must also pick up the new title.
        feed.onBackPressed();
        waitFor("the list showing the new title", () -> info(feed.getSupportFragmentManager()) == null
                && "New title".equals(((ReportViewHolder) row(list, 1)).titleView.getText().toString()));
    }

    /** R5: delete a report from its details after confirming; the details close onto the list without it. */
    @Test
    public void deleteReport() throws Exception {
        createReport("Doomed hunt");
        HuntingReportListFragment list = openReports();
        HuntingReportInfoFragment info = openReport(list);
        // Delete asks for confirmation first, and confirmDialog answers it.
        shadowOf(info.requireActivity()).clickMenuItem(R.id.action_delete);
        confirmDialog();
        waitFor("the report deleted", () -> !reports().contains("Doomed hunt"));
        // A present row 0 with no row 1 means only the season header remains; this relies on the
        // test's server data holding no other report.
        waitFor("its details closed and the list without it", () -> info(list.getParentFragmentManager()) == null
                && row(list, 0) != null && row(list, 1) == null);
    }

    /** R6: in the report form, edit a saved item, add an item, delete an item (the form's rows drop it). */
    @Test
    public void createEditAndDeleteReportItem() throws Exception {
        long id = createReport("Item hunt");
        HuntingReportInfoFragment info = openReport(openReports());
        FeedActivity feed = (FeedActivity) info.requireActivity();
        shadowOf(feed).clickMenuItem(R.id.action_edit);
        // In the form's default tab, row 0 is the seeded item and row 1 is the add-item button, so
        // a bound row 1 means both are ready.
        waitFor("the item row", () -> form(feed) != null && editRow(form(feed), 1) != null);
        editRow(form(feed), 0).itemView.findViewById(R.id.hunting_award_item).performClick();
        HuntingReportItemCreateFragment item = itemForm(feed);
        // The item form opens on the seeded item, whose num is 1.
        assertEquals("1", item.number.getText().toString());
        item.number.setText("3");
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // items filters the server's huntItems by reportId; after the update there must still be
        // exactly one item, now with num 3.
        waitFor("the item updated", () -> items(id).size() == 1 && items(id).get(0).get("num").getAsInt() == 3);

        waitFor("the item form closed", () -> shownItemForm(feed) == null);
        ((ItemButtonViewHolder) editRow(form(feed), 1)).itemButton.performClick();
        item = itemForm(feed);
        item.hunter.setText("Second Hunter");
        shadowOf(feed).clickMenuItem(R.id.action_save);
        waitFor("the item added", () -> items(id).size() == 2);
        // Records come back in stored order, so the newly added item is at index 1.
        assertEquals("Second Hunter", items(id).get(1).get("person").getAsString());

        waitFor("the item form closed", () -> shownItemForm(feed) == null);
        // With two items, the add-item button moves to position 2.
        waitFor("the form lists both items", () -> editRow(form(feed), 2) instanceof ItemButtonViewHolder);
        editRow(form(feed), 0).itemView.findViewById(R.id.hunting_award_item).performClick();
        // The remove button asks for confirmation before deleting.
        itemForm(feed).removeItemButton.performClick();
        confirmDialog();
        waitFor("the item deleted", () -> items(id).size() == 1);
        // After the delete the report has one item again, so the add-item button is back at
        // position 1.
        waitFor("the form lists one item", () -> shownItemForm(feed) == null && editRow(form(feed), 1) instanceof ItemButtonViewHolder);
    }

    /** R6: an item added to a report not yet saved stays in the form and is saved with the report. */
    @Test
    public void itemOfANewReportIsSavedWithIt() throws Exception {
        HuntingReportListFragment list = openReports();
        waitFor("the season header", () -> row(list, 0) != null);
        ((AddButtonHolder) row(list, 0)).addButton.performClick();
        FeedActivity feed = (FeedActivity) list.requireActivity();
        // A report that has not been saved has no items yet, so row 0 is the add-item button.
        waitFor("the add-item button", () -> form(feed) != null && editRow(form(feed), 0) instanceof ItemButtonViewHolder);
        ((ItemButtonViewHolder) editRow(form(feed), 0)).itemButton.performClick();
        HuntingReportItemCreateFragment item = itemForm(feed);
        item.hunter.setText("Local Hunter");
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // Once the item form closes, the local item sits at row 0 and the add-item button moves to
        // row 1.
        waitFor("the item in the form", () -> shownItemForm(feed) == null && editRow(form(feed), 1) instanceof ItemButtonViewHolder);
        // No stored item has this person yet, which shows the item is held in the form until the
        // report itself is saved.
        assertEquals(0, server.records("huntItems").stream().filter(i -> i.has("person") && "Local Hunter".equals(i.get("person").getAsString())).count());

        form(feed).titleEditText.setText("Drive with game");
        form(feed).huntTypeButton.performClick();
        form(feed).huntTypeSpinner.setSelection(1);
        shadowOf(feed).clickMenuItem(R.id.action_save);
        // Saving the report must also store the item it carried.
        waitFor("the item saved with the report", () -> server.records("huntItems").stream()
                .anyMatch(i -> i.has("person") && "Local Hunter".equals(i.get("person").getAsString())));
    }

    /** R8: an item tapped in a report's details shows read-only. */
    @Test
    public void reportItemShowsReadOnly() throws Exception {
        createReport("Quiet hunt");
        HuntingReportInfoFragment info = openReport(openReports());
        waitFor("the item row", () -> item(info, 0) != null);
        ((AwardViewHolder) item(info, 0)).awardLayout.performClick();
        FragmentManager fm = info.requireActivity().getSupportFragmentManager();
        // Both the fragment and its view must exist before its fields can be read.
        waitFor("the item view", () -> fm.findFragmentByTag(HuntingReportAwardInfoFragment.class.getName()) != null
                && fm.findFragmentByTag(HuntingReportAwardInfoFragment.class.getName()).getView() != null);
        HuntingReportAwardInfoFragment award = (HuntingReportAwardInfoFragment) fm.findFragmentByTag(HuntingReportAwardInfoFragment.class.getName());
        assertEquals("Moose", award.game.getText().toString());
        // The fields show the item seeded by createReport, whose number is 1.
        assertEquals("1", award.number.getText().toString());
    }

    /** R9: "+" → Game on the map with no report today: a new report with the item, told in the team chat. */
    @Test
    public void quickGameReportFromTheMap() throws Exception {
        // Today's reports are cleared so the map flow creates a new report instead of offering
        // existing ones.
        deleteTodaysReports();
        MapActivity map = openMap();
        placeGame(map);
        HuntingReportItemCreateFragment item = mapItemForm(map);
        item.hunter.setText("Map Hunter");
        // Save is triggered through the item form's own toolbar menu, not the activity's options
        // menu.
        item.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        // A chat message carrying shootObservedId marks the end of the save flow.
        waitFor("the game in the chat", () -> server.records("chatMessages").stream().anyMatch(m -> m.has("shootObservedId")));
        // Exactly one report today, the one the app created, is expected.
        JsonArray today = JsonParser.parseString(api("GET", "mhunts/today", null)).getAsJsonArray();
        assertEquals(1, today.size());
        List<JsonObject> items = items(today.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals("Map Hunter", items.get(0).get("person").getAsString());
        JsonObject told = server.records("chatMessages").stream().filter(m -> m.has("shootObservedId")).findFirst().get();
        // The chat message must point at the new item by its server id and carry the game name as
        // its text.
        assertEquals(items.get(0).get("id").getAsLong(), told.get("shootObservedId").getAsLong());
        assertEquals("Moose", told.get("message").getAsString());
        waitFor("the form closed", () -> map.getSupportFragmentManager().findFragmentByTag(HuntingReportItemCreateFragment.class.getName()) == null);
    }

    /** R7: "+" → Game on the map when a report runs today: pick it, and the item is added to it. */
    @Test
    public void attachItemToTodaysReport() throws Exception {
        // Clearing today's reports first leaves the report created next as the only one listed, at
        // position 0.
        deleteTodaysReports();
        long id = createReport("Today's drive");
        MapActivity map = openMap();
        placeGame(map);
        // A report running today makes the map show today's reports in a dialog held by the map
        // fragment's child manager.
        waitFor("today's reports", () -> map.mapFragment.getChildFragmentManager()
                .findFragmentByTag(TodayReportListFragment.class.getName()) != null);
        // settle lets the dialog's recycler lay out, so that position 0 has a holder to click.
        settle();
        SimpleFragmentDialog dialog = (SimpleFragmentDialog) map.mapFragment.getChildFragmentManager()
                .findFragmentByTag(TodayReportListFragment.class.getName());
        RecyclerView reports = dialog.getDialog().findViewById(R.id.reports_recycler_view);
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        HuntingReportItemCreateFragment item = mapItemForm(map);
        // Picking a report must dismiss the list dialog before the item form is used.
        assertEquals(null, map.mapFragment.getChildFragmentManager().findFragmentByTag(TodayReportListFragment.class.getName()));
        item.hunter.setText("Second Hunter");
        item.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        // The seeded item plus the new one gives two.
        waitFor("the item added", () -> items(id).size() == 2);
        assertEquals("Second Hunter", items(id).get(1).get("person").getAsString());
        // The new item's server id is what the chat message must reference.
        long added = items(id).get(1).get("id").getAsLong();
        waitFor("the item told in the chat", () -> server.records("chatMessages").stream()
                .anyMatch(m -> m.has("shootObservedId") && m.get("shootObservedId").getAsLong() == added));
    }

    // --- helpers

    static FeedActivity openFeed() {
        // logIn comes from AppTest; nextStarted yields what the login screen started, and the feed
        // activity is built from it.
        LoginActivity login = logIn(USER, PASSWORD);
        waitFor("the feed to start", () -> nextStarted(login) != null);
        // setup drives the activity through its creation lifecycle up to resumed, and the
        // controller is recorded for teardown.
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class, nextStarted(login)).setup();
        started.add(feed);
        settle();
        return feed.get();
    }

    /**
     * Holds controllers in start order so that closeScreens can unwind them; it is cleared after
     * each test.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes this test's screens: a screen left resumed would still answer the next test's bus events. */
    @After
    public void closeScreens() {
        // Screens are unwound in reverse start order, newest first, each paused, stopped and
        // destroyed.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        // Screens opened through MapJobsTest helpers, such as openMap, are closed by that class's
        // own teardown.
        new MapJobsTest().closeScreens();
    }

    /** The team pages need a team; at login only a paid team is picked, so the team pays first. */
    static HuntingReportListFragment openReports() {
        // Team 1 is set to PREMIUM before login so that it is the team picked.
        server.setTeamTier(1, "PREMIUM");
        FeedActivity feed = openFeed();
        // The Team page and then its Reports tab are tapped, with a settle after each so their
        // fragments attach.
        feed.binding.teamTab.performClick();
        settle();
        TeamFragment team = (TeamFragment) feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM);
        team.teamMenuTabLayout.getTabAt(TeamNavigationTabs.REPORTS.ordinal()).view.performClick();
        settle();
        // Only the activity's top-level fragments are searched; without a report list the test
        // fails.
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (f instanceof HuntingReportListFragment) {
                return (HuntingReportListFragment) f;
            }
        }
        throw new AssertionError("no report list");
    }

    static RecyclerView.ViewHolder editRow(HuntingReportEditFragment form, int position) {
        // Returns null when the row is not currently laid out.
        return form.reportItemsRecycler.findViewHolderForAdapterPosition(position);
    }

    /** The item form once it shows its item. */
    static HuntingReportItemCreateFragment itemForm(FeedActivity feed) {
        // A non-empty number field shows the form has been filled with its item, not merely
        // attached.
        waitFor("the item form", () -> shownItemForm(feed) != null && shownItemForm(feed).number.getText().length() > 0);
        return shownItemForm(feed);
    }

    static HuntingReportItemCreateFragment shownItemForm(FeedActivity feed) {
        Fragment f = feed.getSupportFragmentManager().findFragmentByTag(HuntingReportItemCreateFragment.class.getName());
        // Requiring both an attached fragment and a view makes a removed fragment that is still
        // findable count as closed.
        return f != null && f.getView() != null && f.isAdded() ? (HuntingReportItemCreateFragment) f : null;
    }

    /** The server's items of the report, in the order stored. */
    static List<JsonObject> items(long reportId) {
        List<JsonObject> found = new ArrayList<>();
        // Collects records in the server's stored order, keeping those whose reportId matches.
        for (JsonObject o : server.records("huntItems")) {
            if (o.get("reportId").getAsLong() == reportId) {
                found.add(o);
            }
        }
        return found;
    }

    /** The map, as a paying team (adding map objects is paid). */
    static MapActivity openMap() {
        server.setTeamTier(1, "PREMIUM");
        // Delegates to MapJobsTest.openMap once the tier is set.
        return MapJobsTest.openMap();
    }

    /** "+" on the map, Game (the popup's fourth row), then Done at the crosshair. */
    static void placeGame(MapActivity map) {
        map.findViewById(R.id.add_object_image_button).performClick();
        settle();
        // The add menu is a PopupWindow, reached through the application shadow's latest popup.
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_items_recycler_view);
        // Measuring and laying out the recycler by hand at 1080 by 1920 pixels makes its rows
        // bind, so position 3 has a holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // The fragment under NEW_MAP_OBJECT_TAG is the placement step, and Done on its toolbar
        // places the object at the crosshair.
        Fragment move = map.getSupportFragmentManager().findFragmentByTag(MapActivity.NEW_MAP_OBJECT_TAG);
        ((Toolbar) move.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        settle();
    }

    /** The map's item form once it shows its item. */
    static HuntingReportItemCreateFragment mapItemForm(MapActivity map) {
        String tag = HuntingReportItemCreateFragment.class.getName();
        // The same readiness rule as itemForm, applied to the map activity's fragment manager.
        waitFor("the item form", () -> map.getSupportFragmentManager().findFragmentByTag(tag) != null
                && map.getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && ((HuntingReportItemCreateFragment) map.getSupportFragmentManager().findFragmentByTag(tag)).number.getText().length() > 0);
        return (HuntingReportItemCreateFragment) map.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static RecyclerView.ViewHolder row(HuntingReportListFragment list, int position) {
        return list.huntingReportsRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Taps the first report row of the list and waits for the report's details. */
    static HuntingReportInfoFragment openReport(HuntingReportListFragment list) {
        waitFor("the report row", () -> row(list, 1) != null);
        // The click goes to the row's inner report layout, which is the view that opens the
        // details.
        row(list, 1).itemView.findViewById(R.id.hunting_report_item_layout).performClick();
        FragmentManager fm = list.requireActivity().getSupportFragmentManager();
        // The details count as open only once the presenter holds the report and the title is
        // filled.
        waitFor("the report details", () -> info(fm) != null && info(fm).presenter.report != null
                && info(fm).titleView.getText().length() > 0);
        return info(fm);
    }

    static HuntingReportInfoFragment info(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Only fragments with a view count, so details that have been closed return null.
            if (f instanceof HuntingReportInfoFragment && f.getView() != null) {
                return (HuntingReportInfoFragment) f;
            }
        }
        return null;
    }

    static void selectTab(HuntingReportInfoFragment info, ReportInfoTabBarEnum tab) {
        TabLayout tabs = info.getView().findViewById(R.id.report_tab_layout);
        // The tab is tapped at its enum's position, then settle lets the adapter swap rows.
        tabs.getTabAt(tab.getPosition()).view.performClick();
        settle();
    }

    static RecyclerView.ViewHolder item(HuntingReportInfoFragment info, int position) {
        return info.itemsRecyclerView.findViewHolderForAdapterPosition(position);
    }

    static HuntingReportEditFragment form(FeedActivity feed) {
        // Returns the first edit fragment with a view, or null; the tests use null to mean the
        // form has closed.
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            if (f instanceof HuntingReportEditFragment && f.getView() != null) {
                return (HuntingReportEditFragment) f;
            }
        }
        return null;
    }

    static void clickPopupItem(int id) {
        // The listener is called directly with the item found by id in the latest popup.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    /** Presses OK on the dialog on screen. */
    static void confirmDialog() {
        settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are scanned from the newest, and only the first showing AlertDialog is pressed;
        // when none is showing nothing is clicked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
        }
        // The trailing settle lets the dismissal and its callbacks run before the caller
        // continues.
        settle();
    }

    /** The server's report list as text. */
    static String reports() {
        try {
            // The checked exception is wrapped so reports can be used inside waitFor lambdas.
            return api("GET", "mhunts", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonArray comments(long reportId) throws Exception {
        // The feed endpoint returns an object whose comments array is returned here.
        return JsonParser.parseString(api("GET", "mhunts/" + reportId + "/feed", null)).getAsJsonObject().getAsJsonArray("comments");
    }

    /**
     * Set by api from the login response and sent by call as the auth header.
     */
    private static String token;

    /** A call to the server stand-in as the seeded user (not through the app). */
    static String api(String method, String path, String json) throws Exception {
        // a login per call: each test starts on the server's seed data, without the last test's sessions
        token = "";
        HttpURLConnection login = call("POST", "mlogin", "{\"username\":\"" + USER + "\",\"password\":\"" + PASSWORD + "\"}");
        // Each later request is authorised by the token from the login response header.
        token = login.getHeaderField("X-Auth-Token");
        HttpURLConnection c = call(method, path, json);
        try (InputStream in = c.getInputStream()) {
            // The whole body is read as UTF-8 text; getInputStream throws on an error status,
            // which propagates to the caller.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static HttpURLConnection call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The header is set on every request, the login included.
        c.setRequestProperty("X-Auth-Token", token);
        if (json != null) {
            c.setDoOutput(true);
            // A body is written only when json is non-null, and it is declared as JSON.
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode makes the request go out and its response come back before the
        // connection is returned.
        c.getResponseCode();
        return c;
    }

    /** The earlier tests' reports of today are deleted on the server. */
    static void deleteTodaysReports() throws Exception {
        for (JsonElement h : JsonParser.parseString(api("GET", "mhunts/today", null)).getAsJsonArray()) {
            // Each report of today is deleted by its id, one request per report.
            api("DELETE", "mhunts/delete/" + h.getAsJsonObject().get("id").getAsLong(), null);
        }
    }

    static long createReport(String title) throws Exception {
        // Start and end are both the current time in seconds, which places the report on today.
        long now = System.currentTimeMillis() / 1000;
        // The title is inserted into the JSON as is, so it must contain no quote or backslash; the
        // body also seeds one hunter, one dog and one item with num 1.
        String body = api("POST", "mhunts/create", "{\"report\":{\"title\":\"" + title + "\",\"startDate\":" + now
                + ",\"endDate\":" + now + ",\"huntType\":\"1\",\"hunters\":[{\"fullName\":\"Demo Hunter\"}],"
                + "\"dogs\":[{\"name\":\"Rex\"}]},\"items\":[{\"type\":\"SHOOTING\",\"animalCode\":\"ALG\",\"num\":1}]}");
        // The server's reply carries the new report's id, which the tests use to query its items
        // and comments.
        return JsonParser.parseString(body).getAsJsonObject().get("id").getAsLong();
    }
}
