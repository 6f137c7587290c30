/*
 * Runs the login screen with the test server refusing translations for the whole class. It checks
 * that the failure screen replaces the form and that retrying fetches again. It also checks that a
 * later launch shows the form in the texts of the string resources.
 */
package com.application.hunting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** L1's error path: the translation service is down from the app's start. */
public class TranslationFailureJobsTest extends LoginAreaTest {

    /**
     * Runs once before any test of the class, so the server is already down when the first login
     * screen asks for its texts. The method is static, so server must be a static field.
     */
    @BeforeClass
    public static void serviceDown() {
        server.unavailable = true;
    }

    /** L1: the fetch fails: "Try again" fetches again; once it is over the texts come from the resources. */
    @Test
    public void failedTranslationsOfferTryAgainAndFallBackToResources() {
        LoginActivity activity = launch();
        waitFor("the failure screen", () -> shown(activity.binding.tryAgainButton));
        assertFalse(shown(activity.binding.loginLayout));
        // The retry hides the failure layout at once, while the new fetch is still running; the
        // next assertion reads it without waiting for that.
        activity.binding.tryAgainButton.performClick();
        assertFalse(shown(activity.binding.translationFailedLayout));
        // The server stays down, so the second fetch fails too and the same layout comes back.
        waitFor("the second failure", () -> shown(activity.binding.translationFailedLayout));
        // The fetch is over: a login screen opened now shows its form, in the resources' texts
        LoginActivity again = launch();
        assertTrue(shown(again.binding.loginButton));
        // For the same id, the activity's string provider must give the text the application's own
        // resources give.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.crouton_login_ok),
                again.stringProvider.getString(R.string.crouton_login_ok));
    }
}
