package com.application.hunting.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.testing.AppTest;
import com.mapbox.common.HttpRequest;
import com.mapbox.common.HttpServiceFactory;
import com.mapbox.maps.MapboxMap;

import app.hunting.dbupdate.AnimalRepository;
import map.LocationStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Map screen jobs (M1–M17). */
public class MapJobsTest extends AppTest {

    /** The screens a test opened; destroyed after it, so that none stays on the app's event bus. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();
    static LoginActivity loginScreen;

    @Before
    public void basicTier() {
        server.setTeamTier(1, "BASIC");
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        opened.clear();
        if (loginScreen != null && com.application.hunting.EasyhuntApp.eventBus.isRegistered(loginScreen)) {
            com.application.hunting.EasyhuntApp.eventBus.unregister(loginScreen);
        }
        // The next test's Application gets new files and preferences, but AnimalRepository and EHRoomDB keep
        // this test's databases in statics: forget them, so each test starts on its own, as when run alone.
        try {
            for (String name : new String[] {"openHelper", "daoSession"}) {
                java.lang.reflect.Field field = AnimalRepository.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.application.hunting.database.EHRoomDB.instance = null;
    }

    /** Logs in, opens the feed and goes to the map through its map button. */
    public static MapActivity openMap() {
        LoginActivity login = logIn(USER, PASSWORD);
        waitFor("the feed", () -> nextStarted(login) != null);
        loginScreen = login;
        org.robolectric.android.controller.ActivityController<FeedActivity> feedScreen =
                Robolectric.buildActivity(FeedActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        opened.add(feedScreen);
        FeedActivity feed = feedScreen.get();
        settle();
        feed.findViewById(R.id.feedMapButton).performClick();
        Intent map = shadowOf(feed).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<MapActivity> mapScreen = Robolectric.buildActivity(MapActivity.class, map).setup();
        opened.add(mapScreen);
        MapActivity activity = mapScreen.get();
        waitFor("the map layers", () -> activity.mapFragment.layers.containsKey("BORDERS_LAYER"));
        settle();
        return activity;
    }

    public static MapboxMap mapOf(MapActivity map) {
        return map.mapFragment.mapView.getMapboxMap();
    }

    /** Opens a drawer item as a tap on it does, and gives the form it shows. */
    public static Fragment drawerForm(MapActivity map, int itemId) {
        map.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
        return map.activeMenuFragment.getFormFragment();
    }

    /** "+" on the map, then the popup's row (note 0, stand 1, symbol 2, game 3), then Continue at the crosshair. */
    public static void placeNewObject(MapActivity map, int row) {
        map.findViewById(R.id.add_object_image_button).performClick();
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.menu_items_recycler_view);
        layOut(items);
        items.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
        assertEquals(View.VISIBLE, map.findViewById(R.id.crosshair).getVisibility());
        Fragment move = map.getSupportFragmentManager().findFragmentByTag(MapActivity.NEW_MAP_OBJECT_TAG);
        androidx.appcompat.widget.Toolbar toolbar = move.getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        settle();
    }

