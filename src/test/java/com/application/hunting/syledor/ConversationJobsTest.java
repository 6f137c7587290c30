/*
 * Robolectric tests that drive the map screen's drawer Messages (list, new-conversation form,
 * recipient picker and conversation view) through its widgets, while checking a local HTTP test
 * server over OkHttp. Before each test the server is restarted and a second member, Olle, is
 * invited and signed up, and his contact id is kept. Each test first seeds conversations through
 * the server's REST paths, using tokens from mlogin. It then opens the map and the drawer and taps
 * the form. It asserts on what the server holds, what AnimalRepository stores locally and what the
 * views show, and waitFor polls until asynchronous work has landed. After each test the open
 * screens are closed so they do not answer the next test's events.
 */
package com.application.hunting.syledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.syledor.ui.ConversationViewHolder;
import app.hunting.dbupdate.AnimalRepository;
import app.syledor.ui.ConversationListItemViewHolder;
import app.syledor.ui.UserSearchViewHolder;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.testing.AppTest;
import com.application.hunting.testing.AppTestRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Conversation jobs (S1–S5): the map's drawer "Messages" and the forms it opens. */
@RunWith(AppTestRunner.class)
public class ConversationJobsTest extends AppTest {
    static final String OTHER = "other@example.com";
    static final String OTHER_PASSWORD = "other1234";
    /**
     * One client serves every HTTP helper below, so all tests share its connection pool.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    static final MediaType JSON = MediaType.get("application/json");
    /**
     * Olle's user id on the server, read from the admin's contact list in the setup; S4 addresses
     * its conversation to it.
     */
    long otherId;

