/*
 * Covers starting a conversation with one chosen user from the map's info window and from the
 * team's members list. It also covers getting from a post's readers to that user's info and e-mail
 * link. Setup reuses ConversationJobsTest's restart-and-register step, and that class's static
 * helpers do the HTTP calls and view lookups. The map test starts the position service by hand,
 * which is why teardown destroys it before closing the map and team screens.
 */
package com.application.hunting.syledor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.hunting.HuntingModeJobsTest;
import com.application.hunting.map.MapJobsTest;
import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.TeamTest;
import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.testing.AppTest;
import com.application.hunting.testing.AppTestRunner;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.o_2;

import app.map.info.InfoWindow;
import app.syledor.ui.ConversationViewHolder;
import syledor.menu.UserInfoFragment;
import app.map.markers2.MapMarkerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** S5: message or view a user from the map or the members list (helpers of ConversationJobsTest). */
@RunWith(AppTestRunner.class)
public class UserMessageJobsTest extends AppTest {
    /**
     * The second member's id, used to find that member's marker and to check whom a new form
     * addresses.
     */
    long otherId;

    /** A fresh server with a second member of the demo team, as ConversationJobsTest sets it up. */
    @Before
    public void secondMember() throws Exception {
        // The instance exists only to run its setup. Its otherId is then copied over, since the
        // two classes share no instance state.
        ConversationJobsTest conversations = new ConversationJobsTest();
        conversations.secondMember();
        otherId = conversations.otherId;
    }

    /**
     * Set only by the map test and null in the others, hence the null check on teardown.
     */
    ServiceController<SendPositionToServerService> service;

    @After
    public void closeScreens() {
        if (service != null) {
            service.destroy();
        }
        new MapJobsTest().closeScreens();
        // Both the map screens and the team screens these tests may open are closed, so none
        // answers the next test.
        new TeamTest() { }.closeScreens();
    }