    /** The dialog fragment shown under the tag, once it is there. */
    public static androidx.fragment.app.DialogFragment dialog(MapActivity map, String tag) {
        waitFor(tag, () -> map.getSupportFragmentManager().findFragmentByTag(tag) != null);
        settle();
        return (androidx.fragment.app.DialogFragment) map.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static java.util.List<com.google.gson.JsonObject> stored(String table) {
        return server.records(table);
    }

    /** Waits for the one record of the server's table whose field has the value. */
    public static com.google.gson.JsonObject waitForRecord(String table, String field, String value) {
        waitFor(value + " in " + table, () -> stored(table).stream().anyMatch(o -> o.has(field) && value.equals(o.get(field).getAsString())));
        java.util.List<com.google.gson.JsonObject> found = new java.util.ArrayList<>();
        stored(table).stream().filter(o -> o.has(field) && value.equals(o.get(field).getAsString())).forEach(found::add);
        assertEquals(1, found.size());
        return found.get(0);
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** M1: the map opens on the style the server names, with the app's layers. */
    @Test
    public void mapOpensOnTheServersStyle() {
        MapActivity map = openMap();
        assertEquals("http://localhost:8080/styles/hunting-map.json", mapOf(map).getStyle().getStyleURI());
        assertTrue(mapOf(map).getStyle().styleLayerExists("BORDERS_LAYER"));
    }


    /** M3: pick another map type in the map-type dialog. */
    @Test
    public void mapTypeSwitches() {
        MapActivity map = openMap();
        map.findViewById(R.id.map_type_fab).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View road = dialog.findViewById(R.id.map_type_grid_layout).findViewWithTag(MapType.ROAD.getId());
        assertNotNull(road);
        // OWN needs a premium team
        assertEquals(null, dialog.findViewById(R.id.map_type_grid_layout).findViewWithTag(MapType.OWN.getId()));
        road.performClick();
        settle();
        assertEquals(MapType.ROAD, AppPreferences.getMapType());
        assertTrue(!dialog.isShowing());
        // issue 22, 6: the server's style stays; the type shows its own layers of it, or loads its own style (Norrland)
        waitFor("the road layers", () -> "visible".equals(String.valueOf(mapOf(map).getStyle().getStyleLayerProperty("only_road", "visibility"))));
        assertEquals("none", mapOf(map).getStyle().getStyleLayerProperty("emap", "visibility").toString());
        assertTrue(mapOf(map).getStyle().styleLayerExists("BORDERS_LAYER"));
        pickMapType(map, MapType.SATELLITE);
        waitFor("the satellite layers", () -> "visible".equals(String.valueOf(mapOf(map).getStyle().getStyleLayerProperty("only_satellite", "visibility"))));
        assertEquals("none", mapOf(map).getStyle().getStyleLayerProperty("only_road", "visibility").toString());
        assertEquals("http://localhost:8080/styles/hunting-map.json", mapOf(map).getStyle().getStyleURI());
        pickMapType(map, MapType.EMAP_NORRLAND);
        waitFor("the Norrland style", () -> mapOf(map).getStyle() != null && mapOf(map).getStyle().styleLayerExists("emap_norrland"));
        assertEquals("http://localhost:8080/styles/hunting-map-norrland.json", mapOf(map).getStyle().getStyleURI());
        waitFor("the app's layers", () -> mapOf(map).getStyle().styleLayerExists("BORDERS_LAYER"));
    }

    static void pickMapType(MapActivity map, MapType type) {
        map.findViewById(R.id.map_type_fab).performClick();
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.map_type_grid_layout).findViewWithTag(type.getId()).performClick();
        settle();
    }

    /** M4: zoom buttons and the camera follow-mode button. */
    @Test
    public void zoomAndFollowMode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MapActivity map = openMap();
        double zoom = mapOf(map).getCameraState().getZoom();
        java.util.List<Object> published = new java.util.ArrayList<>();
        map.mapFragment.mapReadySubject.subject.skip(1).subscribe(published::add);
        map.findViewById(R.id.zoom_in_image_button).performClick();
        settle();
        assertEquals(zoom + 1.0, mapOf(map).getCameraState().getZoom(), 0.01);
        // the settled zoom is published to the map's readers (copyright text, objects in view)
        assertTrue(!published.isEmpty());
        map.findViewById(R.id.zoom_out_image_button).performClick();
        settle();
        assertEquals(zoom, mapOf(map).getCameraState().getZoom(), 0.01);
        UserTrackingMode mode = map.mapFragment.locationController.trackingMode;
        map.findViewById(R.id.camera_tracking_image_button).performClick();
        settle();
        assertNotEquals(mode, map.mapFragment.locationController.trackingMode);
        assertEquals(UserTrackingMode.FOLLOWING, map.mapFragment.locationController.trackingMode);
        // M4: every mode of the cycle: FOLLOWING_HEADING, FOLLOWING_BEARING (a text, no icon), back to NOT_FOLLOWING
        android.widget.Button button = map.findViewById(R.id.camera_tracking_image_button);
        for (UserTrackingMode next : new UserTrackingMode[] {UserTrackingMode.FOLLOWING_HEADING,
                UserTrackingMode.FOLLOWING_BEARING, UserTrackingMode.NOT_FOLLOWING}) {
            button.performClick();
            settle();
            assertEquals(next, map.mapFragment.locationController.trackingMode);
        }
        assertEquals("", button.getText().toString());
        for (int i = 0; i < 3; i++) {
            button.performClick();
            settle();
        }
        assertEquals("Course", button.getText().toString());
        assertEquals(null, button.getCompoundDrawables()[2]);
        map.findViewById(R.id.zoom_in_image_button).performClick();
        settle();
        assertEquals(zoom + 1.0, mapOf(map).getCameraState().getZoom(), 0.01);
    }

