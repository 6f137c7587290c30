/*
 * Drives the team screen end to end under Robolectric against a local test server. Each test seeds
 * data through the server fixture or plain HTTP calls, logs in and opens the team screen through
 * the TeamTest helpers, then taps through tabs, rows, popups and dialogs. It checks the result on
 * screen, in the intents the feed activity started, or in the server's JSON as read by a separate
 * HTTP session. Screens fill asynchronously, so every step that depends on a server answer is
 * gated by waitFor or settle before views are read. The tests share TeamTest's static feed
 * activity and opened list, and closeScreens empties the list after each test, so every test opens
 * its own team screen first.
 */
package com.application.hunting.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.testing.AppTest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.team.members.DogDetailsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import android.widget.EditText;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Team jobs (T1–T9). */
public class TeamJobsTest extends TeamTest {

    /** T1: open the team screen and switch to another team of the user. */
    @Test
    public void teamSpinnerSwitchesTeam() {
        // Adds a second team with the logged-in user in it, so the spinner holds two entries;
        // login is expected to pick team 1, which payForTeam marked as paid.
        server.addTeam(2, "Second team", USER, "ROLE_USER");
        TeamFragment team = openTeam(USER, PASSWORD);
        assertEquals(2, team.teamSpinner.getCount());
        assertEquals(1, AppPreferences.getTeamId());
        // Finds the index of the team with id 2 in the presenter's list and uses it as the spinner
        // position, so the test does not depend on the order the teams arrive in.
        int second = team.presenter.teams.indexOf(team.presenter.teams.stream()
                .filter(t -> ((com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team) t).getId() == 2).findFirst().get());
        team.teamSpinner.setSelection(second);
        // The switch happens asynchronously, so the stored team id is polled before the stored
        // team name is checked.
        waitFor("the switch to team 2", () -> AppPreferences.getTeamId() == 2);
        // The name is checked with contains, so extra text around the team name in the stored
        // value still passes.
        assertTrue(AppPreferences.prefs.getString("teamNamePref", "").contains("Second team"));
    }

    /** T3: the members tab lists members, guests and dogs. */
    @Test
    public void membersTabListsMembersGuestsAndDogs() {
        // Seeds one plain member with a phone, one guest without a phone and one dog in team 1, so
        // each list of the members tab gets one entry.
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        server.addMember(1, "gus@example.com", "gus12345", "Gus Guest", null, "ROLE_GUEST");
        server.addDog(1, "Rex", "Beagle");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        // Waits on the seeded member because the lists fill only after the server answers; the
        // other lists are then read directly and are expected to be filled by the same time.
        waitFor("the member rows", () -> row(members.membersRecyclerView, "Anna Berg") != null);
        // The logged-in user appears in the members list too, under the name the test server gives
        // it.
        assertNotNull(row(members.membersRecyclerView, "Demo Hunter"));
        assertNotNull(row(members.guestsRecyclerView, "Gus Guest"));
        assertNotNull(row(members.dogsRecyclerView, "Rex"));
        // The invite button is expected visible for the logged-in user, unlike for the guest in
        // guestAndMemberRoleGates.
        assertTrue(shown(members.inviteMemberButton));
    }

