package com.application.hunting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.testing.AppTest;

import org.junit.Test;

/** Login and session jobs (L1–L13). */
public class LoginJobsTest extends AppTest {
    /** L3: log in with username and password; with no premium team the app goes to the feed. */
    @Test
    public void passwordLoginOpensTheFeed() {
        LoginActivity activity = logIn(USER, PASSWORD);
        waitFor("the feed to start", () -> nextStarted(activity) != null);
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
    }
}
