/*
 * Tests the session after login and the push notification path against the same stub server: login
 * side effects, token registration, notifications, logout, reconnection and account deletion. Each
 * test logs in or launches through the inherited helpers, then acts on screens, on LoginManager or
 * on EHFirebaseMessagingService directly, and waits for the server's profile or the local
 * preferences to change. Other users' posts and conversations are made by plain HTTP calls through
 * multipart and api with their own tokens, so the data exists before the app under test logs in.
 * The static helpers at the end read notifications, walk views and talk to the server without the
 * app. The push test that changes the demo team's tier restores it and closes screens in a finally
 * block, so later tests find the default state.
 */
package com.application.hunting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.service.notification.StatusBarNotification;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.common.ui.dialogs.helpers.LogoutDialogHelper;
import com.application.hunting.firebase.messaging.EHFirebaseMessagingService;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.application.hunting.testing.AppTestRunner;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.login.LoginManager;
import app.push.messaging.UnreadCounters;
import messaging.FcmTokenCompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Session jobs (L9–L13) and push notifications (N1–N3). */
@RunWith(AppTestRunner.class)
public class SessionJobsTest extends LoginAreaTest {

    /** L9: after login the app syncs the unread conversation ids and stores the map settings in Room. */
    @Test
    public void loginSyncsUnreadIdsAndMapSettings() throws IOException {
        // A second member of the demo team writes a conversation to contact id 1, so the logged-in
        // user gets an unread id.
        String other = memberOfDemoTeam("writer@example.com");
        JsonObject conversation = new JsonObject();
        conversation.addProperty("subject", "Meet at six");
        conversation.addProperty("text", "At the gate");
        conversation.add("contacts", com.google.gson.JsonParser.parseString("[1]"));
        // The conversation goes as the multipart part "body"; the server answers with the new
        // conversation's id.
        long id = multipart("mconversation/create", token(other, "secret123"), "body", conversation).get("id").getAsLong();
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        // The unread ids may hold the value as a Double, as generic JSON parsing gives, or as a
        // Long, so both boxed forms are checked.
        waitFor("the unread ids", () -> UnreadCounters.getInstance().unreadIds.contains((double) id)
                || UnreadCounters.getInstance().unreadIds.contains(id));
        // The map settings are written to Room after the feed starts, so they are awaited
        // separately.
        waitFor("the map settings in Room", () -> MapRepository.loadMapConfig() != null);
        MapConfig config = MapRepository.loadMapConfig();
        assertEquals("http://localhost:8080/styles/hunting-map.json", config.getMapboxStyleUrl());
    }

    /** N1: the messaging token, once Firebase gives it, is registered on the server; a failed fetch sends nothing. */
    @Test
    public void messagingTokenIsRegistered() {
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        // A failed task must neither register anything nor set the saved flag.
        new FcmTokenCompleteListener().onComplete(Tasks.forException(new IOException("offline")));
        settle();
        // Checked after settle, because a wrongly saved flag would only show once the work has
        // run.
        assertFalse(AppPreferences.getPrefs().getBoolean("fcmTokenSavedPref", false));
        // A successful task sends its result to the server, and the saved flag is set only
        // afterwards.
        new FcmTokenCompleteListener().onComplete(Tasks.forResult("token-42"));
        waitFor("the token on the server", () -> server.profile(USER).has("messagingToken"));
        assertEquals("token-42", server.profile(USER).get("messagingToken").getAsString());
        waitFor("the saved flag", () -> AppPreferences.getPrefs().getBoolean("fcmTokenSavedPref", false));
    }