    /** S5: the message button of a team member's info window on the map starts a conversation with that member. */
    @Test
    public void messageAUserFromTheMap() throws Exception {
        server.setTeamTier(1, "PREMIUM");
        String other = ConversationJobsTest.token(ConversationJobsTest.OTHER, ConversationJobsTest.OTHER_PASSWORD);
        // The other member reports a position, so the server has a location for the map to place
        // that member at.
        ConversationJobsTest.call(other, "POST", "positions", "{\"latitude\":59.31,\"longitude\":18.03,\"accuracy\":5}");
        MapActivity map = ConversationJobsTest.openMap();
        // the team's members show on the map while hunting mode is on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Turning hunting mode on asks for the position service. Robolectric does not run started
        // services, so the intent is taken from the shadow and the service is built, created and
        // started by hand.
        HuntingModeJobsTest.drawer(map, R.id.menu_hunting_mode);
        service = Robolectric.buildService(SendPositionToServerService.class, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService()).create().startCommand(0, 1);
        // Markers in USERS_LAYER are keyed by the member id as a string, so the marker appears
        // once a position has been fetched.
        waitFor("the member on the map", () -> map.mapFragment.layers.get("USERS_LAYER").getMarkerById(String.valueOf(otherId)) != null);
        MapMarkerItem marker = map.mapFragment.layers.get("USERS_LAYER").getMarkerById(String.valueOf(otherId));
        com.application.hunting.map.MapItemJobsTest.zoomOnTheGround(map);
        // The tap lands on the marker's own coordinates, which brings up its info window.
        tapMap(map, Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        infoWindow(map).findViewById(R.id.syledorUserImageButton).performClick();
        settle();

        SyledorCreateFragment create = (SyledorCreateFragment) ConversationJobsTest.form(map);
        // Opened from the info window, the form is addressed to that member: getConversationId
        // returns the member's id.
        assertEquals(otherId, create.getConversationId());
        create.subjectEditText.setText("Drive at noon");
        create.messageEditText.setText("Meet at the barn");
        // With the recipient already given, the header action sends directly, skipping the picker
        // step of the drawer flow.
        ConversationJobsTest.clickAction(create);
        waitFor("the conversation on the server", () -> ConversationJobsTest.get(other, "mconversation").size() == 1);
        JsonObject conversation = ConversationJobsTest.get(other, "mconversation").get(0).getAsJsonObject();
        assertEquals("Drive at noon", conversation.get("subject").getAsString());
    }

    /** S5: the message button of a row of the team's members list starts a conversation with that member. */
    @Test
    public void messageAMemberFromTheMembersList() throws Exception {
        server.setTeamTier(1, "PREMIUM");
        TeamMembersFragment members = TeamTest.openTab(TeamTest.openTeam(USER, PASSWORD), TeamNavigationTabs.MEMBERS, TeamMembersFragment.class);
        waitFor("the member rows", () -> TeamTest.row(members.membersRecyclerView, "Olle Other") != null);
        // button_2 of the member's row opens the create form addressed to that member.
        TeamTest.row(members.membersRecyclerView, "Olle Other").findViewById(R.id.button_2).performClick();
        settle();
        // Here the form sits in the activity's own fragment manager under its class name, not
        // inside a map menu.
        SyledorCreateFragment create = (SyledorCreateFragment) members.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(SyledorCreateFragment.class.getName());
        assertEquals(otherId, create.getConversationId());
        create.subjectEditText.setText("Dogs");
        create.messageEditText.setText("Bring Rex");
        ConversationJobsTest.clickAction(create);
        String other = ConversationJobsTest.token(ConversationJobsTest.OTHER, ConversationJobsTest.OTHER_PASSWORD);
        waitFor("the conversation on the server", () -> ConversationJobsTest.get(other, "mconversation").size() == 1);
        assertEquals("Dogs", ConversationJobsTest.get(other, "mconversation").get(0).getAsJsonObject().get("subject").getAsString());
    }

    /** S5: a reader of a conversation's post, tapped in the readers list, shows that user's info (T4: its e-mail writes to the user). */
    @Test
    public void viewAUserFromAConversation() throws Exception {
        String other = ConversationJobsTest.token(ConversationJobsTest.OTHER, ConversationJobsTest.OTHER_PASSWORD);
        ConversationJobsTest.startConversation(other, "Moose at the lake", "Come and see");
        MapActivity map = ConversationJobsTest.openMap();
        SyledorInfoFragment info = ConversationJobsTest.openConversation(map);
        waitFor("the post", () -> info.conversationItemAdapter != null && info.conversationItemAdapter.getItemCount() == 1);
        ((ConversationViewHolder) ConversationJobsTest.row(info.conversationItemsRecyclerView, 0)).secondAvatarImage.performClick();
        settle();
        Fragment readers = map.activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.READERS_DIALOG_TAG);
        RecyclerView names = readers.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.users_recycler_view);
        // Lays the readers list out first, so that its rows exist when TeamTest.row searches them
        // by name.
        ConversationJobsTest.row(names, 0);
        TeamTest.row(names, "Olle Other").performClick();
        settle();
        UserInfoFragment user = (UserInfoFragment) ConversationJobsTest.form(map);
        assertEquals("Olle Other", user.titleTextView.getText().toString());
        // The readers dialog is closed once the user's info form opens.
        assertEquals(null, map.activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.READERS_DIALOG_TAG));
        // T4: the user's e-mail opens the mail app addressed to the user
        for (int i = 0; i < user.detailsGridLayout.getChildCount(); i++) {
            View field = user.detailsGridLayout.getChildAt(i);
            // Every TextView in the details grid showing the other member's e-mail is clicked.
            if (field instanceof android.widget.TextView && ConversationJobsTest.OTHER.equals(((android.widget.TextView) field).getText().toString())) {
                field.performClick();
            }
        }
        settle();
        // The mail intent arrives wrapped in EXTRA_INTENT of the started activity's intent, as a
        // chooser carries it.
        android.content.Intent mail = shadowOf(map).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(ConversationJobsTest.OTHER, mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
    }

    /** A tap on the map at the point, as the map's gestures report it to their click listeners. */
    static void tapMap(MapActivity map, Point point) {
        for (Object listener : ((o_2) map.mapFragment.getGesturesPlugin()).w) {
            // Only entries that are an OnMapClickListener are called, each with the same point;
            // all others are skipped.
            if (listener instanceof OnMapClickListener) {
                ((OnMapClickListener) listener).onMapClick(point);
            }
        }
        settle();
    }

    static View infoWindow(MapActivity map) {
        // The bubble the info window shows. The map test waits for it to be non-null before
        // tapping its message button.
        return ((InfoWindow) map.mapFragment.mapInputHandler.infoWindow).shownBubble;
    }
}
