/*
 * Runs the map screen's item jobs through Robolectric: taps on markers, info windows and the
 * dialogs they open, dog tracker refreshes, and moving or deleting placed objects. Opening the
 * map, reaching the MapboxMap and laying out views all go through MapJobsTest. That class's static
 * opened list and loginScreen are shared, so closeAll here tears down the screens this class's
 * tests opened. Tests that need premium features set the tier on the server before openMap,
 * overriding the basic tier set before each test. Periodic data is reached by advancing the main
 * looper in 16-second steps, at most four times, stopping once the awaited marker or position is
 * there.
 */
package com.application.hunting.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.fragments.MapClickedFeaturesFragment;
import com.application.hunting.testing.AppTest;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.o_2;

import app.background.tasks.PositionTimerScheduler;
import app.hunting.dbupdate.AnimalRepository;
import app.map.info.InfoWindow;
import app.map.markers2.MapMarkerItem;
import app.ui.GameCameraDialogFragment;
import camera.CameraPhoto;
import map.MapHelper;

import map.LocationStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Map screen jobs on the map's items (M2, M11, M12, M15, M16). */
public class MapItemJobsTest extends AppTest {

    /** Logs in and opens the map as MapJobsTest does. */
    public static MapActivity openMap() {
        return MapJobsTest.openMap();
    }

    static com.mapbox.maps.MapboxMap mapOf(MapActivity map) {
        return MapJobsTest.mapOf(map);
    }

    public static void layOut(View view) {
        MapJobsTest.layOut(view);
    }