    /** N2: a push is shown as a notification with its easyhunt.* extras; a new token is registered too. */
    @Test
    public void pushMessageIsShownAsNotification() {
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        // The manifest must route MESSAGING_EVENT to this service, or building it directly below
        // would test a path the system never takes.
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String declared = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(query, 0).get(0).serviceInfo.name;
        assertEquals(EHFirebaseMessagingService.class.getName(), declared);
        // The service is built and created directly, so pushes are handed to it with handleIntent
        // and never go through Firebase.
        EHFirebaseMessagingService service = Robolectric.buildService(EHFirebaseMessagingService.class).create().get();
        // The push data goes as plain string extras, as Firebase delivers them, with teamId as the
        // string "1".
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-1").putExtra("category", "CHAT").putExtra("teamId", "1")
                .putExtra("title", "Demo team").putExtra("body", "Anna: moose at the stand");
        service.handleIntent(push);
        // Read with no wait, so the notification is posted while handleIntent runs.
        StatusBarNotification[] shown = notifications().getActiveNotifications();
        assertEquals(1, shown.length);
        assertEquals("CHAT", shown[0].getNotification().extras.getString("easyhunt.category"));
        // teamId arrives as a string but is stored in the notification as an int.
        assertEquals(1, shown[0].getNotification().extras.getInt("easyhunt.teamId"));
        assertEquals("Anna: moose at the stand", shown[0].getNotification().extras.getString("android.text"));
        // A NEW_TOKEN intent makes the service register the new token, replacing "token-42"-style
        // values on the profile.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-new"));
        waitFor("the new token on the server", () -> server.profile(USER).has("messagingToken")
                && server.profile(USER).get("messagingToken").getAsString().equals("token-new"));
    }

    /** N3: the unread feed counter comes with the login; reading the feed lowers it on the server. */
    @Test
    public void unreadFeedCounterIsReadAndLowered() throws IOException {
        String other = memberOfDemoTeam("poster@example.com");
        JsonObject post = new JsonObject();
        post.addProperty("description", "Fresh tracks by the lake");
        post.addProperty("teamId", 1);
        // Another member posts to team 1 before the user logs in, so the post counts as unread.
        multipart("mfeed/create", token(other, "secret123"), "feed", post);
        // The raw login answer already counts the post as unread, before the app logs in.
        assertEquals(1, feedCount(USER, PASSWORD));
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        assertEquals(1, UnreadCounters.getInstance().counters.getFeedCount());
        // Opening the feed with the intent LoginActivity started is what marks the post as read.
        open(FeedActivity.class, nextStarted(activity));
        waitFor("the counter to drop", () -> UnreadCounters.getInstance().counters.getFeedCount() == 0);
        // The server's own count drops too, not only the local counter.
        assertEquals(0, feedCount(USER, PASSWORD));
    }

