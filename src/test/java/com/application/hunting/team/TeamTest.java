/*
 * Base for the team job tests: it logs in through the app, builds the feed activity that the login
 * screen started, opens the team tab, and offers helpers that find fragments, rows and texts by
 * walking fragment and view trees. A second part talks to the same local server through a separate
 * OkHttp client with its own X-Auth-Token session, so tests can seed data and check results apart
 * from the app. All state is static and shared: feed is the last feed opened by openTeam, opened
 * collects the activity controllers to destroy after each test, and loginScreen keeps the last
 * login activity so that it can be taken off the event bus.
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
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The team screen as the team and calendar job tests reach it, and the server as another client sees it. */
public abstract class TeamTest extends AppTest {

    /**
     * Set by openTeam and read by team(), screen() and the tests' intent checks, so openTeam must
     * run before any of them.
     */
    static FeedActivity feed;

    /** The screens a test opened; destroyed after it, so that none stays on the app's event bus. */
    static final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();
    /**
     * Kept so that closeScreens can take the last login activity off the app's event bus.
     */
    static LoginActivity loginScreen;

    /** The team screen needs a selected team, and login selects only a paid one. */
    @Before
    public void payForTeam() {
        server.setTeamTier(1, "PREMIUM");
    }

    @After
    public void closeScreens() {
        // Destroys in reverse order of opening, so a later screen, such as the map started from
        // the feed, goes before the one it was started from.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A controller whose activity has already finished may throw in one of these
                // steps; the catch lets the remaining screens still close.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // The list is static and would otherwise carry controllers into the next test.
        opened.clear();
        // Besides the destroyed screens, the login activity is taken off the event bus so that it
        // gets no events from later tests.
        if (loginScreen != null && com.application.hunting.EasyhuntApp.eventBus.isRegistered(loginScreen)) {
            com.application.hunting.EasyhuntApp.eventBus.unregister(loginScreen);
        }
    }

    /** Logs in as the given user, starts the feed the login screen started and opens its TEAM tab. */
    public static TeamFragment openTeam(String user, String password) {
        LoginActivity login = logIn(user, password);
        // Waits until the login screen has started another activity, which is the feed after a
        // successful login.
        waitFor("the feed to start", () -> nextStarted(login) != null);
        loginScreen = login;
        // getNextStartedActivity takes the recorded intent off Robolectric's queue, and setup()
        // then drives the feed built from it up to the resumed, visible state.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ActivityController<FeedActivity> screen = Robolectric.buildActivity(FeedActivity.class, next).setup();
        opened.add(screen);
        feed = screen.get();
        settle();
        feed.binding.teamTab.performClick();
        // Also waits for the presenter, because tests read presenter fields right away.
        waitFor("the team screen", () -> team() != null && team().presenter != null);
        return team();
    }

    static TeamFragment team() {
        // Returns null while the TEAM page is missing or is of another type, so that waitFor can
        // keep polling it.
        Fragment page = feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM);
        return page instanceof TeamFragment ? (TeamFragment) page : null;
    }

    /** The page of the team screen's pager on the given tab, after a tap on that tab. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(TeamFragment team, TeamNavigationTabs tab, Class<T> type) {
        team.teamMenuTabLayout.getTabAt(tab.getPosition()).select();
        // Only a resumed page with a view counts, so a page that exists but is not yet shown is
        // never returned.
        waitFor(tab + " page", () -> page(team, type) != null && page(team, type).getView() != null);
        return page(team, type);
    }

    /**
     * Searches the fragment manager that holds the team fragment for a resumed fragment of the
     * type; the first match wins, and null means there is none yet.
     */
    static <T extends Fragment> T page(TeamFragment team, Class<T> type) {
        for (Fragment f : team.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The row of a list that shows the given text, or null. */
    public static View row(RecyclerView list, String text) {
        // Only the RecyclerView's laid-out children are searched, so a row scrolled out of view is
        // not found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the given text; a
     * partial match counts, so a row showing a full name also matches its first name.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    // The server as another client sees it (a plain HTTP client with its own session)

    static final OkHttpClient HTTP = new OkHttpClient();

    /** Logs in over HTTP and returns the session token. */
    public static String token(String user, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", user);
        body.addProperty("password", password);
        // Posts the credentials to the login path of the local server; the session token comes
        // back in the X-Auth-Token response header, and header returns null when that header is
        // absent.
        try (Response r = HTTP.newCall(new Request.Builder().url("http://127.0.0.1:8080/api/mlogin")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build()).execute()) {
            return r.header("X-Auth-Token");
        }
    }

    /** A GET of the API as the session of the token; the JSON answer. */
    public static com.google.gson.JsonElement get(String token, String path) throws IOException {
        // try-with-resources closes the response, which releases the client's connection.
        try (Response r = HTTP.newCall(new Request.Builder().url("http://127.0.0.1:8080/api/" + path)
                .header("X-Auth-Token", token).build()).execute()) {
            String text = r.body().string();
            // An empty body gives null rather than a parse result, so callers must expect null.
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }

    /** A POST of JSON to the API as the session of the token (none: an open path); the status. */
    public static int post(String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:8080/api/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        // A null token sends no header, which suits paths that are open without login, such as
        // signup.
        if (token != null) {
            request.header("X-Auth-Token", token);
        }
        try (Response r = HTTP.newCall(request.build()).execute()) {
            // Only the status code is returned; the response body is never read.
            return r.code();
        }
    }

    /** A multipart POST with one JSON part, as the session of the token; the status. */
    public static int postPart(String token, String path, String part, String json) throws IOException {
        // A form-data body with a single part, named by the part argument, that holds the JSON
        // text.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart(part, json).build();
        try (Response r = HTTP.newCall(new Request.Builder().url("http://127.0.0.1:8080/api/" + path)
                .header("X-Auth-Token", token).post(body).build()).execute()) {
            return r.code();
        }
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE...) of the dialog on screen. */
    public static void press(int button) {
        // Settles first so that a dialog opened by the preceding tap is showing before it is
        // looked up.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ((AlertDialog) dialog).getButton(button).performClick();
        // Settles again so that work set off by the button has run before the caller goes on.
        settle();
    }

    /** Picks an item of the popup menu on screen by its position. */
    public static void pickPopupItem(int position) {
        // Looks up the popup's list by the android.R.id.list id; if the content view has no such
        // child, the content view itself is taken to be the ListView.
        ListView list = (ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(android.R.id.list);
        if (list == null) {
            list = (ListView) Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        }
        // The item click passes no row view and uses the position as both the position and the id.
        list.performItemClick(null, position, position);
        settle();
    }

    /** The screen of the given type stacked over the feed's pages, once resumed. */
    public static <T extends Fragment> T screen(Class<T> type) {
        // Walks every top-level fragment of the feed and their children, so it finds both screens
        // stacked over the pages and fragments nested inside pages.
        for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first: returns the fragment if it is of the type, resumed and has a view; otherwise it
     * searches the child fragments, but only of added fragments.
     */
    static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
            return type.cast(f);
        }
        if (f.isAdded()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView met in a depth-first walk of the view tree, or null if there
     * is none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