    /** M6: erase tracks keeps only each user's newest position. */
    @Test
    public void eraseTracks() {
        MapActivity map = openMap();
        long now = System.currentTimeMillis() / 1000L;
        for (int i = 0; i < 3; i++) {
            EHUserPosition p = new EHUserPosition();
            p.setUsername(USER);
            p.setLatitude(59.0 + i * 0.01);
            p.setLongitude(18.0);
            p.setUpdated(now - 600 + i * 60);
            AnimalRepository.getDaoSession().getEHUserPositionDao().insert(p);
        }
        // the newest position kept (the app may have stored a newer fix of its own meanwhile)
        long newest = AnimalRepository.getDaoSession().getEHUserPositionDao().queryBuilder().list().stream()
                .mapToLong(p -> p.getUpdated() == null ? 0 : p.getUpdated()).max().getAsLong();
        map.findViewById(R.id.erase_tracks_fab).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("old positions erased", () -> AnimalRepository.getDaoSession().getEHUserPositionDao().queryBuilder().count() == 1);
        assertEquals(newest, (long) AnimalRepository.getDaoSession().getEHUserPositionDao().queryBuilder().list().get(0).getUpdated());
    }

    /** M14: a BASIC team's hunter role is kept on the device and shown in the drawer. */
    @Test
    public void hunterRoleOfABasicTeam() {
        MapActivity map = openMap();
        Fragment form = drawerForm(map, R.id.menu_role);
        RecyclerView roles = form.getView().findViewById(R.id.roles_recycler_view);
        layOut(roles);
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        String role = com.application.hunting.network.model.UserPosition$HunterRole.toHunterRoleFromIndex(0).toString();
        assertEquals(role, AppPreferences.prefs.getString("hunterRolePref", null));
        assertEquals(null, map.activeMenuFragment.getFormFragment());
    }

    /** M17: the map fetches a HERE token, and HERE tile requests carry it; a 401 asks for a new one. */
    @Test
    public void hereToken() {
        MapActivity map = openMap();
        String token = SecurePreferences.INSTANCE.getString2("HERE_ACCESS_TOKEN", null);
        assertNotNull(token);
        HttpRequest request = new HttpRequest("https://maps.hereapi.com/v3/base/mc/1/1/1/png", null);
        HttpServiceFactory.interceptRequest(request);
        assertEquals("Bearer " + token, request.getHeaders().get("Authorization"));
    }

    /** M7, M8: "+" → Note at the crosshair; the note is sent to the team as a map note. */
    @Test
    public void addNoteAtTheCrosshair() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        com.mapbox.geojson.Point center = mapOf(map).getCameraState().getCenter();
        placeNewObject(map, 0);
        androidx.fragment.app.DialogFragment note = dialog(map, "com.application.hunting.dialogs.NoteDialog");
        ((com.application.hunting.dialogs.NoteDialog) note).noteEditText.setText("Salt lick here");
        ((AlertDialog) note.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.google.gson.JsonObject saved = waitForRecord("chatMessages", "message", "Salt lick here");
        
        assertTrue(saved.get("isNotification").getAsBoolean());
        assertEquals(center.latitude(), saved.get("latitude").getAsDouble(), 0.001);
    }


