/*
 * Robolectric tests that drive the map screen's drawer forms with real clicks, then check stored
 * preferences, the fake server's profile and which form or activity comes next. Each test starts
 * from openMap, which logs in, passes through the feed and builds a MapActivity. openForm then
 * opens the drawer and picks an item, and settle is called between each click and the checks that
 * follow it. Every map controller goes into the shared static started list so that the @After
 * method can pause, stop and destroy it before the next test runs.
 */
package com.application.hunting.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.testing.AppTest;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;
import com.application.hunting.ui.map.menu_forms.MapIconsSizeFragment;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import com.application.hunting.ui.map.menu_forms.TurnOffAppAfterFragment;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.LogcatDialogFragment;
import app.selection.SelectionAdapter;
import com.application.hunting.translation.Language;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Settings and drawer form jobs (P1–P9). */
public class SettingsJobsTest extends AppTest {

    /** P1: map display settings are kept and the map applies them when the form closes. */
    @Test
    public void mapSettingsApplyToTheMap() {
        MapActivity map = openMap();
        MapSettingsFragment form = (MapSettingsFragment) openForm(map, R.id.menu_map_settings);
        // The scale bar starts checked, so the click below turns it off.
        assertTrue(form.scaleBarToggleButton.isChecked());
        form.scaleBarToggleButton.performClick();
        form.standLabelsToggleButton.performClick();
        // The default true means the assert passes only if the form actually wrote false under
        // these keys.
        assertFalse(AppPreferences.prefs.getBoolean("scaleBarPref", true));
        assertFalse(AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true));
        back(form);
        // The scale bar plugin is checked only after back, once no form fragment remains, so the
        // assertion covers what the map does as the form closes.
        assertEquals(null, map.activeMenuFragment.getFormFragment());
        assertFalse(map.mapFragment.getScaleBarPlugin().isEnabled());
    }

    /** P2: the marker size row opens the size list; the picked size is kept. */
    @Test
    public void markerSizeIsPicked() {
        MapActivity map = openMap();
        MapSettingsFragment form = (MapSettingsFragment) openForm(map, R.id.menu_map_settings);
        // The row's click replaces the settings form with the size list inside the same
        // activeMenuFragment.
        form.getView().findViewById(R.id.markersScaleItem).performClick();
        settle();
        MapIconsSizeFragment sizes = (MapIconsSizeFragment) map.activeMenuFragment.getFormFragment();
        RecyclerView list = sizes.getView().findViewById(R.id.map_icons_size_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // getFloat(0, 0) reads the first entry of the size array, falling back to 0 if it is not a
        // float. The stored scale is compared with a 0.001 tolerance because the values are
        // floats.
        float smallest = sizes.markersScaleValueArray.getFloat(0, 0);
        assertEquals(smallest, AppPreferences.getMarkersScale(), 0.001);
        // The settings form is fetched again from activeMenuFragment rather than reusing form,
        // because the size list stood in its place.
        MapSettingsFragment back = (MapSettingsFragment) map.activeMenuFragment.getFormFragment();
        assertEquals(back.markersScaleStringArray.getString(0), back.markersScaleTextView.getText().toString());
    }

    /** P3: app settings: the turn-off-after hours are picked and shown. */
    @Test
    public void appSettingsTurnOffAfter() {
        MapActivity map = openMap();
        AppSettingsFragment form = (AppSettingsFragment) openForm(map, R.id.menu_app_settings);
        form.getView().findViewById(R.id.turnOffAfterItem).performClick();
        settle();
        TurnOffAppAfterFragment hours = (TurnOffAppAfterFragment) map.activeMenuFragment.getFormFragment();
        RecyclerView list = hours.getView().findViewById(R.id.turn_off_after_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The default 2 applies only when the key is missing, so the assert needs row 0's hour
        // value to have been stored.
        assertEquals(hours.turnOffAfterArray[0], AppPreferences.prefs.getInt("shutOffTrackingPref", 2));
        AppSettingsFragment back = (AppSettingsFragment) map.activeMenuFragment.getFormFragment();
        // startsWith is used because the shown text begins with the hour number but may carry more
        // after it.
        assertTrue(back.turnOffAfterTextView.getText().toString().startsWith(String.valueOf(hours.turnOffAfterArray[0])));
    }

    /** P7: the drawer's logcat item shows the log. */
    @Test
    public void logcatShows() {
        MapActivity map = openMap();
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_logcat, 0);
        settle();
        // The dialog is looked up by its tag, and isShowing checks that it is on screen, not only
        // added.
        LogcatDialogFragment dialog = (LogcatDialogFragment) map.getSupportFragmentManager().findFragmentByTag("m3.c1");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    /** P8: closing the map goes to the feed. */
    @Test
    public void closeMapOpensFeed() {
        MapActivity map = openMap();
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_close_map, 0);
        // Only the class of the started component is compared; the intent's extras are not
        // checked.
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
    }


    /** P4: a picked language is sent to the server, kept, and the drawer shows its name. */
    @Test
    public void languageIsChanged() {
        MapActivity map = openMap();
        openForm(map, R.id.menu_language);
        // The list is found on the activity's view tree, so the form openForm returns is not
        // needed here.
        RecyclerView list = map.findViewById(R.id.languages_recycler_view);
        List<?> languages = ((SelectionAdapter) list.getAdapter()).objects;
        // Row 0 is skipped when it already holds the current language, so the click is always a
        // change. For example, if the app language is "en" and row 0's code is "en", row 1 is
        // picked.
        int row = ((Language) languages.get(0)).getCode().equalsIgnoreCase(AppPreferences.getAppLanguage()) ? 1 : 0;
        Language picked = (Language) languages.get(row);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // This waits until the preference holds the new code before the server profile and the
        // drawer are checked.
        waitFor("the language stored", () -> picked.getCode().equals(AppPreferences.getAppLanguage()));
        settle();
        assertEquals(picked.getCode(), server.profile(USER).get("language").getAsString());
        assertEquals(null, map.activeMenuFragment.getFormFragment());
        // The drawer's language item shows the native name in the action_text_view of its action
        // view.
        assertEquals(map.getString(picked.getNativeNameResId()),
                ((android.widget.TextView) map.navigationView.getMenu().findItem(R.id.menu_language).getActionView()
                        .findViewById(R.id.action_text_view)).getText().toString());
    }

    /** P5: with two premium teams, the drawer's switch team form switches the map to the other team. */
    @Test
    public void switchTeamFromTheDrawer() {
        // Both teams are made premium so that the switch team item becomes visible, as the next
        // assert requires.
        server.setTeamTier(1, "PREMIUM");
        server.addTeam(2, "Second team", USER, "ADMIN");
        server.setTeamTier(2, "PREMIUM");
        MapActivity map = openMap();
        assertTrue(map.navigationView.getMenu().findItem(R.id.menu_switch_team).isVisible());
        openForm(map, R.id.menu_switch_team);
        RecyclerView list = map.findViewById(R.id.teams_recycler_view);
        List<?> teams = ((SelectionAdapter) list.getAdapter()).objects;
        // The target is whichever of the two teams is not current: 1 gives 2, and anything else
        // gives 1.
        int other = AppPreferences.getTeamId() == 1 ? 2 : 1;
        // With exactly two rows, the other team sits at row 0 if the first row's id matches it,
        // and at row 1 otherwise.
        int row = ((UsernameAndPasswordLogin$Response.Team) teams.get(0)).getId() == other ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor("the team switched", () -> AppPreferences.getTeamId() == other);
        settle();
        assertEquals(null, map.activeMenuFragment.getFormFragment());
        assertEquals(other, map.currentTeamId);
    }

    /** P6: the support form's button opens the support page in the browser, in the app's language. */
    @Test
    public void contactSupportOpensTheBrowser() {
        MapActivity map = openMap();
        openForm(map, R.id.menu_support);
        map.findViewById(R.id.connect_support_button).performClick();
        Intent browser = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The exact string ties this test to the language "en" and the country "GB".
        assertEquals("http://localhost:8080/en/support?country=GB", browser.getDataString());
    }

    // --- helpers

    static final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes this test's screens: a screen left resumed would still answer the next test's bus events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            // Each screen is pushed through pause, stop and destroy in the order Android uses.
            c.pause().stop().destroy();
        }
        // The list is cleared so the next test does not destroy controllers that are already
        // destroyed.
        started.clear();
    }

    /** Logs in, opens the feed and goes to the map through its map button. */
    static MapActivity openMap() {
        LoginActivity login = logIn(USER, PASSWORD);
        // Login ends in one of two ways: it starts the feed, or it shows the team picker when
        // several premium teams exist.
        waitFor("the feed", () -> nextStarted(login) != null || teamList(login) != null);
        if (teamList(login) != null) {
            // Several premium teams: the login asks for one; the first row is taken
            RecyclerView list = teamList(login).contentView.findViewById(R.id.recycler_view);
            // The dialog's RecyclerView has no view holders until it is measured and laid out, and
            // findViewHolderForAdapterPosition returns null before that.
            list.measure(0, 0);
            list.layout(0, 0, 600, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitFor("the feed", () -> nextStarted(login) != null);
        }
        // The feed is built from the intent the login started, so it gets the same extras.
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class, nextStarted(login)).setup();
        settle();
        feed.get().findViewById(R.id.feedMapButton).performClick();
        // The feed finishes as it starts the map: Android then pauses and destroys it
        feed.pause().stop().destroy();
        // Only the map controller is recorded in started, since the feed was already destroyed
        // above.
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, nextStarted(feed.get())).setup();
        started.add(map);
        settle();
        return map.get();
    }

    /**
     * Returns null while the team picker is not shown, because findFragmentByTag finds no fragment
     * under that tag.
     */
    static com.application.hunting.login.SimpleListDialog teamList(LoginActivity login) {
        return (com.application.hunting.login.SimpleListDialog) login.getSupportFragmentManager().findFragmentByTag(LoginActivity.SELECT_TEAM_DIALOG_TAG);
    }

    /** Opens the drawer and picks the item; returns the form it shows. */
    static Fragment openForm(MapActivity map, int itemId) {
        // The drawer is opened first so the item is picked the way a user would pick it.
        map.findViewById(R.id.drawer_menu_image_button).performClick();
        settle();
        map.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
        Fragment form = map.activeMenuFragment.getFormFragment();
        // The assert fails here, rather than at a later cast, if the item did not show a form.
        assertNotNull(form);
        return form;
    }

    /** The form header's back button. */
    static void back(Fragment form) {
        // The back button is looked up inside the form's own view.
        form.getView().findViewById(R.id.back_image_button).performClick();
        settle();
    }
}
