/*
 * Drives the login screen end to end against a stub server: each test starts LoginActivity,
 * through launch or logIn, acts on its widgets or dialogs, then waits until a condition holds and
 * asserts. The checks cover the screen, the session values in SecurePreferences and
 * AppPreferences, and the server's own copy of a profile, which server.profile exposes as JSON.
 * Accounts come from signUp; profile flags are set on that JSON before logIn, so the login that
 * follows meets them. waitFor takes a label naming what it awaits, and settle is used after clicks
 * whose dialogs or fragments must appear before the next step.
 */
package com.application.hunting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login and session jobs (L1–L8). */
public class LoginJobsTest extends LoginAreaTest {

    /** L1: the first start fetches the texts; the login form shows, in the translation service's texts. */
    @Test
    public void firstStartShowsTheLoginFormInTheFetchedTexts() {
        // Only the login button is awaited; the other widgets are checked as they stand once it
        // shows.
        LoginActivity activity = launch();
        waitFor("the login form", () -> shown(activity.binding.loginButton));
        assertTrue(shown(activity.binding.usernameEditText));
        // A hidden failure layout means the texts were fetched and not replaced by the failure
        // view.
        assertFalse(shown(activity.binding.translationFailedLayout));
        // stubs/server/translations: "Turn on %1$s after login" in place of the resource's "Turn on %1$s"
        assertEquals("Turn on \"Hunting mode\" after login", activity.binding.huntingModeCheckBox.getText().toString());
    }

    /** L3: log in with username and password; with no premium team the app goes to the feed. */
    @Test
    public void passwordLoginOpensTheFeed() {
        // logIn fills in the credentials and submits them; the test then waits for the activity it
        // starts next.
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed to start", () -> nextStarted(activity) != null);
        // Read again after the wait because the lambda result is not kept; the null check guards
        // the cast-free getComponent call below.
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
    }

