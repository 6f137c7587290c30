package com.application.hunting.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Team jobs (T1–T9). */
public class TeamJobsTest extends AppTest {

    /** Logs in, starts the feed the login screen started and opens its TEAM tab. */
    static TeamFragment openTeam() {
        LoginActivity login = logIn(USER, PASSWORD);
        waitFor("the feed to start", () -> nextStarted(login) != null);
        Intent next = shadowOfStarted(login);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, next).setup().get();
        settle();
        feed.binding.teamTab.performClick();
        waitFor("the team screen", () -> feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM) instanceof TeamFragment
                && ((TeamFragment) feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM)).presenter != null);
        return (TeamFragment) feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM);
    }

    static Intent shadowOfStarted(LoginActivity login) {
        return org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
    }

    /** T1: open the team screen. */
    @Test
    public void teamScreenOpens() {
        TeamFragment team = openTeam();
        assertTrue(shown(team.teamSpinner));
    }
}