    /** Closes the screens openMap opened, so that none stays on the app's event bus. */
    public static void closeAll() {
        // Walks the list backwards, so the map is torn down before the feed that started it. A
        // controller whose activity has already finished throws, which is caught so the rest still
        // close.
        for (int i = MapJobsTest.opened.size() - 1; i >= 0; i--) {
            try {
                MapJobsTest.opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // The list is static; emptying it keeps the next test from touching these controllers
        // again.
        MapJobsTest.opened.clear();
        // The login screen is never put in opened, so it is unregistered here instead, and only
        // while it is still registered.
        if (MapJobsTest.loginScreen != null && EasyhuntApp.eventBus.isRegistered(MapJobsTest.loginScreen)) {
            EasyhuntApp.eventBus.unregister(MapJobsTest.loginScreen);
        }
    }

    @Before
    public void basicTier() {
        // Every test starts on the basic tier; tests that need premium features raise it
        // themselves before openMap.
        server.setTeamTier(1, "BASIC");
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** A tap on the map at the point, as the map's gestures report it to their click listeners. */
    static void tapMap(MapActivity map, Point point) {
        // Calls each OnMapClickListener held in the gestures plugin's w with the point, as a tap
        // would report it; objects of other types in w are skipped.
        for (Object listener : ((o_2) map.mapFragment.getGesturesPlugin()).w) {
            if (listener instanceof OnMapClickListener) {
                ((OnMapClickListener) listener).onMapClick(point);
            }
        }
        // Lets the work the listeners posted run before the caller inspects the info window or
        // dialogs.
        settle();
    }

    /** The info bubble shown over the map, or null. */
    static View infoWindow(MapActivity map) {
        // Read straight from the input handler's InfoWindow, so null means no marker is selected.
        return ((InfoWindow) map.mapFragment.mapInputHandler.infoWindow).shownBubble;
    }

    /** M11, M12: a tap on the game camera shows its info window; its picture opens the camera's photos. */
    @Test
    public void gameCameraPhotos() {
        // Premium is set before the map opens, overriding basicTier. The image is stored for
        // camera 21 of team 1, and "21" is the marker id looked up below.
        server.setTeamTier(1, "PREMIUM");
        server.addCameraImage(1, 21, "feeder.jpg", new byte[]{1, 2, 3}, "Moose at the feeder");
        MapActivity map = openMap();
        MapMarkerItem camera = map.mapFragment.layers.get("GAME_CAMERAS_LAYER").getMarkerById("21");
        assertNotNull(camera);
        // Taps the marker's own coordinates, so the tap lands exactly on it.
        tapMap(map, Point.fromLngLat(camera.getLongitude2(), camera.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        assertEquals("Feeder camera", ((TextView) infoWindow(map).findViewById(R.id.title_text_view)).getText().toString());
        // The icon of the camera's bubble opens the photos dialog, found in the map fragment's
        // child fragment manager under the tag "m3.m2".
        infoWindow(map).findViewById(R.id.icon_image_view).performClick();
        settle();
        GameCameraDialogFragment photos = (GameCameraDialogFragment) map.mapFragment.getChildFragmentManager().findFragmentByTag("m3.m2");
        assertNotNull(photos);
        // The adapter fills after the dialog opens, so the test waits until it reports two items
        // before reading the first date group.
        waitFor("the photos", () -> photos.adapter.getItemCount() == 2);
        // photosByDate maps to lists of photos. The first entry of the first group must be the
        // image added above, identified by its description.
        CameraPhoto photo = (CameraPhoto) ((java.util.List) photos.adapter.photosByDate.values().iterator().next()).get(0);
        assertEquals("Moose at the feeder", photo.getDescription());
        // the selection is cleared once the dialog is open
        assertEquals(null, infoWindow(map));
    }

    /** M11: a tap where there is no marker shows nothing. */
    @Test
    public void tapOnEmptyMap() {
        MapActivity map = openMap();
        // Longitude and latitude 0 lie far from the team's objects near 18 and 59 degrees. The tap
        // must select nothing and open no list of clicked features.
        tapMap(map, Point.fromLngLat(0.0, 0.0));
        assertEquals(null, infoWindow(map));
        assertEquals(null, map.getSupportFragmentManager().findFragmentByTag(MapClickedFeaturesFragment.TAG));
    }

    /** A team dog wearing a tracker that has reported a position (degrees, as the app's dog layers read it). */
    static long dogWithTracker(String name, String deviceId, double y, double x) {
        // The dog is created on the server for team 1 first, because its id is the dogId that
        // links the tracker below to it.
        long dog = server.addDog(1, name, "Jamthund");
        com.google.gson.JsonObject t = new com.google.gson.JsonObject();
        t.addProperty("name", name + "'s collar");
        t.addProperty("deviceId", deviceId);
        t.addProperty("type", "ETRACK");
        com.google.gson.JsonObject team = new com.google.gson.JsonObject();
        team.addProperty("teamId", 1);
        team.addProperty("dogId", dog);
        team.addProperty("selected", true);
        // The teams array ties the tracker to team 1 and to this dog, marked as selected.
        com.google.gson.JsonArray teams = new com.google.gson.JsonArray();
        teams.add(team);
        t.add("teams", teams);
        server.addTracker(USER, t);
        // The first reported position; y is passed as latitude and x as longitude, as callers pass
        // 59.x and 18.x.
        server.addTrackerPosition(deviceId, y, x, 80);
        return dog;
    }

    static MapMarkerItem dogMarker(MapActivity map, long dog) {
        // Dog markers are keyed by the dog id as a string. The result is null until the dog's
        // position has been fetched and drawn.
        return map.mapFragment.layers.get("DOGS_LAYER").getMarkerById(String.valueOf(dog));
    }

    /** The map once the dog's marker is on it (the first periods bring dogs and positions). */
    static MapActivity mapWithDog(long dog) {
        MapActivity map = openMap();
        // Advances up to four 16-second periods, 64 simulated seconds at most, and stops early
        // once the marker is there.
        for (int i = 0; i < 4 && dogMarker(map, dog) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        // Fails with a named wait if the four periods were not enough.
        waitFor("the dog on the map", () -> dogMarker(map, dog) != null);
        return map;
    }

    /** The camera on the team's hunting ground, close enough that the dog and the feeder camera lie apart. */
    public static void zoomOnTheGround(MapActivity map) {
        // Centers on longitude 18.03, latitude 59.315 at zoom 13; settle lets the camera change
        // apply before a tap.
        mapOf(map).setCamera(new com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(18.03, 59.315)).zoom(13.0).build());
        settle();
    }

    /** M2: while the map is shown, a dog's new tracker position reaches the map within a period. */
    @Test
    public void positionsRefreshPeriodically() {
        server.setTeamTier(1, "PREMIUM");
        // The dog starts at latitude 59.3068. The position added below moves it north to 59.3160,
        // which is why the final check is a plain greater-than.
        long dog = dogWithTracker("Rex", "100000000000001", 59.3068, 18.0112);
        MapActivity map = mapWithDog(dog);
        // Taken once the first position is drawn, so the loop below can tell it from the new one.
        double before = dogMarker(map, dog).getLatitude2();
        server.addTrackerPosition("100000000000001", 59.3160, 18.0112, 79);
        // Up to four periods, stopping as soon as the marker's latitude has changed.
        for (int i = 0; i < 4 && dogMarker(map, dog).getLatitude2() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        assertTrue(dogMarker(map, dog).getLatitude2() > before);
    }

    /** M11, M15: a tap on a dog shows its info window; its settings' follow switch locks the map on the dog. */
    @Test
    public void followADogTracker() {
        server.setTeamTier(1, "PREMIUM");
        long dog = dogWithTracker("Bella", "100000000000002", 59.3205, 18.0405);
        MapActivity map = mapWithDog(dog);
        MapMarkerItem marker = dogMarker(map, dog);
        // At zoom 13 the dog and the feeder camera lie apart, so the tap selects only the dog and
        // opens its info window rather than a list.
        zoomOnTheGround(map);
        tapMap(map, Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        assertEquals("Bella", ((TextView) infoWindow(map).findViewById(R.id.title_text_view)).getText().toString());
        // The info icon of a dog's bubble opens the tracker settings dialog, looked up under
        // fragment_dog_info_dialog.
        infoWindow(map).findViewById(R.id.info_image_view).performClick();
        settle();
        app.dialogs2.TrackerSettingsDialog settings = (app.dialogs2.TrackerSettingsDialog)
                map.mapFragment.getChildFragmentManager().findFragmentByTag("fragment_dog_info_dialog");
        assertNotNull(settings);
        // The switch field is set and enabled only once the dialog has loaded, so the test waits
        // before checking it.
        waitFor("the follow switch", () -> settings.followSwitch != null && settings.followSwitch.isEnabled());
        settings.followSwitch.setChecked(true);
        settle();
        // Following is recorded by the tracker's device id, not by the dog id.
        assertEquals("100000000000002", map.mapFragment.mapTrackingController.deviceId);
        Point center = mapOf(map).getCameraState().getCenter();
        // After the switch, the camera must sit on the dog within 0.001 degrees in both axes.
        assertEquals(marker.getLatitude2(), center.latitude(), 0.001);
        assertEquals(marker.getLongitude2(), center.longitude(), 0.001);
    }

    /** M15 (issue 22, 7): a collar's position, in degrees, puts the dog there; its dialog tells the user's distance to it. */
    @Test
    public void dogDistanceFromTheUser() {
        server.setTeamTier(1, "PREMIUM");
        // Permissions are granted before the map opens, so the app can take the simulated fix
        // below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        long dog = dogWithTracker("Bella", "100000000000002", 59.3205, 18.0405);
        MapActivity map = mapWithDog(dog);
        // The marker's latitude equals the collar's 59.3205 within 0.0001, so the position is used
        // as degrees without conversion.
        assertEquals(59.3205, dogMarker(map, dog).getLatitude2(), 0.0001);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        // The user stands due south of the dog on the same longitude, 18.0405, so the distance is
        // only the latitude gap.
        fix.setLatitude(59.30);
        fix.setLongitude(18.0405);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // LocationStore must hold the fix before the dialog opens, so the dialog has a user
        // position to measure from.
        waitFor("the position known", () -> LocationStore.INSTANCE.getLastLocation() != null);
        MapMarkerItem marker = dogMarker(map, dog);
        zoomOnTheGround(map);
        tapMap(map, Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        infoWindow(map).findViewById(R.id.info_image_view).performClick();
        settle();
        app.dialogs2.TrackerSettingsDialog info = (app.dialogs2.TrackerSettingsDialog)
                map.mapFragment.getChildFragmentManager().findFragmentByTag("fragment_dog_info_dialog");
        // The gap is 59.3205 − 59.30 = 0.0205 degrees of latitude, about 0.0205 × 111.2 km ≈ 2.28
        // km. It is formatted with the default locale, so the decimal separator matches the
        // dialog's text.
        assertEquals(String.format(java.util.Locale.getDefault(), "%.2f km", 2.28), info.dogDistance.getText().toString());
    }

    /** M16: a note's icon in the team chat centers the map on the note. */
    @Test
    public void centerOnANoteFromTheChat() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        // The starting center is where the crosshair stands, and so where the note will be placed.
        Point at = mapOf(map).getCameraState().getCenter();
        MapJobsTest.placeNewObject(map, 0);
        androidx.fragment.app.DialogFragment note = MapJobsTest.dialog(map, "com.application.hunting.dialogs.NoteDialog");
        ((com.application.hunting.dialogs.NoteDialog) note).noteEditText.setText("Tracks by the creek");
        ((android.app.AlertDialog) note.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The note is stored on the server as a chat message; its id is also the key of its marker
        // in NOTES_LAYER.
        String id = MapJobsTest.waitForRecord("chatMessages", "message", "Tracks by the creek").get("id").getAsString();
        // The note's marker comes with a periodic refresh, so up to four 16-second periods are
        // advanced.
        for (int i = 0; i < 4 && map.mapFragment.layers.get("NOTES_LAYER").getMarkerById(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        assertNotNull(map.mapFragment.layers.get("NOTES_LAYER").getMarkerById(id));
        // Moves the camera far away, to longitude 10, latitude 50, so that recentering on the note
        // can be seen.
        mapOf(map).setCamera(new com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(10.0, 50.0)).build());
        map.findViewById(R.id.chat_fab).performClick();
        app.dialogs2.ChatDialog chat = (app.dialogs2.ChatDialog) MapJobsTest.dialog(map, "m3.l");
        // Keeps the index of the last message marked as a notification. If there is none, -1 fails
        // the next assertion.
        int row = -1;
        for (int i = 0; i < chat.adapter.getCount(); i++) {
            if (chat.messages.get(i).getIsNotification()) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // The adapter builds the row directly, with no recycled view and the list's wrapped list
        // as parent, and its chat icon is clicked.
        chat.adapter.getView(row, null, chat.listView.getWrappedList()).findViewById(R.id.chatIcon).performClick();
        settle();
        Point center = mapOf(map).getCameraState().getCenter();
        // The camera is back at the note's place within 0.001 degrees.
        assertEquals(at.latitude(), center.latitude(), 0.001);
        assertEquals(at.longitude(), center.longitude(), 0.001);
    }

    /** M11: a tap on markers that lie together lists them; the one picked shows its info window. */
    @Test
    public void overlappingMarkersListed() {
        server.setTeamTier(1, "PREMIUM");
        // a dog right at the feeder camera
        long dog = dogWithTracker("Kira", "12345678", 59.31, 18.02);
        // The map keeps its opening zoom, so the tap on the camera also covers the dog.
        MapActivity map = mapWithDog(dog);
        MapMarkerItem camera = map.mapFragment.layers.get("GAME_CAMERAS_LAYER").getMarkerById("21");
        tapMap(map, Point.fromLngLat(camera.getLongitude2(), camera.getLatitude2()));
        // More than one feature under the tap opens the clicked-features list instead of an info
        // window.
        androidx.fragment.app.DialogFragment list = MapJobsTest.dialog(map, MapClickedFeaturesFragment.TAG);
        RecyclerView rows = list.getDialog().findViewById(R.id.clicked_features_recycler_view);
        // Laid out so that the rows' view holders exist for the lookups below.
        layOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The order of the two rows is not assumed: the camera's row is 0 if row 0 is titled
        // "Feeder camera", and 1 otherwise.
        int cameraRow = "Feeder camera".equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title_text_view)).getText().toString()) ? 0 : 1;
        rows.findViewHolderForAdapterPosition(cameraRow).itemView.performClick();
        settle();
        // Picking a row dismisses the list before the camera's info window shows.
        assertEquals(null, map.getSupportFragmentManager().findFragmentByTag(MapClickedFeaturesFragment.TAG));
        waitFor("the info window", () -> infoWindow(map) != null);
        assertEquals("Feeder camera", ((TextView) infoWindow(map).findViewById(R.id.title_text_view)).getText().toString());
    }

    /** M2: the refresh stops with the map: once the map is stopped, the periods fetch nothing more. */
    @Test
    public void refreshStopsWithTheMap() {
        server.setTeamTier(1, "PREMIUM");
        long dog = dogWithTracker("Ludde", "100000000000001", 59.3068, 18.0112);
        mapWithDog(dog);
        // The map's controller, the last one added, is taken out of opened so closeAll does not
        // pause and stop it a second time.
        org.robolectric.android.controller.ActivityController<?> screen = MapJobsTest.opened.remove(MapJobsTest.opened.size() - 1);
        screen.pause().stop();
        // Stored dog positions are counted once the map is stopped; a fetch during the periods
        // below would raise the count.
        long stored = AnimalRepository.getDaoSession().getEHDogPositionDao().queryBuilder().count();
        server.addTrackerPosition("100000000000001", 59.3160, 18.0112, 79);
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        assertEquals(stored, AnimalRepository.getDaoSession().getEHDogPositionDao().queryBuilder().count());
        // Stopping the map also leaves the dogs timer with no handler.
        assertEquals(null, PositionTimerScheduler.dogsTimer.handler);
        // Destroyed here because closeAll no longer sees this controller.
        screen.destroy();
    }

    /** M10: Move → "No" places a symbol on the map: the crosshair opens, Done brings its form back at the map's center, Save sends the new place. */
    @Test
    public void moveASymbolOnTheMap() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        // Row 2 of the add popup is the symbol.
        MapJobsTest.placeNewObject(map, 2);
        app.dialogs2.SymbolDialogFragment symbol = (app.dialogs2.SymbolDialogFragment) MapJobsTest.dialog(map, "m3.w2");
        symbol.nameEditText.setText("Gate");
        ((android.app.AlertDialog) symbol.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String id = MapJobsTest.waitForRecord("symbols", "name", "Gate").get("id").getAsString();
        waitFor("the symbol on the map", () -> map.mapFragment.layers.get("SYMBOLS_LAYER").getMarkerById(id) != null);
        MapMarkerItem marker = map.mapFragment.layers.get("SYMBOLS_LAYER").getMarkerById(id);
        tapMap(map, Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        infoWindow(map).findViewById(R.id.info_image_view).performClick();
        settle();
        app.dialogs2.SymbolDialogFragment edit = (app.dialogs2.SymbolDialogFragment) MapJobsTest.dialog(map, "m3.w2");
        ((android.app.AlertDialog) edit.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Move asks a question in a plain alert dialog; its negative button, "No", leads to
        // placing the symbol on the map.
        edit.moveButton.performClick();
        settle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The crosshair shows while the placement screen, tagged "l5.e", is open.
        assertEquals(View.VISIBLE, map.findViewById(R.id.crosshair).getVisibility());
        androidx.fragment.app.Fragment move = map.getSupportFragmentManager().findFragmentByTag("l5.e");
        assertNotNull(move);
        // The new place is wherever the camera centers when Done is pressed: longitude 18.05,
        // latitude 59.35.
        mapOf(map).setCamera(new com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(18.05, 59.35)).build());
        ((androidx.appcompat.widget.Toolbar) move.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        settle();
        // Done hides the crosshair and brings the symbol form back under the same tag.
        assertEquals(View.GONE, map.findViewById(R.id.crosshair).getVisibility());
        app.dialogs2.SymbolDialogFragment moved = (app.dialogs2.SymbolDialogFragment) MapJobsTest.dialog(map, "m3.w2");
        ((android.app.AlertDialog) moved.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored latitude is compared with 59.35 converted by MapHelper.latToMercator, so the
        // server keeps it in those units; the tolerance is 1.0 of them.
        waitFor("the new place saved", () -> MapJobsTest.stored("symbols").stream().anyMatch(o -> id.equals(o.get("id").getAsString())
                && Math.abs(o.get("latitude").getAsDouble() - MapHelper.latToMercator(59.35)) < 1.0));
    }

    /** M8, M11: a tap on a note shows its info window; its delete (confirmed) removes the note from the server and the map. */
    @Test
    public void tapANoteAndDeleteIt() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        String id = null;
        // Places two notes. After each one the camera moves to longitude 18.05, latitude 59.35, so
        // the second lies apart from the first, and id ends as the second note's id.
        for (String text : new String[] {"Salt lick here", "Wind turned north"}) {
            MapJobsTest.placeNewObject(map, 0);
            androidx.fragment.app.DialogFragment note = MapJobsTest.dialog(map, "com.application.hunting.dialogs.NoteDialog");
            ((com.application.hunting.dialogs.NoteDialog) note).noteEditText.setText(text);
            ((android.app.AlertDialog) note.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            id = MapJobsTest.waitForRecord("chatMessages", "message", text).get("id").getAsString();
            mapOf(map).setCamera(new com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(18.05, 59.35)).build());
        }
        // A final copy for the lambdas below, since id is reassigned inside the loop.
        final String noteId = id;
        for (int i = 0; i < 4 && map.mapFragment.layers.get("NOTES_LAYER").getMarkerById(noteId) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            settle();
        }
        MapMarkerItem marker = map.mapFragment.layers.get("NOTES_LAYER").getMarkerById(noteId);
        assertNotNull(marker);
        // Close in on the note, so that the objects around the hunting ground lie apart from it
        mapOf(map).setCamera(new com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2())).zoom(13.0).build());
        settle();
        tapMap(map, Point.fromLngLat(marker.getLongitude2(), marker.getLatitude2()));
        waitFor("the info window", () -> infoWindow(map) != null);
        // The bubble's message text shows that the tap selected the second note.
        assertEquals("Wind turned north", ((TextView) infoWindow(map).findViewById(R.id.messageText)).getText().toString());
        infoWindow(map).findViewById(R.id.deleteMessageButton).performClick();
        // Delete asks for confirmation in a SimpleDialog tagged with the DeleteNote suffix.
        androidx.fragment.app.DialogFragment confirm = MapJobsTest.dialog(map, "com.application.hunting.dialogs.SimpleDialog:DeleteNote");
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The server record must go first; then the marker must leave the layer.
        waitFor("the note deleted", () -> MapJobsTest.stored("chatMessages").stream().noneMatch(o -> noteId.equals(o.get("id").getAsString())));
        waitFor("the note off the map", () -> map.mapFragment.layers.get("NOTES_LAYER").getMarkerById(noteId) == null);
        // Also checks the style's NOTES_SOURCE, so a feature left in the map data fails even when
        // the layer's marker list is empty.
        assertTrue(mapOf(map).getStyle().getSourceFeatures("NOTES_SOURCE").stream().noneMatch(f -> noteId.equals(f.id())));
    }
}