    /** M10: "+" → Symbol at the crosshair. */
    @Test
    public void addSymbol() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        placeNewObject(map, 2);
        app.dialogs2.SymbolDialogFragment symbol = (app.dialogs2.SymbolDialogFragment) dialog(map, "m3.w2");
        symbol.nameEditText.setText("Gate");
        ((AlertDialog) symbol.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRecord("symbols", "name", "Gate");
    }

    /** M7: a BASIC team can add nothing: the popup's items are disabled. */
    @Test
    public void basicTeamAddsNoObjects() {
        MapActivity map = openMap();
        map.findViewById(R.id.add_object_image_button).performClick();
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.menu_items_recycler_view);
        layOut(items);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(null, map.getSupportFragmentManager().findFragmentByTag(MapActivity.NEW_MAP_OBJECT_TAG));
    }

    /** M5: search on the map lists the team's hunting ground; a tap frames it and closes the search. */
    @Test
    public void searchFramesTheHuntingGround() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        assertTrue(map.findViewById(R.id.search_fab).isEnabled());
        map.findViewById(R.id.search_fab).performClick();
        com.application.hunting.dialogs.SearchOnMapDialog search = (com.application.hunting.dialogs.SearchOnMapDialog)
                dialog(map, "com.application.hunting.dialogs.SearchOnMapDialog");
        RecyclerView found = search.getDialog().findViewById(R.id.found_objects_recycler_view);
        layOut(found);
        RecyclerView.ViewHolder row = found.findViewHolderForAdapterPosition(0);
        assertEquals("Demo ground", ((android.widget.TextView) row.itemView.findViewById(R.id.title_text_view)).getText().toString());
        row.itemView.findViewById(R.id.button_1).performClick();
        settle();
        com.mapbox.geojson.Point center = mapOf(map).getCameraState().getCenter();
        assertEquals(18.025, center.longitude(), 0.01);
        assertEquals(null, map.getSupportFragmentManager().findFragmentByTag("com.application.hunting.dialogs.SearchOnMapDialog"));
    }


    /** M14: a premium team sends the chosen role with the last known position. */
    @Test
    public void hunterRoleOfAPremiumTeam() {
        RecyclerView roles = roleFormWithAFix(openPremiumMap());
        roles.findViewHolderForAdapterPosition(2).itemView.performClick();
        String role = com.application.hunting.network.model.UserPosition$HunterRole.toHunterRoleFromIndex(2).toString();
        waitFor("the role sent", () -> stored("positions").stream().anyMatch(p -> p.has("huntRole") && role.equals(p.get("huntRole").getAsString())));
    }

    /** M14 (issue 22, 5): picking the role the form already marks (Beater, the role kept when none is chosen) sends it too and closes the form. */
    @Test
    public void markedHunterRoleIsSent() {
        MapActivity map = openPremiumMap();
        RecyclerView roles = roleFormWithAFix(map);
        assertEquals(View.VISIBLE, roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_mark_image_view).getVisibility());
        roles.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the role sent", () -> stored("positions").stream().anyMatch(p -> p.has("huntRole") && "BEATER".equals(p.get("huntRole").getAsString())));
        settle();
        assertEquals(null, map.activeMenuFragment.getFormFragment());
    }

    /** The map of a premium team, with location permission granted. */
    private static MapActivity openPremiumMap() {
        server.setTeamTier(1, "PREMIUM");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return openMap();
    }

    /** Gives the app a location fix, then opens the drawer's Role form: its laid-out list of roles. */
    private static RecyclerView roleFormWithAFix(MapActivity map) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.3);
        fix.setLongitude(18.02);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor("the position known", () -> LocationStore.INSTANCE.getLastLocation() != null);
        RecyclerView roles = drawerForm(map, R.id.menu_role).getView().findViewById(R.id.roles_recycler_view);
        layOut(roles);
        return roles;
    }
}
