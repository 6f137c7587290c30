/*
 * Robolectric tests that drive the map screen's drawer forms for e-trackers, Garmin units, the
 * user's own dogs and trace settings, and the dog markers on the map, against the `server` that
 * AppTest provides. Each test seeds records on that server, reaches MapActivity through openMap,
 * and moves between forms with drawerForm, headerAction, popupItem and form. It then checks the
 * views and what `server.records` holds. Form changes often follow server responses, so every step
 * waits with waitFor or settle before reading the next form. The static `opened` list and
 * `loginScreen` carry the screens of one test to the @After cleanup, which must run before the
 * next test logs in again.
 */
package com.application.hunting.dogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.testing.AppTest;
import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.o_2;

import app.dialogs2.TrackerSettingsDialog;
import app.garmin.GarminDeviceDetailsFragment;
import app.login.LoginManager;
import app.map.info.InfoWindow;
import app.map.markers2.MapMarkerItem;
import app.menu.EditOwnDogFragment;
import app.menu.OwnDogListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
/** Dogs and trackers (D1–D9): the map drawer's trackers and dogs, and dog markers on the map. */
public class DogJobsTest extends AppTest {

    /** The screens a test opened; destroyed after it, so that none stays on the app's event bus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The login screen is not built through a controller in `opened`, so it is kept here for the
     * cleanup to take it off the event bus if it is still registered.
     */
    static LoginActivity loginScreen;

    @Before
    public void basicTierAndNoDevices() {
        // Team 1 starts on the BASIC tier in every test; the tests that need the premium screens
        // raise it to PREMIUM themselves before opening the map.
        server.setTeamTier(1, "BASIC");
        // Emptying these collections keeps each test's counts exact, for example the single
        // tracker asserted after an edit, whatever earlier tests stored.
        server.clear("trackers");
        server.clear("garminUnits");
        server.clear("dogs");
        server.clear("trackerPositions");
        // The session state of an earlier test (offline) must not carry over
        LoginManager.instance = null;
        // Builds a fresh LoginManager right after the old instance is dropped, so the new session
        // starts from a clean state.
        LoginManager.getInstance();
    }

    @After
    public void closeScreens() {
        // Screens close newest first, so the map goes before the feed that started it; the pause,
        // stop, destroy order is the lifecycle order the controller expects.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // Clearing the static list keeps the next test from closing screens that are already
        // destroyed.
        opened.clear();
        // Unregisters only when still registered, since the event bus refuses to unregister a
        // subscriber it does not hold.
        if (loginScreen != null && EasyhuntApp.eventBus.isRegistered(loginScreen)) {
            EasyhuntApp.eventBus.unregister(loginScreen);
        }
    }

    /** Logs in, opens the feed and goes to the map through its map button (as MapJobsTest does). */
    static MapActivity openMap() {
        // logIn, nextStarted, waitFor and settle come from AppTest; the feed starts only once the
        // login screen has launched its next activity.
        LoginActivity login = logIn(USER, PASSWORD);
        waitFor("the feed", () -> nextStarted(login) != null);
        loginScreen = login;
        // The feed is built from the very intent the login screen started, so it gets the extras
        // the app itself passed.
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        opened.add(feed);
        settle();
        feed.get().findViewById(R.id.feedMapButton).performClick();
        // The map screen is built from the intent the feed's map button started, the same way as
        // the feed.
        ActivityController<MapActivity> mapScreen = Robolectric.buildActivity(MapActivity.class, shadowOf(feed.get()).getNextStartedActivity()).setup();
        opened.add(mapScreen);
        MapActivity map = mapScreen.get();
        // The BORDERS_LAYER key in the map fragment's layers is taken as the sign that the map's
        // layers are set up, before any test touches markers or styles.
        waitFor("the map layers", () -> map.mapFragment.layers.containsKey("BORDERS_LAYER"));
        settle();
        return map;
    }

    /** Opens a drawer item as a tap on it does, and gives the form it shows. */
    static Fragment drawerForm(MapActivity map, int itemId) {
        // Going through performIdentifierAction runs the same menu handler a tap would; settle
        // then lets the fragment transaction finish before the active form is read.
        map.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
        return map.activeMenuFragment.getFormFragment();
    }

    /**
     * Under Robolectric nothing is laid out by itself; measuring and laying out at a fixed 1080 by
     * 1920 makes a RecyclerView bind its rows, without which no view holder would be found.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A tracker of the seeded user, registered before this session. */
    static long tracker(String name, String deviceId, String deviceNumber) {
        // Stored directly on the server as an ETRACK tracker of USER; the returned id is the
        // server's id for it.
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("deviceId", deviceId);
        t.addProperty("deviceNumber", deviceNumber);
        t.addProperty("type", "ETRACK");
        return server.addTracker(USER, t);
    }