    /** L10: login help, the guest code info, the forgotten-credentials page and support. */
    @Test
    public void helpInfoForgottenCredentialsAndSupport() {
        LoginActivity activity = launch();
        // The help opens by itself on the first start only
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_info_dialog"));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_info_dialog")).dismiss();
        settle();
        activity.binding.loginInfoButton.performClick();
        settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_info_dialog"));
        activity.binding.infoButton.performClick();
        // The guest code info text begins with its title string.
        assertTrue(shadowOfAlert().getMessage().toString().startsWith(activity.getString(R.string.infobox_guest_code_title1)));
        activity.binding.forgotCredentialsText.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address is the base URL and the login details path joined as they are.
        assertEquals(activity.getString(R.string.easyhunt_base_url) + activity.getString(R.string.easyhunt_login_details_path),
                page.getData().toString());
        activity.binding.reportButton.performClick();
        settle();
        DialogFragment support = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.SUPPORT_DIALOG_TAG);
        // The support dialog's button opens a web page; the assertion message carries the address
        // so a failure shows it.
        support.getDialog().findViewById(R.id.connect_support_button).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertTrue(contact.getData().toString(), contact.getData().toString().startsWith("http"));
        // A second launch no longer opens the help by itself.
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("fragment_info_dialog"));
    }

    /** L11: losing the network logs the session out; when it returns the app logs in again and refreshes its team. */
    @Test
    public void networkReturnRestoresTheSession() throws IOException {
        String user = signUp("roamer@example.com");
        server.addTeam(21, "Forest", user, "ROLE_USER");
        server.setTeamTier(21, "PREMIUM");
        // Built with a controller so the activity can be destroyed below while the session, held
        // by LoginManager, lives on.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().binding.usernameEditText.setText(user);
        login.get().binding.passwordEditText.setText("secret123");
        login.get().binding.loginButton.performClick();
        waitFor("the feed", () -> isFeed(nextStarted(login.get())));
        // Destroying the login screen must not end the session.
        login.pause().stop().destroy();
        LoginManager manager = LoginManager.getInstance();
        waitFor("the session", manager::isLoggedIn);
        assertTrue(AppPreferences.isUserPremium());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The connected network info is kept so it can be put back when the network returns.
        android.net.NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The lost callback is invoked by hand with no active network, and the manager logs the
        // session out.
        manager.connectivityCallback.networkCallback.onLost(connectivity.getActiveNetwork());
        waitFor("the logged-out state", () -> !manager.isLoggedIn());
        // While the app is offline the team loses its paid tier
        server.setTeamTier(21, "BASIC");
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        // Restoring the network and calling onAvailable makes the manager log in again.
        manager.connectivityCallback.networkCallback.onAvailable(connectivity.getActiveNetwork());
        waitFor("the session again", manager::isLoggedIn);
        // isUserPremium turning false proves the team was fetched again after the new login.
        waitFor("the refreshed team", () -> !AppPreferences.isUserPremium());
    }

    /** L12: Back on the map asks to log out (No stays); the drawer's Log out ends the session on the server and here. */
    @Test
    public void logoutFromTheMap() throws IOException {
        LoginActivity login = logIn(USER, PASSWORD);
        waitFor("the feed", () -> isFeed(nextStarted(login)));
        FeedActivity feed = open(FeedActivity.class, nextStarted(login));
        feed.findViewById(R.id.feedMapButton).performClick();
        MapActivity map = open(MapActivity.class, nextStarted(feed));
        String token = SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", "");
        // A 200 for the current token confirms the session is live on the server before any
        // logout.
        assertEquals(200, status("musers", token));
        map.onBackPressed();
        settle();
        DialogFragment ask = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(LogoutDialogHelper.LOGOUT_DIALOG_TAG);
        ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(token, SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", ""));
        // The drawer's Log out item opens the same logout dialog by its tag.
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_logout, 0);
        settle();
        DialogFragment dialog = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(LogoutDialogHelper.LOGOUT_DIALOG_TAG);
        ((android.widget.CompoundButton) dialog.getDialog().findViewById(R.id.forget_me_switch)).setChecked(true);
        positive(dialog);
        // 401 for the old token means the server ended that session.
        waitFor("the server to end the session", () -> status("musers", token) == 401);
        assertEquals("", SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", ""));
        assertEquals("", SecurePreferences.INSTANCE.getString2("PASSWORD", ""));
        assertNull(AppPreferences.getLoggedUser());
        // After logout the map screen returns to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(map).getComponent().getClassName());
    }

    /** L13: the own profile's menu deletes the account after the password is given again. */
    @Test
    public void ownAccountIsDeleted() throws IOException {
        String user = signUp("leaving@example.com");
        // A page with a post is redrawn when hidden before the delete request; an empty one is
        // fetched again, and that answer may land after the session ended (issue 26, left open)
        com.application.hunting.feed.FeedJobsTest.post(com.application.hunting.feed.FeedJobsTest.token(user, "secret123"), "Last post", 0);
        // The helper logs in, reaches the delete dialog and returns the password dialog still
        // unanswered.
        DialogFragment password = deleteAccountPasswordDialog(user);
        ((android.widget.EditText) password.getDialog().findViewById(R.id.loginEditText)).setText(user);
        ((android.widget.EditText) password.getDialog().findViewById(R.id.passwordEditText)).setText("secret123");
        positive(password);
        // The server removes the profile only after the password check passes.
        waitFor("the account to go", () -> server.profile(user) == null);
        // The local logged user is cleared after the server deletes the account, so it is awaited
        // separately.
        waitFor("the local session to end", () -> AppPreferences.getLoggedUser() == null);
        assertEquals("", SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", ""));
    }

    /** L13, issue 19 item 1: a wrong password when deleting the account is told in a dialog; the account stays. */
    @Test
    public void wrongPasswordIsToldWhenDeletingTheAccount() throws IOException {
        String user = signUp("staying@example.com");
        DialogFragment password = deleteAccountPasswordDialog(user);
        ((android.widget.EditText) password.getDialog().findViewById(R.id.loginEditText)).setText(user);
        ((android.widget.EditText) password.getDialog().findViewById(R.id.passwordEditText)).setText("wrong");
        positive(password);
        // No wait is needed: the error dialog is already the latest dialog when positive returns.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_wrong_password_message),
                ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // A wrong password leaves the account on the server.
        assertNotNull(server.profile(user));
    }

    /** Logs the user in, opens the own profile's menu, picks "delete account" and says yes: the password dialog that follows. */
    private DialogFragment deleteAccountPasswordDialog(String user) {
        LoginActivity login = logIn(user, "secret123");
        waitFor("the feed", () -> isFeed(nextStarted(login)));
        FeedActivity feed = open(FeedActivity.class, nextStarted(login));
        // The user's own posts tab carries the profile header, which has the account menu.
        feed.binding.myPostsTab.performClick();
        settle();
        com.application.hunting.feed.FeedFragment page = (com.application.hunting.feed.FeedFragment)
                feed.getPageFragment(FeedActivity.FeedNavigationTabs.MY_POSTS);
        // The header row is created by the list after the page loads, so its view is awaited
        // before use.
        waitFor("the profile header", () -> page.getView().findViewById(R.id.feedProfileFullname) != null);
        android.view.View name = page.getView().findViewById(R.id.feedProfileFullname);
        // The header's view holder is found from its name view through the RecyclerView that holds
        // it.
        com.application.hunting.fragments.feed.FeedProfileViewHolder header =
                (com.application.hunting.fragments.feed.FeedProfileViewHolder) list(name).findContainingViewHolder(name);
        // Opening the options first lets the remove-user action run next.
        header.itemView.findViewById(R.id.profileOptionsImageView).performClick();
        header.headerAdapter.headerState.performIdentifierAction(R.id.action_remove_user, 0);
        settle();
        // The confirmation is a child fragment of the page, so it is looked up in the page's child
        // fragment manager.
        positive((DialogFragment) page.getChildFragmentManager().findFragmentByTag("com.application.hunting.dialogs.SimpleDialog:DeleteUser"));
        // Accepting the confirmation opens the password dialog under its own tag in the same
        // manager.
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("m3.y0DeleteAccount");
    }

    /** N4, issue 19 item 2: pushes leave the status bar once seen: the feed and the calendar when they show, the conversation when it opens. */
    @Test
    public void seenPushesAreCancelled() throws IOException {
        // Team 1 is made PREMIUM for this test; the finally block puts it back to BASIC for later
        // tests.
        server.setTeamTier(1, "PREMIUM");
        try {
            JsonObject conversation = new JsonObject();
            conversation.addProperty("subject", "Drive at dawn");
            conversation.addProperty("text", "Meet at the barn");
            conversation.add("contacts", com.google.gson.JsonParser.parseString("[1]"));
            // The conversation's id goes into every push below, so the conversation push points to
            // a real conversation.
            long id = multipart("mconversation/create", token(memberOfDemoTeam("writer@example.com"), "secret123"), "body", conversation).get("id").getAsLong();
            EHFirebaseMessagingService service = Robolectric.buildService(EHFirebaseMessagingService.class).create().get();
            // One push per category, each with its own message id, gives three separate
            // notifications.
            for (String category : new String[] {"FEED", "CALENDAR", "SYLEDOR"}) {
                service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-" + category)
                        .putExtra("category", category).putExtra("teamId", "1").putExtra("conversationId", String.valueOf(id))
                        .putExtra("title", "Demo team").putExtra("body", category));
            }
            assertEquals(3, notifications().getActiveNotifications().length);
            // Opening the team shows its feed first, which clears the FEED push.
            com.application.hunting.team.TeamFragment team = com.application.hunting.team.TeamTest.openTeam(USER, PASSWORD);
            waitFor("the feed's push gone", () -> !pushed("FEED"));
            com.application.hunting.team.TeamTest.openTab(team, com.application.hunting.team.TeamNavigationTabs.CALENDAR,
                    com.application.hunting.team.calendar.CalendarFragment.class);
            waitFor("the calendar's push gone", () -> !pushed("CALENDAR"));
            // The conversation push stays until the conversation itself opens.
            assertTrue(pushed("SYLEDOR"));
            com.application.hunting.syledor.ConversationJobsTest.openConversation(com.application.hunting.map.MapJobsTest.openMap());
            waitFor("the conversation's push gone", () -> !pushed("SYLEDOR"));
        } finally {
            server.setTeamTier(1, "BASIC");
            // Screens opened through the map and calendar helpers are closed, so later tests start
            // with none open.
            new com.application.hunting.map.MapJobsTest().closeScreens();
            new com.application.hunting.calendar.CalendarJobsTest().closeScreens();
        }
    }

    /**
     * True when any active notification has this category in its easyhunt.category extra.
     */
    static boolean pushed(String category) {
        for (StatusBarNotification shown : notifications().getActiveNotifications()) {
            if (category.equals(shown.getNotification().extras.getString("easyhunt.category"))) {
                return true;
            }
        }
        return false;
    }

    // --- helpers ---

    static androidx.recyclerview.widget.RecyclerView list(android.view.View view) {
        // Climbs the view's parents to the first RecyclerView; the view must sit inside one, as
        // the loop has no other stop.
        android.view.ViewParent p = view.getParent();
        while (!(p instanceof androidx.recyclerview.widget.RecyclerView)) {
            p = p.getParent();
        }
        return (androidx.recyclerview.widget.RecyclerView) p;
    }

    static org.robolectric.shadows.ShadowAlertDialog shadowOfAlert() {
        // Reads the dialog that question() returns, the alert currently shown.
        return shadowOfAlert(question());
    }

    static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** A new account that the demo team's admin adds to the team; returns its e-mail. */
    static String memberOfDemoTeam(String email) throws IOException {
        // The new account signs up, then the demo team's admin invites it with the plain user
        // role.
        signUp(email);
        JsonObject invite = new JsonObject();
        invite.addProperty("email", email);
        invite.addProperty("role", "ROLE_USER");
        api("POST", "musers/invitation/send", token(USER, PASSWORD), invite.toString());
        return email;
    }

    /** The unread FEED count the server gives a user with a login. */
    static int feedCount(String user, String password) throws IOException {
        // Logs in through the API without the app, so asking for the count leaves the app's
        // session untouched.
        JsonObject body = new JsonObject();
        body.addProperty("username", user);
        body.addProperty("password", password);
        // The count comes from the login answer's msgcounters object, under "FEED".
        return api("POST", "mlogin", null, body.toString()).getAsJsonObject()
                .getAsJsonObject("msgcounters").get("FEED").getAsInt();
    }

    /**
     * Returns the HTTP status of a GET on path with the token.
     */
    static int status(String path, String token) {
        try {
            return request("GET", path, token, null).getResponseCode();
        } catch (IOException e) {
            // The IOException is rethrown unchecked so the call can be used inside waitFor
            // lambdas.
            throw new AssertionError(e);
        }
    }

    /** A multipart request with one JSON part, as the app sends posts and conversations. */
    static JsonObject multipart(String path, String token, String part, JsonObject json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Auth-Token", token);
        // The boundary named here must match the one written in the body below.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=jl-boundary");
        c.setDoOutput(true);
        // Lines end in CRLF as multipart requires; for part "feed" the part header reads
        // name="feed", and the closing boundary ends with "--".
        String body = "--jl-boundary\r\nContent-Disposition: form-data; name=\"" + part + "\"\r\n"
                + "Content-Type: application/json\r\n\r\n" + json + "\r\n--jl-boundary--\r\n";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Anything other than 200 fails the test before the answer is parsed.
        assertEquals(200, c.getResponseCode());
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