    /** T4: the phone button of a member row calls the member. */
    @Test
    public void phoneMenuCallsMember() {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the member rows", () -> row(members.membersRecyclerView, "Anna Berg") != null);
        // The button_1 view of a member row opens a popup menu, and item 0 of that menu is
        // expected to be the call action.
        row(members.membersRecyclerView, "Anna Berg").findViewById(com.application.hunting.R.id.button_1).performClick();
        pickPopupItem(0);
        // The app starts a chooser rather than the dial intent itself, so the dial intent is read
        // back from the chooser's EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(feed).getNextStartedActivity();
        assertNotNull(chooser);
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getScheme());
        // The scheme-specific part of a tel: URI is the number itself, so this checks that the
        // stored number is dialed unchanged.
        assertEquals("+46701234567", dial.getData().getSchemeSpecificPart());
    }

    /** T5: a tapped member shows its details; its phone offers an SMS. */
    @Test
    public void memberDetailsShowAndSendSms() {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the member rows", () -> row(members.membersRecyclerView, "Anna Berg") != null);
        // A tap on the row itself, not on its button, is expected to open the member details
        // screen stacked over the feed.
        row(members.membersRecyclerView, "Anna Berg").performClick();
        waitFor("the member details", () -> screen(app.hunting.presenters.UserDetailsFragment.class) != null);
        app.hunting.presenters.UserDetailsFragment details = screen(app.hunting.presenters.UserDetailsFragment.class);
        assertEquals("Anna Berg", details.titleTextView.getText().toString());
        assertTrue(hasText(details.detailsGridLayout, "anna@example.com"));
        View phone = null;
        // Looks for the grid child that shows the number; the loop keeps the last match, and if
        // none matches, phone stays null and the test stops at the click.
        for (int i = 0; i < details.detailsGridLayout.getChildCount(); i++) {
            if (hasText(details.detailsGridLayout.getChildAt(i), "+46701234567")) {
                phone = details.detailsGridLayout.getChildAt(i);
            }
        }
        phone.performClick();
        settle();
        // The phone entry opens a popup whose content holds a RecyclerView, not the ListView that
        // pickPopupItem expects, so the list is found by a search of the view tree instead.
        View popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = findList(popup);
        // The laid-out row at position 1 is expected to be the SMS entry.
        items.getChildAt(1).performClick();
        settle();
        Intent chooser = Shadows.shadowOf(feed).getNextStartedActivity();
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the scheme and the number are checked, not the action, so any intent on an sms: URI
        // passes.
        assertEquals("sms", sms.getScheme());
        assertEquals("+46701234567", sms.getData().getSchemeSpecificPart());
    }

    /** T4: a tapped member's e-mail in the member's details opens the mail app addressed to the member. */
    @Test
    public void memberEmailOpensMailApp() {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the member rows", () -> row(members.membersRecyclerView, "Anna Berg") != null);
        row(members.membersRecyclerView, "Anna Berg").performClick();
        waitFor("the member details", () -> screen(app.hunting.presenters.UserDetailsFragment.class) != null);
        ViewGroup grid = screen(app.hunting.presenters.UserDetailsFragment.class).detailsGridLayout;
        // Clicks every direct grid child whose subtree holds the address; if nothing matches,
        // nothing is clicked and the chooser check below fails.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (hasText(grid.getChildAt(i), "anna@example.com")) {
                grid.getChildAt(i).performClick();
            }
        }
        settle();
        Intent chooser = Shadows.shadowOf(feed).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // EXTRA_EMAIL holds a string array, and its first entry is expected to be the member's
        // address.
        assertEquals("anna@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** T6: invite a member by e-mail with a role. */
    @Test
    public void inviteAddsMemberWithRole() throws IOException {
        // Signs up a new account over HTTP with no token, since the signup path needs no session,
        // so that an account exists to invite.
        post(null, "msignup", "{\"email\":\"bo@example.com\",\"password\":\"bo123456\",\"firstName\":\"Bo\",\"lastName\":\"Ek\"}");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the invite button", () -> members.inviteMemberButton.isEnabled());
        members.inviteMemberButton.performClick();
        waitFor("the invite form", () -> screen(com.application.hunting.ui.map.menu_forms.InviteMemberFragment.class) != null);
        com.application.hunting.ui.map.menu_forms.InviteMemberFragment form = screen(com.application.hunting.ui.map.menu_forms.InviteMemberFragment.class);
        // The address is typed in mixed case, while the server lookup below compares it in lower
        // case, so the test expects the address to reach the server lower-cased.
        form.emailEditText.setText("Bo@Example.com");
        // The spinner position of ROLE_EDITOR is taken from the form's own role list, so the order
        // of the roles does not matter.
        int editor = form.roles.indexOf(com.application.hunting.network.model.feed.NewMember$UserRole.ROLE_EDITOR);
        form.roleSpinner.setSelection(editor);
        form.sendButton.performClick();
        // The form closing is taken as the sign that the invite was sent and answered; only after
        // that is the server read.
        waitFor("the form to close", () -> screen(com.application.hunting.ui.map.menu_forms.InviteMemberFragment.class) == null);
        // Reads the user list as the logged-in user's session and takes the first role name of the
        // invited account; role stays null if the account is missing, which fails the assertion.
        JsonArray users = get(token(USER, PASSWORD), "musers").getAsJsonArray();
        String role = null;
        for (com.google.gson.JsonElement u : users) {
            if ("bo@example.com".equals(u.getAsJsonObject().get("email").getAsString())) {
                role = u.getAsJsonObject().getAsJsonArray("roles").get(0).getAsJsonObject().get("name").getAsString();
            }
        }
        assertEquals("ROLE_EDITOR", role);
    }

    /** T7: a dog row shows the dog; its owner is picked among the members; an ownerless dog is deleted. */
    @Test
    public void dogDetailsAssignOwnerAndDelete() throws IOException {
        // addDog returns the dog's server id; both ids are kept so that ownerOf can ask the server
        // about each dog later.
        long ajax = server.addDog(1, "Ajax", "Beagle");
        long bella = server.addDog(1, "Bella", "Pointer");
        TeamMembersFragment members = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the dog rows", () -> row(members.dogsRecyclerView, "Ajax") != null);
        row(members.dogsRecyclerView, "Ajax").performClick();
        waitFor("the dog details", () -> screen(DogDetailsFragment.class) != null);
        DogDetailsFragment details = screen(DogDetailsFragment.class);
        assertEquals("Ajax", details.titleTextView.getText().toString());
        // The owner row (not selected yet) opens the team's users; picking one sets the owner
        View owner = null;
        // The owner entry is found by the text the app shows for an unset field, read from the
        // app's resources so the test follows the app's own wording.
        String notSelected = feed.getString(com.application.hunting.R.string.text_not_selected);
        for (int i = 0; i < details.detailsGridLayout.getChildCount(); i++) {
            if (hasText(details.detailsGridLayout.getChildAt(i), notSelected)) {
                owner = details.detailsGridLayout.getChildAt(i);
            }
        }
        owner.performClick();
        waitFor("the user list", () -> screen(com.application.hunting.team.members.UserListFragment.class) != null);
        RecyclerView users = findList(screen(com.application.hunting.team.members.UserListFragment.class).getView());
        waitFor("the user rows", () -> row(users, "Demo Hunter") != null);
        row(users, "Demo Hunter").performClick();
        String token = token(USER, PASSWORD);
        // The logged-in user is expected to have id 1 on the server, so picking that user's row
        // must make 1 the dog's ownerId.
        waitFor("the new owner on the server", () -> ownerOf(token, ajax) == 1L);
        waitFor("the owner on screen", () -> hasText(details.detailsGridLayout, "Demo Hunter"));
        // With an owner set, the delete button is expected hidden; only the ownerless dog below is
        // deleted.
        assertTrue(!shown(details.deleteButton));
        // Leaves the details screen through the fragment back stack, so the members tab is on top
        // again for the next steps.
        feed.getSupportFragmentManager().popBackStack();
        settle();
        // An ownerless dog can be deleted
        waitFor("the dog rows", () -> row(members.dogsRecyclerView, "Bella") != null);
        row(members.dogsRecyclerView, "Bella").performClick();
        // The title check makes sure the details screen found belongs to the second dog and not to
        // one left over from the first.
        waitFor("the dog details", () -> screen(DogDetailsFragment.class) != null
                && "Bella".equals(screen(DogDetailsFragment.class).titleTextView.getText().toString()));
        screen(DogDetailsFragment.class).deleteButton.performClick();
        // Deleting asks for confirmation in an AlertDialog, and press confirms it with the
        // positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        // ownerOf gives null only when the dog is no longer listed for the team, which is how the
        // deletion is detected.
        waitFor("the dog gone from the server", () -> ownerOf(token, bella) == null);
        waitFor("the dog gone from the list", () -> row(members.dogsRecyclerView, "Bella") == null);
    }

    /** The owner id of a team dog as the server lists it; null when the dog is gone. */
    static Long ownerOf(String token, long dogId) {
        try {
            // Scans the team's dog list for the id. A dog without an ownerId field gives 0, so 0
            // means no owner and null means no such dog; after the owner pick above, for example,
            // the first dog yields 1.
            for (com.google.gson.JsonElement d : get(token, "mdogs/1").getAsJsonArray()) {
                JsonObject dog = d.getAsJsonObject();
                if (dog.get("id").getAsLong() == dogId) {
                    return dog.has("ownerId") ? dog.get("ownerId").getAsLong() : 0L;
                }
            }
            return null;
        } catch (IOException e) {
            // Wraps IOException in an AssertionError so that waitFor's condition lambdas can call
            // this without handling checked exceptions.
            throw new AssertionError(e);
        }
    }


    /** T2: the team feed tab shows the team's posts. */
    @Test
    public void teamFeedShowsTeamPosts() throws IOException {
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        // Another member of team 1 creates the post through a multipart request with the JSON in
        // the part named feed; the logged-in user should then see it in the team feed tab.
        postPart(token("anna@example.com", "anna1234"), "mfeed/create", "feed", "{\"description\":\"Moose by the tower\",\"teamId\":1}");
        app.feed.FeedListFragment posts = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.FEED, app.feed.FeedListFragment.class);
        // hasText searches the whole tab view, so the post text may sit at any depth of the list.
        waitFor("the team post", () -> hasText(posts.getView(), "Moose by the tower"));
    }

    /** T8: an admin creates a guest code, opens it and deletes it. */
    @Test
    public void guestCodeCreateOpenDelete() throws IOException {
        GuestCodesFragment codes = openTab(openTeam(USER, PASSWORD), TeamNavigationTabs.GUEST_CODES, GuestCodesFragment.class);
        String token = token(USER, PASSWORD);
        // The count taken before creation lets the test detect the new code without knowing how
        // many codes already exist.
        int before = get(token, "musers/invitation/temp-guest/code/list").getAsJsonArray().size();
        codes.getView().findViewById(com.application.hunting.R.id.create_guest_code_button).performClick();
        // Creating a code asks for confirmation first, and the positive button confirms it.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("the new code on the server", () -> count(token) == before + 1);
        JsonArray list = get(token, "musers/invitation/temp-guest/code/list").getAsJsonArray();
        // The newest code is taken to be the last entry of the server's list.
        String code = list.get(list.size() - 1).getAsJsonObject().get("code").getAsString();
        waitFor("the new code in the list", () -> row(codes.guestCodesRecyclerView, code) != null);
        row(codes.guestCodesRecyclerView, code).performClick();
        waitFor("the code details", () -> screen(GuestCodeDetailsFragment.class) != null);
        GuestCodeDetailsFragment details = screen(GuestCodeDetailsFragment.class);
        assertTrue(hasText(details.detailsGridLayout, code));
        details.deleteButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The count returning to its earlier value shows that the delete reached the server.
        waitFor("the code gone from the server", () -> count(token) == before);
        waitFor("the code gone from the list", () -> row(codes.guestCodesRecyclerView, code) == null);
    }

    /**
     * Counts the guest codes the token's session sees on the server, turning IOException into an
     * AssertionError so that waitFor's condition lambdas can call it.
     */
    static int count(String token) {
        try {
            return get(token, "musers/invitation/temp-guest/code/list").getAsJsonArray().size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** T9: join another team with its guest code (map drawer "Join team"). */
    @Test
    public void guestCodeJoinsAnotherTeam() throws IOException {
        // Sets up a second account as team admin of team 3 and creates a guest code under that
        // account's session; the code arrives in the JSON answer of a GET.
        post(null, "msignup", "{\"email\":\"olle@example.com\",\"password\":\"olle1234\",\"firstName\":\"Olle\",\"lastName\":\"Ahl\"}");
        server.addTeam(3, "Hill team", "olle@example.com", "ROLE_TEAMADMIN");
        String code = get(token("olle@example.com", "olle1234"), "musers/invitation/temp-guest/code/create").getAsJsonObject()
                .get("code").getAsString();
        openTeam(USER, PASSWORD);
        // The map button makes the feed start MapActivity. Robolectric does not launch started
        // activities by itself, so the test builds that activity from the recorded intent.
        feed.findViewById(com.application.hunting.R.id.feedMapButton).performClick();
        ActivityController<MapActivity> mapScreen = Robolectric.buildActivity(MapActivity.class,
                Shadows.shadowOf(feed).getNextStartedActivity()).setup();
        // Added to opened so that closeScreens destroys it after the test.
        opened.add(mapScreen);
        MapActivity map = mapScreen.get();
        settle();
        // Fires the drawer's join-team menu item directly, without opening the drawer.
        map.navigationView.getMenu().performIdentifierAction(com.application.hunting.R.id.menu_join_team, 0);
        settle();
        // The form shown for that item is expected to be ConnectWithGuestCodeFragment; the cast
        // fails otherwise.
        ConnectWithGuestCodeFragment form = (ConnectWithGuestCodeFragment) map.activeMenuFragment.getFormFragment();
        EditText[] digits = {form.guestCodeFragment.digit1EditText, form.guestCodeFragment.digit2EditText,
                form.guestCodeFragment.digit3EditText, form.guestCodeFragment.digit4EditText,
                form.guestCodeFragment.digit5EditText, form.guestCodeFragment.digit6EditText};
        // Types the code one character per field, so the code must have at least six characters,
        // or substring throws.
        for (int i = 0; i < 6; i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
        // The send button is expected to be enabled once all six fields are filled.
        assertTrue(form.sendButton.isEnabled());
        form.sendButton.performClick();
        // Joining with the code should switch the stored team to 3 and give the user the guest
        // role there.
        waitFor("the switch to the joined team, as its guest", () -> AppPreferences.getTeamId() == 3 && AppPreferences.hasGuestRole());
    }

    /** Role gates: a guest gets no guest-code or report tab and no invite; a plain member cannot delete codes. */
    @Test
    public void guestAndMemberRoleGates() throws IOException {
        // Team 1 gets a guest and a plain member, and the logged-in user's session creates a guest
        // code, so that the plain member later has a code row to open.
        server.addMember(1, "gus@example.com", "gus12345", "Gus Guest", null, "ROLE_GUEST");
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        get(token(USER, PASSWORD), "musers/invitation/temp-guest/code/create");
        TeamFragment team = openTeam("gus@example.com", "gus12345");
        // For a guest, the custom views of the guest-code and report tabs are expected not to be
        // activated.
        assertTrue(!team.teamMenuTabLayout.getTabAt(TeamNavigationTabs.GUEST_CODES.getPosition()).getCustomView().isActivated());
        assertTrue(!team.teamMenuTabLayout.getTabAt(TeamNavigationTabs.REPORTS.getPosition()).getCustomView().isActivated());
        // A tap on the inactive reports tab is expected to show a dialog instead of the page.
        team.teamMenuTabLayout.getTabAt(TeamNavigationTabs.REPORTS.getPosition()).getCustomView().performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TeamMembersFragment members = openTab(team, TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the member rows", () -> row(members.membersRecyclerView, "Demo Hunter") != null);
        assertTrue(!shown(members.inviteMemberButton));
        // Closes the guest's screens before logging in again as another user.
        closeScreens();
        // A plain member sees the codes but cannot delete them
        GuestCodesFragment codes = openTab(openTeam("anna@example.com", "anna1234"), TeamNavigationTabs.GUEST_CODES, GuestCodesFragment.class);
        // Any row will do here; the code created earlier is expected to be listed for the team.
        waitFor("a code row", () -> codes.guestCodesRecyclerView.getChildCount() > 0);
        codes.guestCodesRecyclerView.getChildAt(0).performClick();
        waitFor("the code details", () -> screen(GuestCodeDetailsFragment.class) != null);
        assertTrue(!shown(screen(GuestCodeDetailsFragment.class).deleteButton));
    }
}