    /**
     * Lays the list out first so the row has a bound holder; a position outside the laid-out area
     * still gives null.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.title_text_view)).getText().toString();
    }

    /** D1: the drawer's e-tracks form lists the user's trackers by name. */
    @Test
    public void listOwnTrackers() {
        tracker("Rex collar", "100000000000001", "+46700000001");
        tracker("Bella collar", "100000000000002", "+46700000002");
        MapActivity map = openMap();
        Fragment form = drawerForm(map, R.id.menu_etracks);
        RecyclerView list = form.getView().findViewById(R.id.etrackers_recycler_view);
        waitFor("the trackers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Rex was added before Bella yet is listed second, so these checks hold only if the list
        // is ordered by name rather than by insertion.
        assertEquals("Bella collar", title(row(list, 0)));
        assertEquals("Rex collar", title(row(list, 1)));
    }

    /** The form's header action (Save, or the tracker list's "+"). */
    static void headerAction(Fragment form) {
        // The header is a child fragment of the form; the same action button saves on edit forms
        // and opens the add popup on the tracker list.
        form.getChildFragmentManager().findFragmentById(R.id.form_header_fragment).getView()
                .findViewById(R.id.action_button).performClick();
        settle();
    }

    /** Taps the item of the popup menu shown last. */
    static void popupItem(int itemId) {
        // The last popup's content is either the ListView itself or a ViewGroup that holds one
        // among its children.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = content instanceof ListView ? (ListView) content : null;
        // The search stops at the first ListView found among the direct children.
        for (int i = 0; items == null && content instanceof ViewGroup && i < ((ViewGroup) content).getChildCount(); i++) {
            if (((ViewGroup) content).getChildAt(i) instanceof ListView) {
                items = (ListView) ((ViewGroup) content).getChildAt(i);
            }
        }
        // Items are matched by menu item id rather than by position, so a reordered menu still
        // gets the right tap.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, itemId);
            }
        }
        settle();
    }

    static EditText field(Fragment form, int id) {
        return form.getView().findViewById(id);
    }

    /** The drawer form shown now, once it is of the given kind. */
    static <T extends Fragment> T form(MapActivity map, Class<T> type) {
        // Forms change after asynchronous server replies, so this waits until the active form is
        // of the wanted class before casting it.
        waitFor(type.getSimpleName(), () -> type.isInstance(map.activeMenuFragment.getFormFragment()));
        settle();
        return type.cast(map.activeMenuFragment.getFormFragment());
    }

    /** D2: "+" → add e-tracker: the device number is looked up by id, the tracker saved and listed; then renamed. */
    @Test
    public void addAndEditATracker() {
        MapActivity map = openMap();
        Fragment list = drawerForm(map, R.id.menu_etracks);
        headerAction(list);
        popupItem(R.id.action_add_etrack);
        EditETrackerFragment add = form(map, EditETrackerFragment.class);
        field(add, R.id.etracker_name_edit_text).setText("Rex collar");
        // An eight-digit device id passes the form's length check; the device number is then
        // looked up by id and filled in, which is what the wait below watches.
        field(add, R.id.device_id_edit_text).setText("12345678");
        waitFor("the device number", () -> "+46700000003".equals(field(add, R.id.device_number_edit_text).getText().toString()));
        headerAction(add);
        JsonObject saved = waitForTracker("Rex collar");
        assertEquals("12345678", saved.get("deviceId").getAsString());
        assertEquals("+46700000003", saved.get("deviceNumber").getAsString());
        // After a save the drawer goes back to the tracker list, which must now show the new
        // tracker with its device number as details.
        ETrackerListFragment shown = form(map, ETrackerListFragment.class);
        RecyclerView rows = shown.getView().findViewById(R.id.etrackers_recycler_view);
        waitFor("the new row", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("+46700000003", ((TextView) row(rows, 0).itemView.findViewById(R.id.details_text_view)).getText().toString());
        row(rows, 0).itemView.performClick();
        EditETrackerFragment edit = form(map, EditETrackerFragment.class);
        // On an existing tracker the device id can no longer be changed; only the name is edited.
        assertTrue(!field(edit, R.id.device_id_edit_text).isEnabled());
        field(edit, R.id.etracker_name_edit_text).setText("Rex new collar");
        headerAction(edit);
        waitForTracker("Rex new collar");
        // One stored record after the rename shows that saving an existing tracker updates it
        // rather than adding another.
        assertEquals(1, server.records("trackers").size());
    }

    static JsonObject waitForTracker(String name) {
        // Waits until a stored tracker has this name, then returns the first such record; a record
        // without a "name" field would fail this check.
        waitFor(name + " stored", () -> server.records("trackers").stream().anyMatch(t -> name.equals(t.get("name").getAsString())));
        return server.records("trackers").stream().filter(t -> name.equals(t.get("name").getAsString())).findFirst().get();
    }

    /** A Garmin unit of the seeded user; for an LTE unit, its tracker too. */
    static long garminUnit(String name, String model, long number) {
        // Stored directly on the server as a Garmin unit of USER, with a numeric device number;
        // the returned id links trackers to it.
        JsonObject unit = new JsonObject();
        unit.addProperty("name", name);
        unit.addProperty("deviceModel", model);
        unit.addProperty("deviceNumber", number);
        return server.addGarminUnit(USER, unit);
    }

    static long garminTracker(long unitId, String name, String model, int index, boolean needSubscription) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        // The device id is built from the unit id and the index, so unit 7 with index 2 gives
        // "G7-2", one id per collar of a unit.
        t.addProperty("deviceId", "G" + unitId + "-" + index);
        t.addProperty("deviceModel", model);
        t.addProperty("garminUnitId", unitId);
        t.addProperty("index", index);
        // needSubscription decides whether the app will open the tracker's details, as two later
        // tests check.
        t.addProperty("needSubscription", needSubscription);
        return server.addTracker(USER, t);
    }

    /** The drawer's tracker list with its Garmin units loaded; taps the details of the unit in the row. */
    static void openGarminUnit(MapActivity map, int row, int units) {
        Fragment list = drawerForm(map, R.id.menu_etracks);
        RecyclerView rows = list.getView().findViewById(R.id.garmin_handhelds_recycler_view);
        // `units` is the number of Garmin units expected in the list; the wait also covers an
        // adapter that is not set yet.
        waitFor("the Garmin units", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == units);
        // button_1 in a unit row opens that unit's details, and the form it shows depends on the
        // unit's model.
        row(rows, row).itemView.findViewById(R.id.button_1).performClick();
        settle();
    }

    /** Answers yes in the confirmation dialog a form showed. */
    static void confirm(Fragment form, String tag) {
        // The dialog is looked up by tag in the form's parent fragment manager, where the form
        // shows it.
        waitFor(tag, () -> form.getParentFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) form.getParentFragmentManager().findFragmentByTag(tag);
        // settle lets the dialog fragment create and show its AlertDialog, since getDialog and its
        // buttons exist only after that.
        settle();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** D3: a Garmin LTE tracker's details show its name (read-only, no Save) and unit; deleting it removes the unit and the tracker. */
    @Test
    public void garminLteTrackerDetails() {
        long unit = garminUnit("Ajax unit", "GARMIN_LTE_TRACKER", 3001);
        garminTracker(unit, "Ajax LTE", "GARMIN_LTE_TRACKER", 0, false);
        MapActivity map = openMap();
        openGarminUnit(map, 0, 1);
        // An LTE unit opens straight into its one tracker's details rather than into a handheld
        // form.
        GarminTrackerDetailsFragment details = form(map, GarminTrackerDetailsFragment.class);
        assertEquals("Ajax LTE", field(details, R.id.etracker_name_edit_text).getText().toString());
        // For an LTE tracker the device id field shows the unit's device number, 3001, not the
        // tracker's own device id.
        assertEquals("3001", field(details, R.id.device_id_edit_text).getText().toString());
        assertTrue(!field(details, R.id.etracker_name_edit_text).isEnabled());
        // The save button is made INVISIBLE, not GONE, so the header keeps its layout while
        // offering no save.
        assertEquals(View.INVISIBLE, details.getChildFragmentManager().findFragmentById(R.id.form_header_fragment).getView()
                .findViewById(R.id.action_button).getVisibility());
        details.getView().findViewById(R.id.delete_button).performClick();
        confirm(details, "com.application.hunting.dialogs.SimpleDialog:DeleteGarminTracker");
        waitFor("the unit deleted", () -> server.records("garminUnits").isEmpty());
        // Deleting the LTE tracker deletes its unit, and the tracker records go with it.
        assertTrue(server.records("trackers").isEmpty());
    }

    /** D4: "+" → add Garmin handheld; then rename it and delete it. */
    @Test
    public void addEditAndDeleteAGarminHandheld() {
        MapActivity map = openMap();
        headerAction(drawerForm(map, R.id.menu_etracks));
        popupItem(R.id.action_add_garmin_handheld);
        GarminDeviceDetailsFragment add = form(map, GarminDeviceDetailsFragment.class);
        // The model spinner can be set only after the two device models have loaded, or indexOf
        // would find nothing and pick position -1.
        waitFor("the device models", () -> add.deviceTypes.size() == 2);
        field(add, R.id.handheld_name_edit_text).setText("Alpha 200");
        field(add, R.id.device_number_edit_text).setText("4001");
        add.binding.deviceTypeSpinner.setSelection(add.deviceTypes.indexOf(GarminDeviceType.GARMIN_HANDHELD));
        headerAction(add);
        waitFor("the handheld stored", () -> server.records("garminUnits").size() == 1);
        JsonObject stored = server.records("garminUnits").get(0);
        assertEquals("Alpha 200", stored.get("name").getAsString());
        assertEquals("GARMIN_HANDHELD", stored.get("deviceModel").getAsString());
        // The device number typed as text is stored as a number, 4001.
        assertEquals(4001L, stored.get("deviceNumber").getAsLong());
        // Saving returns to the tracker list; it must be shown again before the unit row can be
        // opened.
        form(map, ETrackerListFragment.class);
        openGarminUnit(map, 0, 1);
        GarminDeviceDetailsFragment edit = form(map, GarminDeviceDetailsFragment.class);
        field(edit, R.id.handheld_name_edit_text).setText("Alpha 300");
        headerAction(edit);
        waitFor("the handheld renamed", () -> "Alpha 300".equals(server.records("garminUnits").get(0).get("name").getAsString()));
        form(map, ETrackerListFragment.class);
        openGarminUnit(map, 0, 1);
        GarminDeviceDetailsFragment delete = form(map, GarminDeviceDetailsFragment.class);
        // Reopening after the rename shows the name the server now holds.
        assertEquals("Alpha 300", field(delete, R.id.handheld_name_edit_text).getText().toString());
        delete.getView().findViewById(R.id.delete_button).performClick();
        confirm(delete, "com.application.hunting.dialogs.SimpleDialog:DeleteGarminDevice");
        waitFor("the handheld deleted", () -> server.records("garminUnits").isEmpty());
    }

    /** A Garmin collar that needs a subscription does not open its details; one that needs none does. */
    @Test
    public void collarNeedingASubscriptionStaysClosed() {
        long unit = garminUnit("Alpha 200", "GARMIN_HANDHELD", 4001);
        // Bella's collar has index 1 and needs a subscription; Rex's has index 2 and needs none,
        // and the rows below follow that order.
        garminTracker(unit, "Bella collar", "GARMIN_HANDHELD", 1, true);
        garminTracker(unit, "Rex collar", "GARMIN_HANDHELD", 2, false);
        MapActivity map = openMap();
        openGarminUnit(map, 0, 1);
        GarminDeviceDetailsFragment handheld = form(map, GarminDeviceDetailsFragment.class);
        RecyclerView collars = handheld.getView().findViewById(R.id.garmin_collars_recycler_view);
        waitFor("the collars", () -> collars.getAdapter().getItemCount() == 2);
        row(collars, 0).itemView.performClick();
        settle();
        // Tapping the collar that needs a subscription leaves the handheld's form in place rather
        // than opening details.
        assertTrue(map.activeMenuFragment.getFormFragment() instanceof GarminDeviceDetailsFragment);
        row(collars, 1).itemView.performClick();
        assertEquals("Rex collar", field(form(map, GarminTrackerDetailsFragment.class), R.id.etracker_name_edit_text).getText().toString());
    }

    /** D5: a tracker's phone button opens the dialer on the tracker's SIM number. */
    @Test
    public void dialATrackersSim() {
        tracker("Rex collar", "100000000000001", "+46700000001");
        MapActivity map = openMap();
        RecyclerView rows = drawerForm(map, R.id.menu_etracks).getView().findViewById(R.id.etrackers_recycler_view);
        waitFor("the tracker", () -> rows.getAdapter().getItemCount() == 1);
        // In a tracker row, options_button starts the dialer for the tracker's number.
        row(rows, 0).itemView.findViewById(R.id.options_button).performClick();
        android.content.Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        // The "+" of the SIM number appears percent-encoded as %2B in the tel: URI.
        assertEquals("tel:%2B46700000001", dial.getData().toString());
    }

    /** D7: "My dogs": add a dog with "+", it is stored as the user's and listed with its description; a tap shows it, its menu's Edit edits it. */
    @Test
    public void manageOwnDogs() {
        MapActivity map = openMap();
        OwnDogListFragment list = (OwnDogListFragment) drawerForm(map, R.id.menu_own_dogs);
        // On My dogs the header action opens the add form directly, with no popup in between.
        headerAction(list);
        EditOwnDogFragment add = form(map, EditOwnDogFragment.class);
        add.dogNameEditText.setText("Kasper");
        add.breedEditText.setText("Jämthund");
        add.descriptionEditText.setText("Good at moose");
        headerAction(add);
        // The dog is stored on the server as the user's, which the later single-record check
        // relies on.
        waitFor("the dog stored", () -> server.records("dogs").stream().anyMatch(d -> "Kasper".equals(d.get("name").getAsString())));
        OwnDogListFragment shown = form(map, OwnDogListFragment.class);
        waitFor("the dog listed", () -> shown.adapter.getItemCount() == 1);
        RecyclerView.ViewHolder kasper = row(shown.recyclerView, 0);
        assertEquals("Kasper", ((TextView) kasper.itemView.findViewById(R.id.own_dog_name_text_view)).getText().toString());
        assertEquals("Good at moose", ((TextView) kasper.itemView.findViewById(R.id.description_text_view)).getText().toString());
        kasper.itemView.performClick();
        // On a dog's details the header action opens a popup whose Edit item leads to the edit
        // form.
        headerAction(form(map, DogDetailsFragment.class));
        popupItem(R.id.action_edit);
        EditOwnDogFragment edit = form(map, EditOwnDogFragment.class);
        assertEquals("Jämthund", edit.breedEditText.getText().toString());
        edit.breedEditText.setText("Gråhund");
        headerAction(edit);
        // String.valueOf of the JSON element gives the quoted JSON text, so the quotes are
        // stripped before comparing; a missing breed gives "null" here instead of throwing.
        waitFor("the dog updated", () -> server.records("dogs").stream().anyMatch(d -> "Gråhund".equals(String.valueOf(d.get("breed")).replace("\"", ""))));
        // Exactly one Kasper after the edit shows that the edit updated the dog rather than adding
        // another.
        assertEquals(1, server.records("dogs").stream().filter(d -> "Kasper".equals(d.get("name").getAsString())).count());
    }

    /** D7: "My dogs": a tap on an own dog shows it; its menu's Delete, confirmed, deletes it on the server and leaves the dog's forms. */
    @Test
    public void deleteOwnDog() {
        // The dog belongs to team 1 and is owned by USER, so it appears under My dogs.
        server.addDog(1, "Kasper", "Jämthund", USER);
        MapActivity map = openMap();
        OwnDogListFragment list = (OwnDogListFragment) drawerForm(map, R.id.menu_own_dogs);
        waitFor("the dog listed", () -> list.adapter.getItemCount() == 1);
        row(list.recyclerView, 0).itemView.performClick();
        DogDetailsFragment details = form(map, DogDetailsFragment.class);
        headerAction(details);
        popupItem(R.id.action_delete);
        confirm(details, "com.application.hunting.dialogs.SimpleDialog:DeleteDog");
        waitFor("the dog deleted", () -> server.records("dogs").isEmpty());
        // After the delete no drawer form is active, so neither the dog's details nor its edit
        // form stays open.
        waitFor("the dog's forms left", () -> map.activeMenuFragment.getFormFragment() == null);
    }

    /** D9: "Traces": dog tracks off hides the dog track layers once the form is left; a dog track length is picked from the list. */
    @Test
    public void traceSettings() {
        MapActivity map = openMap();
        com.mapbox.maps.Style style = map.mapFragment.mapView.getMapboxMap().getStyle();
        // Dog tracks start visible, so the hidden state checked at the end comes from this test's
        // toggle.
        assertEquals("visible", style.getStyleLayerProperty("DOGS_TRACKS_LAYER", "visibility").toString());
        TracesFragment traces = (TracesFragment) drawerForm(map, R.id.menu_traces);
        // Dog tracking is switched off here, but the layers are checked only after the Traces form
        // is left.
        traces.dogsToggleButton.performClick();
        traces.dogsTrackLabel.performClick();
        TrackLengthsFragment lengths = form(map, TrackLengthsFragment.class);
        RecyclerView rows = lengths.getView().findViewById(R.id.track_lengths_recycler_view);
        // Row 1 of the track lengths list stands for 30 minutes, as the saved preference and the
        // label show.
        row(rows, 1).itemView.performClick();
        settle();
        // 600 is only the fallback if the preference were missing; the assertion shows the pick
        // was saved as 30.
        assertEquals(30, AppPreferences.prefs.getInt("dogsTrackLengthPref", 600));
        TracesFragment shown = form(map, TracesFragment.class);
        assertTrue(shown.dogsTrackLabel.getText().toString().endsWith("30 min"));
        // The header's back button leaves the Traces form, and only then are the tracking switch
        // saved and the dog track layers hidden.
        shown.getChildFragmentManager().findFragmentById(R.id.form_header_fragment).getView()
                .findViewById(R.id.back_image_button).performClick();
        settle();
        assertTrue(!AppPreferences.prefs.getBoolean("dogsTrackingPref", true));
        // Both the dog track layer and its background layer must be hidden, not just one of them.
        assertEquals("none", style.getStyleLayerProperty("DOGS_TRACKS_LAYER", "visibility").toString());
        assertEquals("none", style.getStyleLayerProperty("DOGS_TRACKS_BACKGROUND_LAYER", "visibility").toString());
    }

    /** D9: "Traces": a track length picked for "Myself" is saved and the Traces form comes back showing it. */
    @Test
    public void ownTrackLength() {
        MapActivity map = openMap();
        ((TracesFragment) drawerForm(map, R.id.menu_traces)).myselfTrackLabel.performClick();
        TrackLengthsFragment lengths = form(map, TrackLengthsFragment.class);
        row(lengths.getView().findViewById(R.id.track_lengths_recycler_view), 1).itemView.performClick();
        settle();
        // The "Myself" length is saved under its own key; 120 is only the fallback if nothing were
        // stored.
        assertEquals(30, AppPreferences.prefs.getInt("myselfTrackLengthPref", 120));
        assertTrue(form(map, TracesFragment.class).myselfTrackLabel.getText().toString().endsWith("30 min"));
    }

    /** A team dog wearing its owner's tracker, shown on the team's map, that has reported a position (degrees). */
    static long dogOnTheMap(String name, String deviceId, String owner) {
        // The dog belongs to team 1 with the given owner, and its id doubles as the marker id on
        // the map.
        long dog = server.addDog(1, name, "Jämthund", owner);
        JsonObject t = new JsonObject();
        t.addProperty("name", name + "'s collar");
        t.addProperty("deviceId", deviceId);
        t.addProperty("deviceNumber", "+46700000001");
        t.addProperty("type", "ETRACK");
        t.addProperty("isCallable", true);
        t.addProperty("transmissionInterval", 10);
        t.addProperty("trackColor", "RED");
        // The tracker starts turned off, so the restart in the settings test can be seen turning
        // it on.
        t.addProperty("isTurnedOn", false);
        JsonObject team = new JsonObject();
        team.addProperty("teamId", 1);
        // A team entry that names the dog and is selected puts this tracker on the team's map on
        // that dog.
        team.addProperty("dogId", dog);
        team.addProperty("selected", true);
        com.google.gson.JsonArray teams = new com.google.gson.JsonArray();
        teams.add(team);
        t.add("teams", teams);
        server.addTracker(owner, t);
        // One position is stored for the device; the last argument is the battery level, shown as
        // "55 %" in the dog dialog.
        server.addTrackerPosition(deviceId, 59.3068, 18.0112, 55);
        return dog;
    }

    /** Taps the dog's marker on the map, then its info window: the dog dialog opens. */
    static TrackerSettingsDialog openDog(MapActivity map, long dog) {
        // The map fetches the team's dogs on its periodic refresh
        for (int i = 0; i < 4 && map.mapFragment.layers.get("DOGS_LAYER").getMarkerById(String.valueOf(dog)) == null; i++) {
            // Each pass idles the main looper for 16 seconds of virtual time so the map's refresh
            // runs; at most four passes, stopping as soon as the marker exists.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        // If the marker still has not appeared after those passes, this wait is what fails, naming
        // the dog.
        waitFor("the dog on the map", () -> map.mapFragment.layers.get("DOGS_LAYER").getMarkerById(String.valueOf(dog)) != null);
        MapMarkerItem marker = map.mapFragment.layers.get("DOGS_LAYER").getMarkerById(String.valueOf(dog));
        // Zooms the camera with the helper in MapItemJobsTest before the tap is simulated.
        com.application.hunting.map.MapItemJobsTest.zoomOnTheGround(map);
        // Calls every OnMapClickListener held in the gestures plugin's field w with the marker's
        // own coordinates, as a tap on the marker would.
        for (Object listener : ((o_2) map.mapFragment.getGesturesPlugin()).w) {
            if (listener instanceof OnMapClickListener) {
                ((OnMapClickListener) listener).onMapClick(Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
            }
        }
        settle();
        // The tap on a marker shows an info bubble first; the dog dialog opens only from that
        // bubble.
        waitFor("the info window", () -> ((InfoWindow) map.mapFragment.mapInputHandler.infoWindow).shownBubble != null);
        View bubble = ((InfoWindow) map.mapFragment.mapInputHandler.infoWindow).shownBubble;
        View info = bubble.findViewById(R.id.info_image_view);
        (info != null ? info : bubble.findViewById(R.id.icon_image_view)).performClick();
        settle();
        waitFor("the dog dialog", () -> map.mapFragment.getChildFragmentManager().findFragmentByTag("fragment_dog_info_dialog") != null);
        settle();
        // The dog dialog is found by its tag in the map fragment's child manager.
        return (TrackerSettingsDialog) map.mapFragment.getChildFragmentManager().findFragmentByTag("fragment_dog_info_dialog");
    }

    /** D8 (and D5 from the map): a tap on a dog on the map shows the dog, its owner, its tracker's battery and track statistics. */
    @Test
    public void dogInfoAndTrackStatistics() {
        server.setTeamTier(1, "PREMIUM");
        long dog = dogOnTheMap("Rex", "100000000000001", USER);
        MapActivity map = openMap();
        TrackerSettingsDialog info = openDog(map, dog);
        View content = info.getDialog().findViewById(R.id.dogOwner).getRootView();
        assertEquals("Jämthund", ((TextView) content.findViewById(R.id.dogBreed)).getText().toString());
        // The owner is shown as the profile's first name, a space and its last name.
        assertEquals(server.profile(USER).get("firstName").getAsString() + " " + server.profile(USER).get("lastName").getAsString(),
                ((TextView) content.findViewById(R.id.dogOwner)).getText().toString());
        assertEquals("55 %", info.batteryPercentage.getText().toString());
        // The tracker was stored for USER, so the dialog treats the signed-in user as its owner.
        assertTrue(info.userOwnsTracker);
        waitFor("the track statistics", () -> info.traveledDistance.getText().length() > 0);
        // D5 from the map: the owner's call button dials the tracker's SIM
        info.callButton.performClick();
        // Only the owner gets the call button, which dials the same percent-encoded SIM number as
        // the drawer.
        assertEquals("tel:%2B46700000001", shadowOf(map).getNextStartedActivity().getData().toString());
    }

    /** D8: two positions of a dog 1 km apart, reported at different times, give the dog's track statistics. */
    @Test
    public void dogTrackStatistics() throws InterruptedException {
        server.setTeamTier(1, "PREMIUM");
        long dog = dogOnTheMap("Rex", "100000000000001", USER);
        // The position stored by dogOnTheMap is dropped so that the track starts exactly at 59.0,
        // 18.0.
        server.clear("trackerPositions");
        server.addTrackerPosition("100000000000001", 59.0, 18.0, 55);
        MapActivity map = openMap();
        TrackerSettingsDialog first = openDog(map, dog);
        first.dismiss();
        settle();
        // Waits over a second of real time so that the second position is reported at a different
        // time from the first.
        Thread.sleep(1100);
        // 0.009 degrees of latitude north at the same longitude is about 0.009 × 111.2 km ≈ 1.00
        // km, the distance asserted below, with the battery down to 54.
        server.addTrackerPosition("100000000000001", 59.009, 18.0, 54);
        MapMarkerItem marker = map.mapFragment.layers.get("DOGS_LAYER").getMarkerById(String.valueOf(dog));
        // A latitude past 59.005, halfway between the two positions, shows that the marker has
        // taken the new position; up to four refresh cycles are run for it.
        for (int i = 0; i < 4 && marker.getLatitude2() < 59.005; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        TrackerSettingsDialog info = openDog(map, dog);
        waitFor("the track statistics", () -> info.traveledDistance.getText().length() > 0);
        assertEquals("1.00 km", info.traveledDistance.getText().toString());
        assertEquals("54 %", info.batteryPercentage.getText().toString());
    }

    /** D2 rules: a device id of the wrong length is refused on the form; one the server does not know is refused with its reason; nothing is stored. */
    @Test
    public void trackerWithABadDeviceIdIsNotSaved() {
        MapActivity map = openMap();
        headerAction(drawerForm(map, R.id.menu_etracks));
        popupItem(R.id.action_add_etrack);
        EditETrackerFragment add = form(map, EditETrackerFragment.class);
        TextView error = add.getView().findViewById(R.id.device_id_error_text_view);
        field(add, R.id.etracker_name_edit_text).setText("Rex collar");
        // Seven digits fail the form's length check, unlike the eight accepted elsewhere, so this
        // is refused before anything reaches the server.
        field(add, R.id.device_id_edit_text).setText("1234567");
        headerAction(add);
        assertEquals(add.getString(R.string.error_create_eTrack_failed_imei_lenght_message), error.getText().toString());
        // Eight digits pass the form, but the server does not know this device and its reason
        // appears in the same error view.
        field(add, R.id.device_id_edit_text).setText("87654321");
        headerAction(add);
        waitFor("the server's reason", () -> error.getText().toString().contains("Unknown device 87654321"));
        assertTrue(server.records("trackers").isEmpty());
        // The add form is still the active form, so a refused save does not go back to the list.
        assertTrue(map.activeMenuFragment.getFormFragment() == add);
    }

    /** D6: the dog's tracker settings from the map: its owner changes the update interval and the track colour, then restarts it. */
    @Test
    public void trackerSettingsFromTheMap() {
        server.setTeamTier(1, "PREMIUM");
        long dog = dogOnTheMap("Rex", "100000000000001", USER);
        MapActivity map = openMap();
        TrackerSettingsDialog settings = openDog(map, dog);
        // The interval choices are float values, so 30f is looked up to find the spinner position
        // for 30.
        settings.updateFrequencySpinner.setSelection(java.util.Arrays.asList(settings.updateFrequencies).indexOf(30f));
        List<ColorEnum> colors = new ArrayList<>(settings.trackColors.keySet());
        // Picks the first colour that is not RED, the colour dogOnTheMap stored, so the saved
        // change can be seen on the server.
        ColorEnum other = colors.stream().filter(c -> !"RED".equalsIgnoreCase(c.getColorName())).findFirst().get();
        settings.trackColorSpinner.setSelection(colors.indexOf(other));
        ((AlertDialog) settings.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the new interval", () -> server.records("trackers").get(0).get("transmissionInterval").getAsInt() == 30);
        waitFor("the new colour", () -> other.getColorName().equals(server.records("trackers").get(0).get("trackColor").getAsString()));
        TrackerSettingsDialog again = openDog(map, dog);
        // The tracker is still stored as turned off, and its owner is offered the restart button.
        assertEquals(View.VISIBLE, again.restartButton.getVisibility());
        again.restartButton.performClick();
        settle();
        // The restart confirmation is shown in the dialog's own child manager, under
        // SimpleDialog's class name followed by RestartETrack.
        DialogFragment confirm = (DialogFragment) again.getChildFragmentManager().findFragmentByTag(SimpleDialog.class.getName() + "RestartETrack");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the tracker restarted", () -> server.records("trackers").get(0).get("isTurnedOn").getAsBoolean());
    }

    /** An LTE tracker that needs a subscription shows only the inactive notice: no team list to share it with. */
    @Test
    public void lteTrackerNeedingASubscriptionIsInactive() {
        long unit = garminUnit("Ajax unit", "GARMIN_LTE_TRACKER", 3001);
        garminTracker(unit, "Ajax LTE", "GARMIN_LTE_TRACKER", 0, true);
        MapActivity map = openMap();
        openGarminUnit(map, 0, 1);
        GarminTrackerDetailsFragment details = form(map, GarminTrackerDetailsFragment.class);
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.inactive_text_view).getVisibility());
        // The teams list is GONE, so an inactive tracker cannot be shared with a team.
        assertEquals(View.GONE, details.getView().findViewById(R.id.etracker_teams_recycler_view).getVisibility());
    }

    /** D6 rule: another member's tracker is shown read-only: no restart, no call, and OK sends nothing. */
    @Test
    public void othersTrackerIsReadOnly() {
        server.setTeamTier(1, "PREMIUM");
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46700000009", "ROLE_USER");
        long annas = dogOnTheMap("Rex", "100000000000001", "anna@example.com");
        // The tracker record is read before any tap, so the final equality shows that OK sent no
        // change.
        JsonObject t = server.records("trackers").get(0);
        MapActivity map = openMap();
        TrackerSettingsDialog settings = openDog(map, annas);
        assertTrue(!settings.userOwnsTracker);
        assertEquals(View.GONE, settings.restartButton.getVisibility());
        assertEquals(View.GONE, settings.callButton.getVisibility());
        assertTrue(!settings.trackColorSpinner.isEnabled());
        ((AlertDialog) settings.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(t, server.records("trackers").get(0));
    }

    /** D2: a saved tracker is shown on the team's map and put on a team dog from its form, each change sent at once. */
    @Test
    public void trackerSharedWithTheTeamOnADog() {
        // Kasper is a team 1 dog with no owner given here, so it appears in the team's dog list
        // rather than under My dogs.
        server.addDog(1, "Kasper", "Gråhund");
        tracker("Rex collar", "100000000000001", "+46700000001");
        MapActivity map = openMap();
        RecyclerView rows = drawerForm(map, R.id.menu_etracks).getView().findViewById(R.id.etrackers_recycler_view);
        waitFor("the tracker", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).itemView.performClick();
        EditETrackerFragment edit = form(map, EditETrackerFragment.class);
        RecyclerView teams = edit.getView().findViewById(R.id.etracker_teams_recycler_view);
        // The team checkbox is sent to the server as soon as it is tapped, with no Save, which
        // sets the team entry's selected flag.
        row(teams, 0).itemView.findViewById(R.id.team_check_box).performClick();
        waitFor("shown on the team's map", () -> server.records("trackers").get(0).getAsJsonArray("teams").get(0).getAsJsonObject().get("selected").getAsBoolean());
        // Tapping the dog text of the team row opens the list of the team's dogs for this tracker.
        row(teams, 0).itemView.findViewById(R.id.dog_text_view).performClick();
        ETrackerDogListFragment dogs = form(map, ETrackerDogListFragment.class);
        RecyclerView dogRows = dogs.getView().findViewById(R.id.dogs_recycler_view);
        // Row 1 of the dog list is Kasper, as the dog id checked below shows.
        row(dogRows, 1).itemView.performClick();
        settle();
        waitFor("on Kasper", () -> server.records("trackers").get(0).getAsJsonArray("teams").get(0).getAsJsonObject().has("dogId"));
        assertEquals(server.records("dogs").get(0).get("id").getAsLong(),
                server.records("trackers").get(0).getAsJsonArray("teams").get(0).getAsJsonObject().get("dogId").getAsLong());
        // After the pick the tracker form comes back, and its team row now names the dog.
        EditETrackerFragment back = form(map, EditETrackerFragment.class);
        RecyclerView shown = back.getView().findViewById(R.id.etracker_teams_recycler_view);
        assertEquals("Kasper", ((TextView) row(shown, 0).itemView.findViewById(R.id.dog_text_view)).getText().toString());
    }

    /** D1 offline: the Garmin units stored while online are still listed; the trackers are not fetched. */
    @Test
    public void garminUnitsListedOffline() {
        garminUnit("Alpha 200", "GARMIN_HANDHELD", 4001);
        tracker("Rex collar", "100000000000001", "+46700000001");
        MapActivity map = openMap();
        ETrackerListFragment online = (ETrackerListFragment) drawerForm(map, R.id.menu_etracks);
        RecyclerView units = online.getView().findViewById(R.id.garmin_handhelds_recycler_view);
        // Opening the list online lets the Garmin units be fetched while the server can still
        // answer.
        waitFor("the unit", () -> units.getAdapter().getItemCount() == 1);
        online.getChildFragmentManager().findFragmentById(R.id.form_header_fragment).getView()
                .findViewById(R.id.back_image_button).performClick();
        settle();
        // From here the server refuses requests; the finally block turns it back on so later tests
        // are not affected.
        server.unavailable = true;
        try {
            for (int i = 0; i < 3; i++) {
                // Three failed team-user fetches are used to bring the session into its offline
                // state, which the next wait checks as logged out.
                EasyhuntApp.apiClient.fetchTeamUsers();
            }
            waitFor("the offline state", () -> !LoginManager.getInstance().isLoggedIn());
            // The request count taken here lets the test show that reopening the list sends
            // nothing to the server.
            int reached = server.apiRequests.size();
            ETrackerListFragment offline = (ETrackerListFragment) drawerForm(map, R.id.menu_etracks);
            RecyclerView stored = offline.getView().findViewById(R.id.garmin_handhelds_recycler_view);
            waitFor("the stored unit", () -> stored.getAdapter().getItemCount() == 1);
            // The unit listed offline is the one fetched before, with its stored name.
            assertEquals("Alpha 200", offline.garminController.devices.get(0).getName());
            // While offline the e-tracker group is hidden, since the trackers are not fetched.
            assertEquals(View.GONE, offline.getView().findViewById(R.id.etrackers_group).getVisibility());
            assertEquals(reached, server.apiRequests.size());
        } finally {
            server.unavailable = false;
        }
    }
}