    /** A fresh server store with a second member of the demo team to write to: invited by the demo admin, then signed up. */
    @Before
    public void secondMember() throws Exception {
        // Stopping before starting frees the fixed port 8080 that start binds again.
        server.stop();
        server.start(8080);
        // ButterKnife's click debouncer is static: a re-enable that the last test left queued was
        // dropped with that test's main looper
        java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // The demo user's token; the demo user is the team admin who sends the invitation.
        String admin = token(USER, PASSWORD);
        call(admin, "POST", "musers/invitation/send", "{\"email\":\"" + OTHER + "\",\"role\":\"ROLE_USER\"}");
        // The signup uses the address just invited, so the call order matters. No token is sent
        // because the new member has none yet.
        call(null, "POST", "msignup", "{\"email\":\"" + OTHER + "\",\"password\":\"" + OTHER_PASSWORD
                + "\",\"firstName\":\"Olle\",\"lastName\":\"Other\"}");
        // Takes element 0 of the admin's contacts. This relies on Olle being listed first; with
        // only these two members he is the only other one.
        otherId = JsonParser.parseString(call(admin, "POST", "mconversation/contacts", "{}")).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** S1: the drawer's Messages lists the user's conversations, unread ones marked. */
    @Test
    public void messagesListsConversations() throws IOException {
        // Olle writes to contact 1, the demo user, who has not opened it yet, so the row must show
        // as unread.
        JsonObject sent = startConversation(token(OTHER, OTHER_PASSWORD), "Moose at the lake", "Come and see");
        MapActivity map = openMap();
        SyledorListFragment list = (SyledorListFragment) openMessages(map);
        RecyclerView rows = list.syledorConversationRecyclerView;
        // The adapter fills asynchronously, so this polls until exactly one row is there.
        waitFor("the conversation list", () -> rows.getAdapter().getItemCount() == 1);
        ConversationListItemViewHolder row = (ConversationListItemViewHolder) row(rows, 0);
        assertEquals("Moose at the lake", row.titleView.getText().toString());
        // The read icon is shown for a conversation that has not been read.
        assertEquals(View.VISIBLE, row.readIcon.getVisibility());
    }

    /** S2: New, subject, message and a photo, Next, pick the recipient (a new search shows others unpicked), Send: the server keeps it with the file. */
    @Test
    public void newConversationWithPhotoReachesTheRecipient() throws IOException {
        // Anna is added as a further contact, so the recipient picker below lists two people.
        server.addMember(1, "anna@example.com", "anna1234", "Anna Berg", "+46701234567", "ROLE_USER");
        MapActivity map = openMap();
        SyledorListFragment list = (SyledorListFragment) openMessages(map);
        list.newButton.performClick();
        settle();
        SyledorCreateFragment create = (SyledorCreateFragment) form(map);
        create.subjectEditText.setText("Tracks");
        create.messageEditText.setText("Fresh ones by the stand");
        // The reply button on the create form opens the attachment popup; it is a popup window, so
        // popupItem is used rather than popupMenuItem.
        create.getView().findViewById(R.id.reply_button).performClick();
        settle();
        popupItem(R.id.action_choose_from_gallery);
        // The gallery pick went out as an activity for result; answering it with a file Uri of the
        // PNG stands in for the gallery.
        ShadowActivity.IntentForResult picker = shadowOf(map).getNextStartedActivityForResult();
        shadowOf(map).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        settle();
        assertEquals(1, create.userSelection.selectedUsers.size());
        // The header's action on the create form moves on to the recipient picker.
        clickAction(create);
        settle();
        SyledorUserListFragment picker2 = (SyledorUserListFragment) form(map);
        // Two contacts are expected: Olle and Anna.
        waitFor("the contacts", () -> picker2.usersAdapter.getItemCount() == 2);
        UserSearchViewHolder contact = (UserSearchViewHolder) row(picker2.syledorUsersRecyclerView, 0);
        assertEquals("Olle Other", contact.userNameView.getText().toString());
        // Ticks Olle, the first row, as the recipient.
        contact.selectCheckBox.performClick();
        // A search shows Anna in Olle's row: she is not chosen
        picker2.searchView.setQuery("Anna", false);
        waitFor("Anna alone", () -> picker2.usersAdapter.getItemCount() == 1);
        // After the filter, row 0 is bound to Anna. Her check box must not carry over Olle's tick.
        assertFalse(((UserSearchViewHolder) row(picker2.syledorUsersRecyclerView, 0)).selectCheckBox.isChecked());
        // The picker's header action sends the conversation.
        clickAction(picker2);
        String other = token(OTHER, OTHER_PASSWORD);
        // Polls as Olle, so success means the server delivered it to the recipient and not just
        // stored it.
        waitFor("the conversation on the server", () -> get(other, "mconversation").size() == 1);
        JsonObject conversation = get(other, "mconversation").get(0).getAsJsonObject();
        assertEquals("Tracks", conversation.get("subject").getAsString());
        // The conversation's posts, oldest first. The single post carries the text and the one
        // attached photo.
        JsonObject post = get(other, "mconversation/" + conversation.get("id").getAsLong()).get(0).getAsJsonObject();
        assertEquals("Fresh ones by the stand", post.get("text").getAsString());
        assertEquals(1, post.getAsJsonArray("files").size());
        // After sending, the form goes back to the conversation list.
        waitFor("back on the list", () -> form(map) instanceof SyledorListFragment);
    }

    /** S3: open a conversation (it is read then), reply, and edit the own reply. */
    @Test
    public void readReplyAndEdit() throws IOException {
        String other = token(OTHER, OTHER_PASSWORD);
        long id = startConversation(other, "Moose at the lake", "Come and see").get("id").getAsLong();
        MapActivity map = openMap();
        SyledorInfoFragment info = openConversation(map);
        // The adapter is null until the first load ends, hence the null check before counting.
        waitFor("the posts", () -> info.conversationItemAdapter != null && info.conversationItemAdapter.getItemCount() == 1);
        ConversationViewHolder first = (ConversationViewHolder) row(info.conversationItemsRecyclerView, 0);
        assertEquals("Come and see", first.participantsView.getText().toString());
        // The first post is Olle's. Only the user's own posts get the menu button, as the reply at
        // row 1 shows.
        assertEquals(View.GONE, first.menuButton.getVisibility());
        // Opening the conversation marked it read for the demo user on the server.
        assertTrue(get(token(USER, PASSWORD), "mconversation").get(0).getAsJsonObject().get("isRead").getAsBoolean());
        // The opened posts are also stored in the local database under the conversation id.
        assertEquals(1, AnimalRepository.getConversationItems(id).size());

        info.subjectEditText.setText("Re: moose");
        info.messageEditText.setText("On my way");
        info.replyButton.performClick();
        waitFor("the reply", () -> get(other, "mconversation/" + id).size() == 2);
        waitFor("the reply shown", () -> info.conversationItemAdapter.getItemCount() == 2);
        // A sent reply clears the message box.
        assertEquals("", info.messageEditText.getText().toString());

        ConversationViewHolder reply = (ConversationViewHolder) row(info.conversationItemsRecyclerView, 1);
        assertEquals(View.VISIBLE, reply.menuButton.getVisibility());
        reply.menuButton.performClick();
        // The edit item loads the post's text into the editor, so the next Reply click updates
        // that post instead of adding one.
        popupMenuItem(R.id.updateFeedCommentItem);
        assertEquals("On my way", info.messageEditText.getText().toString());
        info.messageEditText.setText("On my way, with the dog");
        info.replyButton.performClick();
        waitFor("the edit on the server", () -> "On my way, with the dog".equals(
                get(other, "mconversation/" + id).get(1).getAsJsonObject().get("text").getAsString()));
        waitFor("the edit stored", () -> "On my way, with the dog".equals(AnimalRepository.getConversationItems(id).get(1).getText()));
        // After the edit is saved, the button label goes back to Reply from its edit state.
        assertEquals("Reply", info.replyButton.getText().toString());

        // An edit given up with Cancel leaves the post alone: the next text is a new reply
        reply.menuButton.performClick();
        popupMenuItem(R.id.updateFeedCommentItem);
        info.cancelButton.performClick();
        settle();
        info.messageEditText.setText("Bring the lamp");
        info.replyButton.performClick();
        waitFor("the second reply", () -> get(other, "mconversation/" + id).size() == 3);
        // Post 1 keeps the edited text and "Bring the lamp" became a third post, so Cancel cleared
        // the edit target.
        assertEquals("On my way, with the dog", get(other, "mconversation/" + id).get(1).getAsJsonObject().get("text").getAsString());
    }

    /** S4: delete an own post's photo, then the post; see who read a post; leave the conversation. */
    @Test
    public void deleteFileAndPostSeeReadersAndLeave() throws IOException {
        String demo = token(USER, PASSWORD);
        // The demo user starts this one, so both of its posts are the user's own and have a menu
        // and deletable files.
        long id = startConversationWithPhoto(demo, "Stand 4", "Broken ladder", otherId).get("id").getAsLong();
        call(demo, "POST", "mconversation/reply", "{\"conversationId\":" + id + ",\"text\":\"Fixed it\"}");
        String other = token(OTHER, OTHER_PASSWORD);
        get(other, "mconversation/" + id);
        MapActivity map = openMap();
        SyledorInfoFragment info = openConversation(map);
        waitFor("the posts", () -> info.conversationItemAdapter != null && info.conversationItemAdapter.getItemCount() == 2);

        // readers of the first post: both participants
        ConversationViewHolder first = (ConversationViewHolder) row(info.conversationItemsRecyclerView, 0);
        // Tapping the second avatar opens the readers dialog.
        first.secondAvatarImage.performClick();
        settle();
        // The dialog is held by the map's active menu fragment under its own tag, not by the
        // activity's fragment manager.
        Fragment readers = map.activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.READERS_DIALOG_TAG);
        assertTrue(readers != null && readers.isVisible());
        // The readers list sits in the dialog's first child fragment: the demo user and Olle.
        assertEquals(2, ((ConversationItemReadersFragment) readers.getChildFragmentManager().getFragments().get(0)).readers.size());
        ((androidx.fragment.app.DialogFragment) readers).dismiss();
        settle();

        // the photo of the first post
        RecyclerView files = first.recyclerView;
        // In a file row, text_view_1 is the delete control; it asks for confirmation first.
        row(files, 0).itemView.findViewById(R.id.text_view_1).performClick();
        settle();
        confirm();
        // The three-byte upload is gone from post 0 as Olle sees it.
        waitFor("the file deleted", () -> get(other, "mconversation/" + id).get(0).getAsJsonObject().getAsJsonArray("files").size() == 0);

        // the second post
        ConversationViewHolder second = (ConversationViewHolder) row(info.conversationItemsRecyclerView, 1);
        second.menuButton.performClick();
        // Delete removes the post on the server and in the local database; both are polled.
        popupMenuItem(R.id.deleteFeedCommentItem);
        waitFor("the post deleted", () -> get(other, "mconversation/" + id).size() == 1);
        waitFor("the post gone here", () -> AnimalRepository.getConversationItems(id).size() == 1);

        // leave: the header's delete action
        clickAction(info);
        confirm();
        waitFor("left on the server", () -> get(demo, "mconversation").size() == 0);
        // Leaving also removes the conversation from the local DAO, and load returns null for it.
        assertEquals(null, AnimalRepository.getDaoSession().getEHSyledorConversationDao().load(id));
        // The form is put in the failure message to show which screen was left up instead of the
        // list.
        assertTrue(String.valueOf(form(map)), form(map) instanceof SyledorListFragment);
    }

