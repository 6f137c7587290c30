package com.application.hunting.map;

import static com.application.hunting.map.MapJobsTest.dialog;
import static com.application.hunting.map.MapJobsTest.mapOf;
import static com.application.hunting.map.MapJobsTest.openMap;
import static com.application.hunting.map.MapJobsTest.placeNewObject;
import static com.application.hunting.map.MapJobsTest.waitForRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Map jobs that show a paid team's map data (M1, M3, M9, M13), in a JVM of their own: after many
 * map tests in one JVM, the timers and schedulers the app keeps in static fields carry over.
 */
public class MapTeamDataJobsTest extends AppTest {

    @After
    public void closeScreens() {
        new MapJobsTest().closeScreens();
    }

    /** M1: a premium team's map shows the team's map objects: its hunting ground and game camera. */
    @Test
    public void premiumTeamMapData() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        waitFor("the team's border", () -> mapOf(map).getStyle().getSourceFeatures("BORDERS_SOURCE").size() == 1);
        waitFor("the game camera", () -> map.mapFragment.layers.get("GAME_CAMERAS_LAYER").getMarkerById("21") != null);
        assertTrue(map.canEditMap());
    }

    /** M3: OWN, the team's own map layers, is a premium map type; choosing it shows those layers. */
    @Test
    public void ownMapTypeShowsTheTeamsLayers() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        waitFor("the team's layer", () -> mapOf(map).getStyle().styleLayerExists("EHMAP_LAYER_31"));
        assertEquals("none", mapOf(map).getStyle().getStyleLayerProperty("EHMAP_LAYER_31", "visibility").toString());
        map.findViewById(R.id.map_type_fab).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.map_type_grid_layout).findViewWithTag(MapType.OWN.getId()).performClick();
        settle();
        assertEquals(MapType.OWN, AppPreferences.getMapType());
        assertEquals("visible", mapOf(map).getStyle().getStyleLayerProperty("EHMAP_LAYER_31", "visibility").toString());
    }

    /** M9: "+" → Stand at the crosshair, with a number, a name and a photo. */
    @Test
    public void addStandWithAPhoto() throws Exception {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        placeNewObject(map, 1);
        app.dialogs2.NewStandDialog stand = (app.dialogs2.NewStandDialog) dialog(map, "m3.n");
        stand.editNumber.setText("7");
        stand.editName.setText("North tower");
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "stand.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        stand.onActivityResult(8101, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        ((AlertDialog) stand.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.google.gson.JsonObject saved = waitForRecord("stands", "name", "North tower");
        assertEquals("North tower", saved.get("name").getAsString());
        assertTrue(saved.has("imageFilename"));
        waitFor("the stand on the map", () -> map.mapFragment.layers.get("STANDS_LAYER").getMarkerById(saved.get("id").getAsString()) != null);
    }

    /** M13: the chat button opens the team chat; a message sent there reaches the server. */
    @Test
    public void teamChatOnTheMap() {
        server.setTeamTier(1, "PREMIUM");
        MapActivity map = openMap();
        assertTrue(map.findViewById(R.id.chat_fab).isEnabled());
        map.findViewById(R.id.chat_fab).performClick();
        app.dialogs2.ChatDialog chat = (app.dialogs2.ChatDialog) dialog(map, "m3.l");
        chat.messageEditText.setText("Moving to stand 7");
        chat.sendButton.performClick();
        assertTrue(!waitForRecord("chatMessages", "message", "Moving to stand 7").get("isNotification").getAsBoolean());
        // M13: the open chat shows what was sent, and what another member writes once the map's refresh brings it
        waitFor("the sent message shown", () -> shownMessages(chat).contains("Moving to stand 7"));
        chat.messageEditText.setText("At stand 7 now");
        chat.sendButton.performClick();
        waitForRecord("chatMessages", "message", "At stand 7 now");
        waitFor("the second message shown", () -> shownMessages(chat).contains("At stand 7 now"));
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        post("anna@example.com", "anna1234", "mchatmessages",
                "{\"updated\":" + System.currentTimeMillis() / 1000L + ",\"message\":\"Moose heading west\",\"isNotification\":false}");
        for (int i = 0; i < 4 && !shownMessages(chat).contains("Moose heading west"); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
            settle();
        }
        assertTrue(shownMessages(chat).contains("Moose heading west"));
        assertTrue(chat.getDialog().isShowing());
        // The open chat follows the session: offline, Send goes off with text typed
        chat.messageEditText.setText("Back at the car");
        assertTrue(chat.sendButton.isEnabled());
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        app.login.LoginManager.getInstance().connectivityCallback.networkCallback.onLost(connectivity.getActiveNetwork());
        waitFor("the session lost", () -> !app.login.LoginManager.getInstance().isLoggedIn());
        assertTrue(!chat.sendButton.isEnabled());
    }

    /** The texts of the rows the open chat's list shows. */
    static java.util.List<String> shownMessages(app.dialogs2.ChatDialog chat) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < chat.adapter.getCount(); i++) {
            android.view.View row = chat.adapter.getView(i, null, chat.listView.getWrappedList());
            texts.add(((android.widget.TextView) row.findViewById(R.id.messageText)).getText().toString());
        }
        return texts;
    }

    /** A request to the server stand-in as another member of the team, from another device. */
    static void post(String user, String password, String path, String json) {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        okhttp3.MediaType type = okhttp3.MediaType.get("application/json");
        try (okhttp3.Response login = http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "mlogin").post(okhttp3.RequestBody.create(
                "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", type)).build()).execute();
             okhttp3.Response sent = http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path)
                     .header("X-Auth-Token", login.header("X-Auth-Token")).post(okhttp3.RequestBody.create(json, type)).build()).execute()) {
            assertEquals(200, sent.code());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
