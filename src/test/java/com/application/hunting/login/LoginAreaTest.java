/*
 * Base for the login area's tests, resetting before each test the app singletons that outlive a
 * test's Application and, after it, dropping bus subscribers and sticky events and destroying
 * every screen opened through open. Other helpers click a dialog's positive button, find the alert
 * dialog now showing, and talk to the test server over plain HTTP: signUp and token build JSON
 * bodies and go through api, which, like token, goes through request. request only prepares the
 * connection; the call goes out when the caller reads the response code.
 */
package com.application.hunting.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.SecurePreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.testing.AppTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;


import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the login area's tests: a plain HTTP client for the server stand-in, and a fresh
 * start for the app singletons that outlive a test's Application in the shared sandbox (the
 * encrypted preferences built on an earlier test's context, the login state, the unread counters,
 * subscribers of earlier tests' screens left on the default event bus, screens left open).
 */
public abstract class LoginAreaTest extends AppTest {

    @Before
    public void freshSingletons() {
        // Cleared so the encrypted preferences are built again on this test's context instead of
        // an earlier one's.
        SecurePreferences.INSTANCE.encryptedPrefs = null;
        app.push.messaging.UnreadCounters.current = null;
        // The session state of an earlier test (logged out, offline, stopped) must not carry over
        app.login.LoginManager.instance = null;
        app.login.LoginManager.getInstance();
    }

    @After
    public void dropSubscribers() throws ReflectiveOperationException {
        dropBusSubscribers();
        // Sticky events left on the bus would be delivered at once to the next test's subscribers.
        EasyhuntApp.eventBus.removeAllStickyEvents();
    }

    /** Clicks the positive button of a dialog fragment's AppCompat alert dialog. */
    static void positive(DialogFragment dialog) {
        // android.app.AlertDialog is tried first; otherwise the dialog is cast to the AppCompat
        // one, and a dialog of neither type throws ClassCastException.
        android.app.Dialog shown = dialog.getDialog();
        (shown instanceof AlertDialog ? ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        settle();
    }

    /** Starts an activity as Android would with the intent; it is destroyed after the test. */
    <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeActivities destroys the screen after the test.
        opened.add(controller);
        settle();
        return controller.get();
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                // A screen already finished by the test throws on this lifecycle step; the
                // exception is dropped and the loop goes on.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen the test already closed
            }
        }
    }

    static ChangePasswordFragment changePassword(LoginActivity activity) {
        // The fragment is looked up by its class name used as tag; the result is null when it was
        // never added.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.class.getName());
        return (ChangePasswordFragment) f;
    }

    /** The alert dialog showing now, other than the progress dialog; null when none. */
    static AlertDialog question() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is excluded explicitly; only dialogs still
            // showing count, and the first found is returned.
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    static org.robolectric.shadows.ShadowAlertDialog shadowOfAlert(AlertDialog dialog) {
        // Shadow.extract returns the Robolectric shadow attached to the dialog.
        return org.robolectric.shadow.api.Shadow.extract(dialog);
    }

    static boolean isFeed(Intent intent) {
        // A null intent counts as not the feed.
        return intent != null && FeedActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** A new account (password secret123) made through the server's sign-up; returns its e-mail. */
    static String signUp(String email) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", "secret123");
        body.addProperty("firstName", "Test");
        body.addProperty("lastName", email.substring(0, email.indexOf('@')));
        // api throws on a status of 300 or more, so a refused sign-up fails the test.
        api("POST", "msignup", null, body.toString());
        return email;
    }

    /** A session token from the server's mlogin, or null when the login is refused. */
    static String token(String user, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", user);
        body.addProperty("password", password);
        HttpURLConnection c = request("POST", "mlogin", null, body.toString());
        // Any status but 200 gives null; otherwise the token is read from the X-Auth-Token header.
        return c.getResponseCode() == 200 ? c.getHeaderField("X-Auth-Token") : null;
    }

    /** A request to the server stand-in, as a plain HTTP client; the JSON answer (null when empty). */
    static JsonElement api(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = request(method, path, token, body);
        // A status of 300 or more becomes an IOException naming method, path and code.
        if (c.getResponseCode() >= 300) {
            throw new IOException(method + " " + path + ": " + c.getResponseCode());
        }
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // An empty body gives null instead of a parse error.
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    static HttpURLConnection request(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + path).openConnection();
        c.setRequestMethod(method);
        // The token header is set only when a token is given.
        if (token != null) {
            c.setRequestProperty("X-Auth-Token", token);
        }
        if (body != null) {
            // setDoOutput must be set before getOutputStream; the body is sent as UTF-8 JSON.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }
}