    /** L2: the next start logs in again with the stored credentials, without the user. */
    @Test
    public void storedCredentialsLogInAgainAtStart() {
        LoginActivity first = logIn(USER, PASSWORD);
        waitFor("the feed", () -> nextStarted(first) != null);
        // The token is written after the feed starts, so it is awaited on its own before it is
        // read.
        waitFor("the session token", () -> !SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", "").isEmpty());
        String firstToken = SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", "");
        // A fresh launch with no typing: the username field is prefilled from the stored
        // credentials.
        LoginActivity second = launch();
        assertEquals(USER, second.binding.usernameEditText.getText().toString());
        waitFor("the feed after the auto-login", () -> isFeed(nextStarted(second)));
        String secondToken = SecurePreferences.INSTANCE.getString2("X_AUTH_TOKEN", "");
        assertFalse(secondToken.isEmpty());
        // A different token proves a new server login happened, rather than reuse of the stored
        // token.
        assertNotEquals(firstToken, secondToken);
    }

    /** L4: the server asks about its e-mails after login; the yes answer is sent and login goes on. */
    @Test
    public void unsubscribeQuestionIsAnsweredAfterLogin() throws IOException {
        String user = signUp("ask@example.com");
        // Both popup properties are set before logging in so the login meets the question.
        server.profile(user).addProperty("showUnsubscribeEmailPopup", true);
        server.profile(user).addProperty("unsubscribeEmailPopupText", "Stop the newsletter?");
        LoginActivity activity = logIn(user, "secret123");
        waitFor("the question", () -> question() != null);
        AlertDialog dialog = question();
        assertEquals("Stop the newsletter?", shadowOfAlert(dialog).getMessage().toString());
        // The positive button is the yes answer; the server records it as the first entry of
        // unsubscribedEmails.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the answer to reach the server", () -> server.profile(user).has("unsubscribedEmails"));
        assertEquals("YES", server.profile(user).getAsJsonArray("unsubscribedEmails").get(0).getAsString());
        // The feed still starts after the question, so answering does not stop the login.
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
    }

    /** L5: the server says the password must change: the form sends it, then the user logs in anew. */
    @Test
    public void requiredPasswordChangeIsSent() throws IOException {
        String user = signUp("expired@example.com");
        server.profile(user).addProperty("needChangePassword", true);
        // The reason carries HTML; the form shows it as plain text with the tags dropped, as the
        // next assertion shows.
        server.profile(user).addProperty("needChangePasswordReason", "Your password is <strong>too old</strong>");
        LoginActivity activity = logIn(user, "secret123");
        // The fragment may exist before its view is created, so both are awaited before its fields
        // are touched.
        waitFor("the change password form", () -> changePassword(activity) != null
                && changePassword(activity).getView() != null);
        ChangePasswordFragment form = changePassword(activity);
        assertEquals("Your password is too old", form.reasonTextView.getText().toString());
        form.oldPasswordEditText.setText("secret123");
        form.newPasswordEditText.setText("better456");
        // The confirmation differs from the new password by one character, which must keep the
        // send button disabled.
        form.confirmPasswordEditText.setText("better4567");
        assertFalse("confirmation differs", form.sendButton.isEnabled());
        form.confirmPasswordEditText.setText("better456");
        assertTrue(form.sendButton.isEnabled());
        form.sendButton.performClick();
        // The server removes needChangePassword once the new password is stored.
        waitFor("the new password on the server", () -> !server.profile(user).has("needChangePassword"));
        // The confirmation dialog's tag is SimpleDialog.TAG joined to a name by a colon, the same
        // form as the guest code warning's tag.
        String doneTag = com.application.hunting.dialogs.SimpleDialog.TAG + ":PasswordChanged";
        waitFor("the confirmation", () -> activity.getSupportFragmentManager().findFragmentByTag(doneTag) != null);
        positive((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(doneTag));
        waitFor("the form to close", () -> changePassword(activity) == null);
        // The password field is emptied after the change, so the user must log in anew.
        assertEquals("", activity.binding.passwordEditText.getText().toString());
        // A token for the new password proves the server accepted it.
        assertNotNull(token(user, "better456"));
    }

    /** L6: log in with a guest code that a team admin made: the guest joins the team. */
    @Test
    public void guestCodeLoginJoinsTheTeam() throws IOException {
        String admin = token(USER, PASSWORD);
        // The admin asks the server for a fresh guest code; its "code" field holds the digits to
        // type.
        String code = api("GET", "musers/invitation/temp-guest/code/create", admin, null).getAsJsonObject().get("code").getAsString();
        LoginActivity activity = launch();
        activity.binding.loginWithGuestCodeButton.performClick();
        // settle lets the warning dialog appear before it is looked up by tag.
        settle();
        DialogFragment warning = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("com.application.hunting.dialogs.SimpleDialog:JoinWithGuestCodeWarning");
        positive(warning);
        // The guest code form opens only after the warning is accepted.
        settle();
        LoginWithGuestCodeFragment form = (LoginWithGuestCodeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LoginWithGuestCodeFragment.class.getName());
        assertNotNull(form);
        com.application.hunting.ui.GuestCodeFragment digits = form.outputTextFragment;
        android.widget.EditText[] fields = {digits.digit1EditText, digits.digit2EditText, digits.digit3EditText,
                digits.digit4EditText, digits.digit5EditText, digits.digit6EditText};
        // Each of the six digit fields takes one character; a code "123456" puts "1" in the first
        // field and "6" in the last, and a code shorter than six characters would make substring
        // throw.
        for (int i = 0; i < 6; i++) {
            fields[i].setText(code.substring(i, i + 1));
        }
        form.emailEditText.setText("Guest@Example.com");
        form.firstNameEditText.setText("Gus");
        form.lastNameEditText.setText("Guest");
        // The button is enabled only once the code, e-mail and names are filled in.
        assertTrue(form.loginButton.isEnabled());
        form.loginButton.performClick();
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        JsonArray codes = api("GET", "musers/invitation/temp-guest/code/list", admin, null).getAsJsonArray();
        // The last code in the list is the one created above; its "joined" array names who used
        // it.
        JsonArray joined = codes.get(codes.size() - 1).getAsJsonObject().getAsJsonArray("joined");
        assertEquals("Gus Guest", joined.get(0).getAsJsonObject().get("fullName").getAsString());
        assertNotNull(server.profile("guest@example.com"));
    }

    /** L7: sign up: the form sends only when filled and the terms approved; the server keeps the account. */
    @Test
    public void signUpCreatesTheAccount() throws IOException {
        LoginActivity activity = launch();
        activity.binding.signupButton.performClick();
        settle();
        com.application.hunting.fragments.SignUpFragment form = (com.application.hunting.fragments.SignUpFragment)
                activity.getSupportFragmentManager().findFragmentByTag(com.application.hunting.fragments.SignUpFragment.class.getName());
        form.firstNameField.setText("Nina");
        form.lastNameField.setText("New");
        form.emailField.setText("Nina@Example.com");
        form.passwordField.setText("nina12345");
        // Every field is filled, so the disabled button is down to the unchecked terms alone.
        assertFalse("terms not approved", form.bottomSendButton.isEnabled());
        form.binding.approveCheckBox.setChecked(true);
        assertTrue(form.bottomSendButton.isEnabled());
        form.bottomSendButton.performClick();
        waitFor("the confirmation", () -> question() != null);
        // The confirmation repeats the lowercased e-mail address.
        assertTrue(shadowOfAlert(question()).getMessage().toString().contains("nina@example.com"));
        assertEquals("Nina", server.profile("nina@example.com").get("firstName").getAsString());
        // The new account can log in right away with its password.
        assertNotNull(token("nina@example.com", "nina12345"));
    }

    /** L8: several premium teams: the user picks one (BASIC teams are not offered); hunting mode starts with it. */
    @Test
    public void teamChoiceAmongPremiumTeamsWithHuntingMode() throws IOException {
        String user = signUp("teams@example.com");
        server.addTeam(11, "North", user, "ROLE_USER");
        server.addTeam(12, "South", user, "ROLE_USER");
        // Team 13 gets no tier, so it stays BASIC and must not be offered.
        server.addTeam(13, "Unpaid", user, "ROLE_USER");
        server.setTeamTier(11, "PREMIUM");
        server.setTeamTier(12, "PREMIUM");
        LoginActivity activity = launch();
        // With no background location permission granted, checking the box undoes itself and shows
        // the required-permission dialog.
        activity.binding.huntingModeCheckBox.setChecked(true);
        settle();
        assertFalse("no background location yet", activity.binding.huntingModeCheckBox.isChecked());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(
                permissions.BackgroundLocationPermission.REQUIRED_DIALOG_TAG));
        // Granting both location permissions lets the next check of the box stick.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        activity.binding.huntingModeCheckBox.setChecked(true);
        assertTrue(activity.binding.huntingModeCheckBox.isChecked());
        activity.binding.usernameEditText.setText(user);
        activity.binding.passwordEditText.setText("secret123");
        activity.binding.loginButton.performClick();
        // Two premium teams mean the user must pick one, so login stops at the team list.
        waitFor("the team list", () -> activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.SELECT_TEAM_DIALOG_TAG) != null);
        SimpleListDialog dialog = (SimpleListDialog) activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.SELECT_TEAM_DIALOG_TAG);
        androidx.recyclerview.widget.RecyclerView list = dialog.contentView.findViewById(R.id.recycler_view);
        // Two rows for three teams shows that the BASIC team was filtered out.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand so it creates view holders;
        // findViewHolderForAdapterPosition finds none without a layout.
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        // Position 1 is the second row, team 12 "South", as the stored team id below shows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the feed", () -> isFeed(nextStarted(activity)));
        assertEquals(12, com.application.hunting.AppPreferences.getTeamId());
        assertTrue(com.application.hunting.AppPreferences.isUserPremium());
        // The hunting mode choice made before login started hunting with the chosen team.
        assertTrue(com.application.hunting.AppPreferences.getPrefs().getBoolean("huntingStartedPref", false));
    }
}