    /** S4: the participants line above the posts names who takes part; too long for two lines (real text layout), tapped, it lists them in the participants dialog. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void participantsLineOpensTheParticipants() throws IOException {
        String admin = token(USER, PASSWORD);
        call(admin, "POST", "musers/invitation/send", "{\"email\":\"third@example.com\",\"role\":\"ROLE_USER\"}");
        call(null, "POST", "msignup", "{\"email\":\"third@example.com\",\"password\":\"third1234\","
                + "\"firstName\":\"Bartholomew-Maximilian\",\"lastName\":\"Featherstonehaugh-Cholmondeley\"}");
        JsonArray contacts = new JsonArray();
        // Every contact of the admin becomes a recipient, so the conversation has three
        // participants: the admin, Olle and the third member.
        JsonParser.parseString(call(admin, "POST", "mconversation/contacts", "{}")).getAsJsonArray()
                .forEach(c -> contacts.add(c.getAsJsonObject().get("id")));
        send(admin, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("body",
                "{\"contacts\":" + contacts + ",\"subject\":\"Drive\",\"text\":\"Who comes?\"}").build());
        MapActivity map = openMap();
        SyledorInfoFragment info = openConversation(map);
        // Waits until the line is filled; its text holds the long last name.
        waitFor("the participants line", () -> info.participantsTextView.getText().toString().contains("Featherstonehaugh-Cholmondeley"));
        info.participantsTextView.performClick();
        settle();
        // The participants dialog is found like the readers dialog, under its own tag in the
        // active menu fragment.
        Fragment dialog = map.activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.PARTICIPANTS_DIALOG_TAG);
        assertTrue(dialog != null && dialog.isVisible());
        assertEquals(3, ((ConversationParticipantsFragment) dialog.getChildFragmentManager().getFragments().get(0)).participants.size());
    }

    // --- helpers ---

    /** Logs in through the login screen, opens the feed, and goes to the map with its map button. */
    static MapActivity openMap() {
        return com.application.hunting.map.MapJobsTest.openMap();
    }

    /** Closes this test's screens: a screen left open would still answer the next test's bus events. */
    @org.junit.After
    public void closeScreens() {
        // A new instance is made only to reach MapJobsTest's instance method closeScreens.
        new com.application.hunting.map.MapJobsTest().closeScreens();
    }

    /** Picks the drawer's Messages item and returns the form it shows. */
    static Fragment openMessages(MapActivity map) {
        map.findViewById(R.id.drawer_menu_image_button).performClick();
        // the drawer slides open frame by frame (nothing draws here to run the frames)
        DrawerLayout drawer = find(map.getWindow().getDecorView(), DrawerLayout.class);
        // Up to 60 steps of 16 ms, about one second. Each step runs the main looper and then
        // computeScroll to move the drawer's scroller on, and the loop stops once the drawer is
        // open.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // If the drawer is still closed after 60 frames, the test fails here instead of tapping a
        // hidden menu.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Fires the Messages menu item as a tap would, through the navigation view's listener.
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_syledor, 0);
        settle();
        return form(map);
    }

    /** Opens the drawer's Messages and taps the first conversation. */
    public static SyledorInfoFragment openConversation(MapActivity map) {
        SyledorListFragment list = (SyledorListFragment) openMessages(map);
        waitFor("the conversation list", () -> list.syledorConversationRecyclerView.getAdapter().getItemCount() == 1);
        ((ConversationListItemViewHolder) row(list.syledorConversationRecyclerView, 0)).itemLayout.performClick();
        settle();
        return (SyledorInfoFragment) form(map);
    }

    /** Taps an item of the latest android.widget.PopupMenu through its listener. */
    static void popupMenuItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A disabled item fails the test; otherwise the direct listener call below would run even
        // where a user could not tap.
        assertTrue(popup.getMenu().findItem(itemId).isEnabled());
        // Calls the click listener directly; the popup's window itself is not touched.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    /** The positive button of the latest dialog. */
    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the confirmed action start before the caller polls for its result.
        settle();
    }

    /** Lays the list out and returns the holder of a row. */
    static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        // An exact 1000×2000 px measure and layout make the RecyclerView bind its visible rows.
        // Without a layout, findViewHolderForAdapterPosition finds no holder, and a row below 2000
        // px still returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** Taps the action button of a menu form's header. */
    static void clickAction(Fragment form) {
        // The header is a child fragment in the form_header_fragment container; its action button
        // differs by form (next, send, delete).
        form.getChildFragmentManager().findFragmentById(R.id.form_header_fragment).getView()
                .findViewById(R.id.action_button).performClick();
        settle();
    }

    /** Taps an item of the popup menu shown last (its list is a window of its own). */
    static void popupItem(int itemId) {
        // The menu of the reply button's popup is a ListView inside the latest popup window, so it
        // is found by walking that window's views.
        ListView items = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // The row view comes from the adapter and the menu item id is passed as the row
                // id. An absent id ends in the AssertionError below.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, itemId);
                settle();
                return;
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    /**
     * Depth-first, in pre-order: the view itself is checked before its children, and the first
     * match wins. Null means no view of that type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small PNG as the gallery would hand it over. */
    static File photo() throws IOException {
        // The same cache file is written on every call, so a later call replaces the earlier
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tracks.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static JsonArray get(String token, String path) {
        try {
            // GET is sent without a body. The IOException is wrapped so this can run inside
            // waitFor's lambdas, which cannot throw checked exceptions.
            return JsonParser.parseString(call(token, "GET", path, null)).getAsJsonArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static Fragment form(MapActivity map) {
        // The form currently shown inside the map's active menu fragment.
        return map.activeMenuFragment.getFormFragment();
    }

    static String token(String user, String password) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + "mlogin")
                .post(RequestBody.create("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", JSON)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            // The session token is read from the X-Auth-Token response header; the result is null
            // if the server sends none.
            return response.header("X-Auth-Token");
        }
    }

    static String call(String token, String verb, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(verb, json == null ? null : RequestBody.create(json, JSON));
        // Signup is called with a null token, so the header is added only when there is one.
        if (token != null) {
            request.header("X-Auth-Token", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is returned whatever the status code, so a failed call shows up only in the
            // later assertions.
            return response.body().string();
        }
    }

    /** A conversation the given user starts with the demo user (as another device would). */
    static JsonObject startConversation(String token, String subject, String text) throws IOException {
        return send(token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", "{\"contacts\":[1],\"subject\":\"" + subject + "\",\"text\":\"" + text + "\"}").build());
    }

    /** One with a photo, to the given user. */
    static JsonObject startConversationWithPhoto(String token, String subject, String text, long to) throws IOException {
        return send(token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", "{\"contacts\":[" + to + "],\"subject\":\"" + subject + "\",\"text\":\"" + text + "\"}")
                .addFormDataPart("file", "ladder.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png"))).build());
    }

    static JsonObject send(String token, RequestBody body) throws IOException {
        // Both start helpers post here. The response is parsed as the new conversation, whose "id"
        // the tests read.
        Request request = new Request.Builder().url(server.baseUrl() + "mconversation/create")
                .header("X-Auth-Token", token).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
