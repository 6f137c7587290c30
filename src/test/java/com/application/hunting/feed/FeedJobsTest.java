/*
 * Drives the app's feed and social screens end to end under Robolectric against a local HTTP
 * server. Helpers act as other hunters through OkHttp (signing up, logging in, posting, following,
 * liking) to set up data, then openFeed logs the demo user in from the launcher and builds the
 * feed activity from the intent that login started. Tests find views by walking the shown view
 * tree, click or touch them, settle the main looper, and poll with waitFor until the server's JSON
 * or the screen shows the result. Each activity a test starts is recorded in a shared static list,
 * which the @After method tears down, and FileProvider's cached roots are cleared there too.
 */
package com.application.hunting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.translation.Language;
import app.selection.SelectionAdapter;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.fragments.feed.FeedProfileViewHolder;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.testing.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Feed and social jobs (F1–F21), from the launcher through the feed home screen. */
public class FeedJobsTest extends AppTest {
    /**
     * A single client serves every helper; calls run synchronously on the test thread, so a test
     * waits for each reply before it goes on.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Media type for every JSON body made by json() and for the empty body api() puts on a
     * bodiless non-GET call.
     */
    static final MediaType JSON = MediaType.get("application/json");

    // ---- the server, as other users and as a plain HTTP client ----

    /** Calls the server stand-in as the holder of the token; returns the JSON reply (or null). */
    static JsonElement api(String method, String path, String token, RequestBody body) {
        // OkHttp refuses a null body for methods that require one, such as POST, and refuses any
        // body on GET. So a non-GET call with no body gets an empty JSON body, while GET keeps
        // null.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null && !method.equals("GET") ? RequestBody.create("", JSON) : body);
        // The signup in hunter() passes null here, so the header is left off for calls made before
        // any login.
        if (token != null) {
            request.header("X-Auth-Token", token);
        }
        // try-with-resources closes the response, which releases its connection even when the
        // status check below throws.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is read before the status check so an error reply's text can go into the
            // failure message.
            String text = response.body().string();
            if (!response.isSuccessful()) {
                // Any non-2xx status fails the test at once; a missing post would read like "GET
                // mfeed/5 -> 404" followed by the reply body.
                throw new AssertionError(method + " " + path + " -> " + response.code() + " " + text);
            }
            // An empty reply gives null, so callers that chain getAsJsonObject() on the result
            // rely on that endpoint answering with JSON.
            return text.isEmpty() ? null : JsonParser.parseString(text);
        } catch (IOException e) {
            // Wrapping the IOException lets helpers and tests call api() without declaring checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    static RequestBody json(String json) {
        return RequestBody.create(json, JSON);
    }

    /** Logs in over HTTP; returns the session token. */
    public static String token(String user, String password) {
        // Logs in through the same endpoint the app uses, with the credentials as a JSON body.
        Request request = new Request.Builder().url(server.baseUrl() + "mlogin")
                .post(json("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        try (Response response = HTTP.newCall(request).execute()) {
            // The token is read from the X-Auth-Token response header, not the body. The status is
            // not checked here; if the header is absent the result is null.
            return response.header("X-Auth-Token");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up another hunter; returns their token. */
    static String hunter(String email, String first, String last) {
        // Every hunter signs up with the password "pw" and English as language; the token() call
        // below depends on that shared password.
        api("POST", "msignup", null, json("{\"email\":\"" + email + "\",\"password\":\"pw\",\"firstName\":\""
                + first + "\",\"lastName\":\"" + last + "\",\"lang\":\"en\"}"));
        // Signup returns no token the helper uses, so a separate login follows.
        return token(email, "pw");
    }

    static long idOf(String token) {
        // One GET of the token holder's own profile per call; nothing is cached, so helpers that
        // call idOf in a loop or inside waitFor repeat the request each time.
        return api("GET", "mfeed/profile", token, null).getAsJsonObject().get("id").getAsLong();
    }

    /** A post created over HTTP; teamId 0 shares it with followers only. */
    public static long post(String token, String description, long teamId) {
        // For teamId 3 the part reads {"description":"...","teamId":3}; for teamId 0 the teamId
        // key is left out entirely.
        String feed = "{\"description\":\"" + description + "\"" + (teamId != 0 ? ",\"teamId\":" + teamId : "") + "}";
        // The post goes as a multipart form with the JSON in a part named "feed" and no filename;
        // no image part is added, so these posts are text only.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("feed", null, json(feed)).build();
        // The reply of mfeed/create must be a JSON object carrying the new post's id, which tests
        // pass to feedPost or the like endpoint.
        return api("POST", "mfeed/create", token, body).getAsJsonObject().get("id").getAsLong();
    }

    static JsonObject feedPost(String token, long id) {
        // The post as the token holder sees it; tests read isLiked, comments and description from
        // this reply.
        return api("GET", "mfeed/" + id, token, null).getAsJsonObject();
    }

    /** The post of the list with this description, or null. */
    static JsonObject stored(JsonArray posts, String description) {
        // A linear scan of the list in server order: with two posts of the same description the
        // first one listed is returned.
        for (JsonElement p : posts) {
            if (description.equals(p.getAsJsonObject().get("description").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray myPosts(String token) {
        // Costs two requests, since the user's id is fetched first through idOf.
        return api("GET", "mfeed/personallist/" + idOf(token), token, null).getAsJsonArray();
    }

    // ---- the app ----

    /** Logs in from the launcher and starts the feed home screen the login started. */
    static FeedActivity openFeed() {
        // logIn comes from AppTest. The login activity is not a controller, so leaveScreens only
        // unregisters it from the event bus when it is registered.
        LoginActivity login = logIn(USER, PASSWORD);
        started.add(login);
        // The login starts the feed activity asynchronously, so the test polls until an intent
        // appears.
        waitFor("the feed to start", () -> nextStarted(login) != null);
        Intent intent = nextStarted(login);
        assertEquals(FeedActivity.class.getName(), intent.getComponent().getClassName());
        // The feed activity is built from the login's own intent, keeping its extras; track
        // records the controller so leaveScreens pauses, stops and destroys it.
        FeedActivity feed = track(Robolectric.buildActivity(FeedActivity.class, intent)).setup().get();
        // Lets work posted during setup, such as the first feed load, run before the test looks at
        // the screen.
        settle();
        return feed;
    }

    /**
     * Shared by every test of the class: it holds activity controllers and plain subscriber
     * objects, is filled by openFeed and track, and is emptied only in leaveScreens.
     */
    static final java.util.List<Object> started = new java.util.ArrayList<>();

    static <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        // The controller is returned unchanged so the call chains, as in
        // track(Robolectric.buildActivity(...)).setup().
        started.add(controller);
        return controller;
    }

    /**
     * The app keeps the bus and FileProvider's roots in statics, which outlive a test's
     * Application: the activities a test started leave the bus, and the roots are read anew.
     */
    @org.junit.After
    public void leaveScreens() throws Exception {
        // Controllers are driven through pause, stop and destroy; any other entry is unregistered
        // from the default EventBus, but only after checking that it is registered.
        for (Object o : started) {
            // A RuntimeException from one entry, for example a controller the test already
            // destroyed, is swallowed so every later entry is still torn down.
            try {
                if (o instanceof ActivityController) {
                    ((ActivityController<?>) o).pause().stop().destroy();
                } else if (de.greenrobot.event.EventBus.getDefault().isRegistered(o)) {
                    de.greenrobot.event.EventBus.getDefault().unregister(o);
                }
            } catch (RuntimeException e) {
                // already gone
            }
        }
        // Emptied after the loop so the next test starts with no leftovers from this one.
        started.clear();
        dropBusSubscribers();
        // FileProvider keeps its parsed path roots in the static map sCache. Clearing it makes the
        // next test's FileProvider read its roots anew from that test's Application and
        // directories.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is not public, so access must be forced; get(null) reads the static value.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    static View root(android.app.Activity activity) {
        // The decor view covers the whole activity window, including the toolbar, but dialogs have
        // their own windows, so tests search those through dialog.getWindow().getDecorView().
        return activity.getWindow().getDecorView();
    }

    /** The first shown view under root matching the test. */
    static View find(View root, Predicate<View> test) {
        // isShown is false when the view or any ancestor is not visible or the view is not
        // attached to a window, so whole hidden subtrees are skipped and never returned.
        if (root == null || !root.isShown()) {
            return null;
        }
        // Pre-order depth-first: a node is tested before its children, so a matching ViewGroup is
        // returned ahead of any matching child.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are visited in index order and the first non-null result ends the search.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View text(View root, String text) {
        // A case-sensitive substring match: "Moose seen" matches a TextView showing "Moose seen at
        // the north stand". Buttons and edit texts count too, since they extend TextView.
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** Waits until the screen shows the text; returns the view showing it. */
    static View waitForText(android.app.Activity activity, String text) {
        // Searches the activity's whole window via root().
        return waitForText(root(activity), text);
    }

    static View waitForText(View root, String text) {
        try {
            // waitFor comes from AppTest; its AssertionError on timeout is caught so the message
            // can be extended with what the screen did show.
            waitFor("'" + text + "' on screen", () -> text(root, text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            // The predicate collects each non-empty shown text and always returns false, so find
            // walks the whole shown tree rather than stopping at a match.
            find(root, v -> {
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                    shown.append(" | ").append(((TextView) v).getText());
                }
                return false;
            });
            // The message then lists what was on screen, for example "... ; shown: | Demo Hunter |
            // Posts".
            throw new AssertionError(e.getMessage() + "; shown:" + shown);
        }
        // Searched again because waitFor returns nothing; this is the view that satisfied the
        // wait.
        return text(root, text);
    }

    /** Scrolls the list, row by row, until it shows the text. */
    static View scrollToText(RecyclerView list, String text) {
        // Stops as soon as the text is shown or after every adapter position has been scrolled to
        // once. Each settle lets the list lay out, so rows bound at the new position become
        // children that text() can search.
        for (int i = 0; i < list.getAdapter().getItemCount() && text(list, text) == null; i++) {
            list.scrollToPosition(i);
            settle();
        }
        // If the text never showed, this wait fails with the list's shown texts in its message.
        return waitForText(list, text);
    }

    /** The list row (a RecyclerView child) that holds the view. */
    static View rowOf(View view) {
        View row = view;
        // Climbs to the direct child of the nearest RecyclerView, so for nested lists the
        // innermost list's row is returned. The view must lie inside a RecyclerView for the loop
        // to end at a row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static RecyclerView listOf(View view) {
        // The RecyclerView that directly holds the view's row.
        return (RecyclerView) rowOf(view).getParent();
    }

    /** The row after the given one in its list (a post's footer follows its body). */
    static View nextRow(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        // Works on laid-out children, not adapter positions; when the next row is not laid out,
        // getChildAt returns null.
        return list.getChildAt(list.indexOfChild(row) + 1);
    }

    /** The row whose view has the id, after the row that shows the text. */
    static View rowWith(View textRow, int id) {
        RecyclerView list = (RecyclerView) textRow.getParent();
        // The scan starts at the text row itself, so a row that holds both the text and the id is
        // returned as is; only rows already laid out are searched.
        for (int i = list.indexOfChild(textRow); i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        // The id appears in the message as a raw integer resource value.
        throw new AssertionError("no row with " + id);
    }

    static void click(View view) {
        assertNotNull(view);
        // performClick runs the click listener whether or not the view is enabled, so this
        // assertion keeps a test from pressing a button a user could not press.
        assertTrue("clicking " + view + " (enabled)", view.isEnabled());
        view.performClick();
        // Lets the work the click posted, such as fragment transactions and network callbacks, run
        // before the test checks the result.
        settle();
    }

    /** A single tap, confirmed once the double-tap time has passed (for gesture listeners). */
    static void tap(View view) {
        assertTrue(view.isEnabled());
        // Real touch events reach gesture detectors, which performClick bypasses. Both events fall
        // at (5, 5) inside the view, with the up 50 ms after the down.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling 500 ms passes the platform's default 300 ms double-tap timeout, so a
        // GestureDetector's delayed single-tap confirmation fires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        settle();
    }

    /** Picks the item of the popup menu the app showed last. */
    static void pickPopupItem(int itemId) {
        // Robolectric's shadow keeps the popup menu shown last; the null assertion fails the test
        // if the preceding click opened no popup.
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("a popup menu", popup);
        // The item must be visible, as a user can only pick items the popup shows.
        assertTrue(popup.getMenu().findItem(itemId).isVisible());
        popup.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** Answers the dialog shown last with its positive button. */
    static void confirmDialog() {
        // The dialog shown last in any window, which is the confirmation the previous step opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static FeedFragment page(FeedActivity feed, FeedActivity.FeedNavigationTabs tab) {
        // The feed page of the tab, cast to FeedFragment; used for the news and My posts tabs.
        return (FeedFragment) feed.getPageFragment(tab);
    }


    /** A table of the server stand-in's store (package-private there), for what no GET lists. */
    @SuppressWarnings("unchecked")
    static java.util.Map<Long, JsonObject> serverTable(String name) {
        try {
            // getDeclaredMethod finds only methods declared on the server's own class, not
            // inherited ones; setAccessible lets the test call store() even though it is not
            // public.
            java.lang.reflect.Method store = server.getClass().getDeclaredMethod("store");
            store.setAccessible(true);
            Object s = store.invoke(server);
            // The same lookup is repeated on the store's class for table(String), which takes the
            // table's name, such as "abuseReports".
            java.lang.reflect.Method table = s.getClass().getDeclaredMethod("table", String.class);
            table.setAccessible(true);
            return (java.util.Map<Long, JsonObject>) table.invoke(s, name);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a renamed method, becomes a test failure that names
            // the cause.
            throw new AssertionError(e);
        }
    }

    /** A small JPEG in the app's cache dir, as a camera or gallery app would hand it over. */
    static java.io.File jpeg(java.io.File file) {
        // FileOutputStream truncates an existing file, so a path the app already created is
        // overwritten; the parent directory must exist.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A blank 40 by 30 bitmap at JPEG quality 90 gives a small real image the app can
            // decode.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The same file is returned so the call can be used inline, as in jpeg(new File(dir,
        // "picked.jpg")).
        return file;
    }

    /** A camera app on the device (Robolectric has none): what resolves ACTION_IMAGE_CAPTURE. */
    static void installCamera() {
        // Robolectric's package manager resolves no activity for the capture action until one is
        // registered.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        // From now on, queries for ACTION_IMAGE_CAPTURE resolve to this entry, so code that looks
        // for a camera before launching one goes ahead; the launch itself is only recorded.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    /** The activity the given one started for a result last; fails if none. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(android.app.Activity activity) {
        // The shadow hands out started-for-result intents in order, so each call returns the next
        // one not yet taken, with its request code.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("an activity started for a result", started);
        return started;
    }

    /** The profile header row of the page (own or another hunter's). */
    static FeedProfileViewHolder profileHeader(FeedFragment page) {
        // The profile header is bound asynchronously, so the test waits for its full-name view
        // before looking it up.
        waitFor("the profile header", () -> find(page.getView(), v -> v.getId() == R.id.feedProfileFullname) != null);
        View name = find(page.getView(), v -> v.getId() == R.id.feedProfileFullname);
        // Maps the name view back to its row and asks its list for the row's view holder; the cast
        // needs that row to be bound by FeedProfileViewHolder.
        return (FeedProfileViewHolder) listOf(name).getChildViewHolder(rowOf(name));
    }

    /** Picks an item of the profile menu the header built last. */
    static void pickProfileItem(FeedProfileViewHolder header, int itemId) {
        // headerState is the profile menu the header built; the item must be enabled before it is
        // picked.
        assertTrue(header.headerAdapter.headerState.findItem(itemId).isEnabled());
        // Runs the item's action as a tap on it would, without a popup on screen.
        header.headerAdapter.headerState.performIdentifierAction(itemId, 0);
        settle();
    }

    static FeedFragment myPostsPage(FeedActivity feed) {
        // click() asserts the tab is enabled; the page fragment may only exist after the pager
        // switches, hence the wait.
        click(feed.binding.myPostsTab);
        waitFor("the My posts page", () -> page(feed, FeedActivity.FeedNavigationTabs.MY_POSTS) != null);
        return page(feed, FeedActivity.FeedNavigationTabs.MY_POSTS);
    }

    /** The post menu (edit, delete or report) of the post showing the text. */
    static void openPostMenu(FeedActivity feed, String text) {
        // The per-post menu for edit, delete or report opens from the button whose id is
        // feedEntryDeleteButton.
        click(postRow(feed, text).findViewById(R.id.feedEntryDeleteButton));
    }

    /** The body row of a post (below its header row, which names a linked report or event), scrolled to. */
    static View bodyRow(FeedActivity feed, String headerText) {
        // The header row shows the linked report's or event's title, and the body follows it at
        // the next adapter position, for example header 4, body 5.
        View header = postRow(feed, headerText);
        RecyclerView list = listOf(header);
        int body = list.getChildAdapterPosition(header) + 1;
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the body is
        // scrolled into view and the layout settled first.
        list.scrollToPosition(body);
        settle();
        return list.findViewHolderForAdapterPosition(body).itemView;
    }

    /** The row of the news feed that shows the post's text, scrolled to. */
    static View postRow(FeedActivity feed, String text) {
        FeedFragment news = page(feed, FeedActivity.FeedNavigationTabs.NEWSFEED);
        // Scrolling before the first load finishes would walk an empty adapter, so the test waits
        // for the adapter's dataLoaded flag.
        waitFor("the news feed", () -> news.feedAdapter != null && news.feedAdapter.dataLoaded);
        return rowOf(scrollToText(news.recyclerView.m, text));
    }

    /** Anna, a hunter the demo user follows (she allowed it); returns her token. */
    static String followedHunter(String email, String first) {
        // The other hunter's last name is always "Berg", so the hunter shows as the first name
        // followed by "Berg".
        String other = hunter(email, first, "Berg");
        String me = token(USER, PASSWORD);
        // Order matters: the demo user asks to follow first, and only then can the other hunter
        // allow that request.
        api("POST", "mfeed/following/follow/" + idOf(other), me, null);
        // The allow call is made with the other hunter's token on the demo user's id.
        api("POST", "mfeed/followers/allow/" + idOf(me), other, null);
        return other;
    }

    // ---- jobs ----

    /** F1: the news feed shows the posts of the team and of followed hunters. */
    @Test
    public void newsFeedShowsTeamPosts() {
        String me = token(USER, PASSWORD);
        // teamId 1 shares the post with team 1, the demo user's team, so it shows in the news
        // feed.
        post(me, "Moose seen at the north stand", 1);
        FeedActivity feed = openFeed();
        View row = rowOf(waitForText(feed, "Moose seen at the north stand"));
        // The text is looked up within the row that holds it.
        assertTrue(text(row, "Moose seen") != null);
        // Issue 19 item 3: with no team selected the team page's dog list is empty, not a red banner over the feed
        settle();
        // Searches the whole window, so the error text must be absent from every page the feed
        // shows at once.
        assertTrue(text(root(feed), feed.getString(R.string.error_set_team_message)) == null);
    }

    /** F3: the My posts tab shows the own profile header and the own posts. */
    @Test
    public void myPostsTabShowsOwnProfile() {
        post(token(USER, PASSWORD), "My own morning post", 1);
        FeedActivity feed = openFeed();
        FeedFragment mine = myPostsPage(feed);
        // Switching tabs marks the My posts tab selected, not only the pager's page.
        assertTrue(feed.binding.myPostsTab.isSelected());
        waitForText(mine.getView(), "Demo Hunter");
        // Issue 19 item 4: no stray "Deny" button on the header (denying is the menu's item)
        View header = profileHeader(mine).itemView;
        // The header's texts must hold no "Deny" anywhere.
        assertTrue(text(header, "Deny") == null);
        // Issue 26 item 2: the counts have their labels
        assertEquals("Followers", ((TextView) header.findViewById(R.id.feedProfileFollowersText)).getText().toString());
        assertEquals("Following", ((TextView) header.findViewById(R.id.feedProfileFollowingText)).getText().toString());
        assertEquals("Posts", ((TextView) header.findViewById(R.id.feedProfileFeedsText)).getText().toString());
        // The own post follows the header further down the list, so it may need scrolling.
        scrollToText(mine.recyclerView.m, "My own morning post");
    }

    /** F7 on the My posts page (issue 26 item 1): a deleted own post leaves the page too. */
    @Test
    public void postIsDeletedOnMyPosts() {
        String me = token(USER, PASSWORD);
        post(me, "Old fence down by the creek", 1);
        FeedFragment mine = myPostsPage(openFeed());
        // The post menu button sits in the row that shows the own post's description on the My
        // posts page.
        click(rowOf(scrollToText(mine.recyclerView.m, "Old fence down by the creek")).findViewById(R.id.feedEntryDeleteButton));
        pickPopupItem(R.id.deleteFeedEntryItem);
        confirmDialog();
        // The server is checked first; the page then drops the post once the app has handled the
        // deletion.
        waitFor("the post gone", () -> stored(myPosts(me), "Old fence down by the creek") == null);
        // Asserts on the My posts page's own view, not the whole window, since another page may
        // still show the text.
        waitFor("the post off the page", () -> text(mine.getView(), "Old fence down by the creek") == null);
    }

    /** Issue 26 item 1: a language picked from the own profile's menu is kept, its dialog closes and the screen is rebuilt. */
    @Test
    public void languageFromTheProfileMenu() {
        FeedActivity feed = openFeed();
        FeedFragment mine = myPostsPage(feed);
        FeedProfileViewHolder header = profileHeader(mine);
        click(header.optionsImageView);
        pickProfileItem(header, R.id.action_language);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                mine.getChildFragmentManager().findFragmentByTag(FeedFragment.LANGUAGE_TAG);
        RecyclerView list = dialog.getDialog().findViewById(R.id.languages_recycler_view);
        // The language dialog's adapter holds Language objects; the loop finds the row whose code
        // is "da", ignoring case.
        java.util.List<?> languages = ((SelectionAdapter) list.getAdapter()).objects;
        int row = 0;
        // If no "da" entry exists, the loop runs past the end and get() throws
        // IndexOutOfBoundsException.
        while (!"da".equalsIgnoreCase(((Language) languages.get(row)).getCode())) {
            row++;
        }
        // The row must be laid out, since findViewHolderForAdapterPosition returns null for rows
        // that are not.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor("the language stored", () -> "da".equals(AppPreferences.getAppLanguage()));
        settle();
        // The choice is stored locally first (waited for above), then on the server's profile of
        // the demo user.
        assertEquals("da", server.profile(USER).get("language").getAsString());
        assertTrue("the language dialog closed", !dialog.isAdded());
        // Rebuilding the screen replaces the page, so the old fragment is no longer added.
        assertTrue("the page rebuilt", !mine.isAdded());
    }

    /** F4: tapping the creator of a followed hunter's post opens that hunter's profile. */
    @Test
    public void creatorTapOpensHuntersProfile() {
        String anna = followedHunter("anna@example.com", "Anna");
        // teamId 0 shares the post with followers only, so the demo user sees it only through the
        // follow set up above.
        post(anna, "Anna's first hunt", 0);
        FeedActivity feed = openFeed();
        View row = rowOf(waitForText(feed, "Anna's first hunt"));
        RecyclerView list = (RecyclerView) row.getParent();
        // A post's header row comes right before its body row, so index minus one picks the header
        // with the profile picture.
        View header = list.getChildAt(list.indexOfChild(row) - 1);
        click(header.findViewById(R.id.feedEntryHeaderProfilePicture));
        waitFor("Anna's profile", () -> feed.getTopFragment() instanceof FeedFragment
                && ((FeedFragment) feed.getTopFragment()).isOtherUserProfile());
        // The opened page must be another user's profile, and it must be the followed hunter's.
        assertEquals("Anna Berg", ((FeedFragment) feed.getTopFragment()).getProfileUser().fullName());
        waitForText(feed, "Anna Berg");
        // Another hunter's profile shows no "Deny" either.
        assertTrue(text(profileHeader((FeedFragment) feed.getTopFragment()).itemView, "Deny") == null);
    }

    /** F5: a text post written through the post flow reaches the server and the own posts. */
    @Test
    public void textPostIsPublished() {
        FeedActivity feed = openFeed();
        click(feed.binding.postButton);
        click(feed.findViewById(R.id.feedTextButton));
        // The post button opens a chooser; the text button starts PostFeedActivity, whose intent
        // is taken here.
        Intent next = nextStarted(feed);
        assertEquals(PostFeedActivity.class.getName(), next.getComponent().getClassName());
        // The text flow's "action" extra must be 999; the gallery flow below expects 997.
        assertEquals(999, next.getIntExtra("action", 0));
        PostFeedActivity postActivity = track(Robolectric.buildActivity(PostFeedActivity.class, next)).setup().get();
        settle();
        PostFeedFragment form = (PostFeedFragment) postActivity.getSupportFragmentManager()
                .findFragmentByTag(PostFeedFragment.class.getName());
        assertNotNull(form);
        ((TextView) form.getView().findViewById(R.id.post_description)).setText("Text only post");
        // The menu action moves from the form to the receivers screen rather than sending.
        shadowOf(postActivity).clickMenuItem(R.id.postFeedAction);
        settle();
        PostReceiversFragment receivers = (PostReceiversFragment) postActivity.getSupportFragmentManager()
                .findFragmentByTag(PostReceiversFragment.class.getName());
        assertNotNull(receivers);
        // The send button is pressed only after the team spinner has items, since the receivers
        // come from the server.
        waitFor("the receiving teams", () -> receivers.teamSpinner.getCount() > 0);
        click(receivers.sendButton);
        // The own posts list is polled; a new token is made on each poll because waitFor runs the
        // lambda repeatedly.
        waitFor("the post stored", () -> stored(myPosts(token(USER, PASSWORD)), "Text only post") != null);
    }

    /** F8: the like button likes the post on the server and the post shows it. */
    @Test
    public void likeButtonLikesPost() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Likeable post", 1);
        FeedActivity feed = openFeed();
        View row = rowOf(waitForText(feed, "Likeable post"));
        click(row.findViewById(R.id.feedEntryLikeButton));
        // isLiked is read from the post as the demo user sees it.
        waitFor("the like stored", () -> feedPost(me, id).get("isLiked").getAsBoolean());
        // After the like, the demo user's name appears, since the post is the user's own.
        waitForText(feed, "Demo Hunter");
    }

    /** F9: the likers label opens the list of hunters who liked the post. */
    @Test
    public void likersLabelListsLikers() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Popular post", 1);
        // Liking over HTTP first makes sure the likers label has someone to list when the feed
        // opens.
        api("POST", "mfeed/like/" + id, me, null);
        FeedActivity feed = openFeed();
        View row = rowOf(waitForText(feed, "Popular post"));
        click(row.findViewById(R.id.feedEntryLikersText));
        Fragment dialog = feed.getSupportFragmentManager()
                .findFragmentByTag("com.application.hunting.dialogs.SimpleFragmentDialog:Likers");
        assertNotNull(dialog);
        // The dialog draws in its own window, so the search runs over that window's decor view.
        waitFor("the likers list", () -> text(((androidx.fragment.app.DialogFragment) dialog).getDialog()
                .getWindow().getDecorView(), "Demo Hunter") != null);
    }

    /** F10: a comment written under a post is stored and shown. */
    @Test
    public void commentIsPosted() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Post to comment", 1);
        FeedActivity feed = openFeed();
        View row = rowOf(waitForText(feed, "Post to comment"));
        // The comment field and button live in the post's footer row, found by scanning forward
        // from the body row.
        View footer = rowWith(row, R.id.comment_button);
        ((TextView) footer.findViewById(R.id.comment_edit_text)).setText("Nice one");
        click(footer.findViewById(R.id.comment_button));
        // Exactly one comment must be stored; a double send would leave two.
        waitFor("the comment stored", () -> feedPost(me, id).getAsJsonArray("comments").size() == 1);
        waitForText(feed, "Nice one");
    }

    /** F18: the own hunter description is edited on the profile header. */
    @Test
    public void hunterDescriptionIsEdited() {
        FeedActivity feed = openFeed();
        // the team page beside it lists the members (Demo Hunter too): the name is looked up on My posts
        View header = profileHeader(myPostsPage(feed)).itemView;
        // The edit button shows the description field and the accept button on the same header.
        click(header.findViewById(R.id.editDescriptionImageButton));
        ((TextView) header.findViewById(R.id.feedProfileDescriptionEditText)).setText("Moose caller, Jämtland");
        click(header.findViewById(R.id.acceptEditedDescriptionImageButton));
        // Read back from the profile endpoint, where the description is kept as hunterDescription.
        waitFor("the description stored", () -> "Moose caller, Jämtland".equals(
                api("GET", "mfeed/profile", token(USER, PASSWORD), null).getAsJsonObject().get("hunterDescription").getAsString()));
        // Issue 26 item 2: shown as written, not recased like the posts label
        waitForText(feed, "Moose caller, Jämtland");
    }

    /** F21: the home screen's tabs switch pages (the team page needs a paid team) and the map button opens the map. */
    @Test
    public void homeNavigation() {
        FeedActivity feed = openFeed();
        click(feed.binding.teamTab);
        // With a BASIC team the team tab only shows this warning dialog.
        assertNotNull("no paid team: the team tab explains", feed.getSupportFragmentManager()
                .findFragmentByTag("com.application.hunting.dialogs.SimpleDialog:NoTeamWarning"));
        // The pager stays on the news page when the team page is refused.
        assertEquals(FeedActivity.FeedNavigationTabs.NEWSFEED.ordinal(), feed.binding.viewPager.getCurrentItem());
        click(feed.binding.myPostsTab);
        assertEquals(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal(), feed.binding.viewPager.getCurrentItem());
        click(feed.binding.newsfeedTab);
        assertEquals(FeedActivity.FeedNavigationTabs.NEWSFEED.ordinal(), feed.binding.viewPager.getCurrentItem());
        click(feed.findViewById(R.id.feedMapButton));
        // The map button starts MapActivity, recorded rather than run by Robolectric.
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());

        // A second login with a PREMIUM team shows the team page; finally puts the tier back to
        // BASIC even when an assertion fails, since later steps and tests expect BASIC.
        server.setTeamTier(1, "PREMIUM");
        try {
            // A fresh feed activity is opened so it reads the new tier from the server.
            FeedActivity paid = openFeed();
            click(paid.binding.teamTab);
            assertEquals(FeedActivity.FeedNavigationTabs.TEAM.ordinal(), paid.binding.viewPager.getCurrentItem());
            assertTrue(paid.binding.teamTab.isSelected());
        } finally {
            server.setTeamTier(1, "BASIC");
        }
    }

    /** F2: a single post opened by its id is fetched and shown. */
    @Test
    public void singlePostIsShown() {
        long id = post(token(USER, PASSWORD), "The one post", 1);
        FeedActivity feed = openFeed();
        FeedFragment single = FeedFragment.newInstance();
        // The post id goes in the fragment's arguments under singlePostIdArg before it is shown.
        single.ensureArguments().putLong("singlePostIdArg", id);
        // The tag holds the post id, so single posts of different ids get different tags.
        feed.showFragment(single, "com.application.hunting.feed.FeedFragment:post" + id, true);
        settle();
        waitForText(single.getView(), "The one post");
    }

    /** F5: a gallery photo is cropped (kept when the screen is recreated) and posted with its image (real image decoding for the preview). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void galleryPhotoIsPosted() {
        FeedActivity feed = openFeed();
        click(feed.binding.postButton);
        click(feed.findViewById(R.id.feedGalleryButton));
        Intent next = nextStarted(feed);
        // The gallery flow's "action" extra must be 997.
        assertEquals(997, next.getIntExtra("action", 0));
        // Setup runs the activity through onResume, at which point it asks for a picture.
        ActivityController<PostFeedActivity> controller = track(Robolectric.buildActivity(PostFeedActivity.class, next)).setup();
        PostFeedActivity postActivity = controller.get();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = startedForResult(postActivity);
        // The picture is asked for with ACTION_GET_CONTENT; the test then answers with a file URI.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        java.io.File picked = jpeg(new java.io.File(postActivity.getCacheDir(), "picked.jpg"));
        // Paused first so the result arrives as it would when returning from another app.
        controller.pause();
        shadowOf(postActivity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        // The picked photo leads straight to a crop request; its request code must be 6709.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = startedForResult(postActivity);
        assertEquals(6709, crop.requestCode);
        android.net.Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The crop's output URI is where the app expects the cropped file, so a JPEG is written
        // there before answering.
        jpeg(new java.io.File(output.getPath()));
        shadowOf(postActivity).receiveResult(crop.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output));
        // Resuming delivers the flow back to the screen showing the cropped photo.
        controller.resume();
        settle();
        // Turned while the photo is shown: the new screen goes on with the cropped photo
        postActivity = controller.recreate().get();
        settle();
        assertTrue(new java.io.File(output.getPath()).exists());
        // This menu action continues from the photo to the description form.
        shadowOf(postActivity).clickMenuItem(R.id.rotateContinueAction);
        settle();
        PostFeedFragment form = (PostFeedFragment) postActivity.getSupportFragmentManager()
                .findFragmentByTag(PostFeedFragment.class.getName());
        assertNotNull(form);
        ((TextView) form.getView().findViewById(R.id.post_description)).setText("Photo from the stand");
        shadowOf(postActivity).clickMenuItem(R.id.postFeedAction);
        settle();
        PostReceiversFragment receivers = (PostReceiversFragment) postActivity.getSupportFragmentManager()
                .findFragmentByTag(PostReceiversFragment.class.getName());
        waitFor("the receiving teams", () -> receivers.teamSpinner.getCount() > 0);
        click(receivers.sendButton);
        waitFor("the photo post stored", () -> stored(myPosts(token(USER, PASSWORD)), "Photo from the stand") != null);
        JsonObject post = stored(myPosts(token(USER, PASSWORD)), "Photo from the stand");
        // The stored post carries an image file name, so the photo was uploaded along with the
        // text.
        assertTrue(post.has("imageFilename"));
    }

    /** F6: an own post is edited through its menu. */
    @Test
    public void postIsEdited() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Before the edit", 1);
        FeedActivity feed = openFeed();
        openPostMenu(feed, "Before the edit");
        // Picking update replaces the top fragment of the feed activity with the post form.
        pickPopupItem(R.id.updateFeedEntryItem);
        PostFeedFragment form = (PostFeedFragment) feed.getTopFragment();
        ((TextView) form.getView().findViewById(R.id.post_description)).setText("After the edit");
        shadowOf(feed).clickMenuItem(R.id.postFeedAction);
        settle();
        // After the form's action the top fragment is the receivers screen, in the same activity.
        PostReceiversFragment receivers = (PostReceiversFragment) feed.getTopFragment();
        waitFor("the receiving teams", () -> receivers.teamSpinner.getCount() > 0);
        click(receivers.sendButton);
        // The edit keeps the post's id; only its description changes.
        waitFor("the edit stored", () -> "After the edit".equals(feedPost(me, id).get("description").getAsString()));
    }

    /** F7: an own post is deleted after a confirmation, on the server and on screen. */
    @Test
    public void postIsDeleted() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Post to delete", 1);
        FeedActivity feed = openFeed();
        openPostMenu(feed, "Post to delete");
        pickPopupItem(R.id.deleteFeedEntryItem);
        confirmDialog();
        waitFor("the post gone", () -> stored(myPosts(me), "Post to delete") == null);
        // The whole window is searched, so the post must leave every page shown.
        waitFor("the post off the screen", () -> text(root(feed), "Post to delete") == null);
    }

    /** F11: an own comment is edited, then deleted after a confirmation. */
    @Test
    public void commentIsEditedAndDeleted() {
        String me = token(USER, PASSWORD);
        long id = post(me, "Post with a comment", 1);
        // The comment is made over HTTP so the feed shows it as soon as it loads.
        api("POST", "mfeed/comment/create", me, json("{\"feedId\":" + id + ",\"text\":\"First comment\"}"));
        FeedActivity feed = openFeed();
        // The edit/delete button sits in the row showing the comment's text.
        click(rowOf(waitForText(feed, "First comment")).findViewById(R.id.feedEntryCommentUpdateOrDeleteButton));
        pickPopupItem(R.id.updateFeedCommentItem);
        // The comment edit form is looked up by its tag in the activity's fragment manager.
        Fragment edit = feed.getSupportFragmentManager().findFragmentByTag("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
        assertNotNull(edit);
        ((TextView) edit.getView().findViewById(R.id.feed_update_comment_input)).setText("Edited comment");
        shadowOf(feed).clickMenuItem(R.id.updateCommentAction);
        waitFor("the comment edit stored", () -> "Edited comment".equals(
                feedPost(me, id).getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString()));
        click(rowOf(waitForText(feed, "Edited comment")).findViewById(R.id.feedEntryCommentUpdateOrDeleteButton));
        pickPopupItem(R.id.deleteFeedCommentItem);
        confirmDialog();
        // After delete the post must have no comments left.
        waitFor("the comment gone", () -> feedPost(me, id).getAsJsonArray("comments").size() == 0);
    }

    /** F12: another hunter's post and the hunter are reported with a reason. */
    @Test
    public void postAndUserAreReported() {
        String bo = followedHunter("bo@example.com", "Bo");
        // teamId 0: the post is visible to followers only, which the demo user is.
        long id = post(bo, "Questionable post", 0);
        FeedActivity feed = openFeed();
        openPostMenu(feed, "Questionable post");
        pickPopupItem(R.id.reportFeedEntryItem);
        Fragment form = feed.getTopFragment();
        assertTrue(form instanceof com.application.hunting.feed.report.ReportFragment);
        RecyclerView reasons = form.getView().findViewById(R.id.reasons_recycler_view);
        // The first reason row is clicked; a click on a reason sends the report.
        click(reasons.getChildAt(0));
        // Reports are read from the server's abuseReports table, since no endpoint lists them; the
        // kind "feed" marks a post report.
        waitFor("the post report stored", () -> serverTable("abuseReports").values().stream()
                .anyMatch(r -> "feed".equals(r.get("kind").getAsString())));

        // Returns to the feed under the report form so the post row can be found again.
        feed.getSupportFragmentManager().popBackStackImmediate();
        settle();
        View row = rowOf(text(root(feed), "Questionable post"));
        RecyclerView list = (RecyclerView) row.getParent();
        // The header row before the post body holds the creator's picture, which opens that
        // hunter's profile.
        click(list.getChildAt(list.indexOfChild(row) - 1).findViewById(R.id.feedEntryHeaderProfilePicture));
        waitFor("Bo's profile", () -> feed.getTopFragment() instanceof FeedFragment);
        FeedProfileViewHolder header = profileHeader((FeedFragment) feed.getTopFragment());
        click(header.optionsImageView);
        pickProfileItem(header, R.id.action_report);
        Fragment userForm = feed.getTopFragment();
        assertTrue(userForm instanceof com.application.hunting.feed.report.ReportFragment);
        click(((RecyclerView) userForm.getView().findViewById(R.id.reasons_recycler_view)).getChildAt(0));
        // A second report, this time of kind "user", must be stored.
        waitFor("the user report stored", () -> serverTable("abuseReports").values().stream()
                .anyMatch(r -> "user".equals(r.get("kind").getAsString())));
    }

    /** F14, F15: a hunter found by name is followed from the result, then unfollowed after a confirmation. */
    @Test
    public void searchFollowAndUnfollow() {
        String cleo = hunter("cleo@example.com", "Cleopatra", "Stone");
        long cleoId = idOf(cleo);
        FeedActivity feed = openFeed();
        click(feed.findViewById(R.id.feedSearchButton));
        com.application.hunting.feed.search.SearchFragment search =
                (com.application.hunting.feed.search.SearchFragment) feed.getTopFragment();
        // Submitting the query with true runs the search at once.
        search.searchView.setQuery("Cleo", true);
        View name = waitForText(search.recyclerView, "Cleopatra Stone");
        click(rowOf(name).findViewById(R.id.statusForFollowingLayout));
        // A follow request stays NEW until the other hunter allows it.
        waitFor("the follow request stored", () -> "NEW".equals(
                api("GET", "mfeed/profile/" + cleoId, token(USER, PASSWORD), null).getAsJsonObject().get("followingState").getAsString()));
        // The other hunter allows the demo user over HTTP, turning the request into a follow.
        api("POST", "mfeed/followers/allow/" + idOf(token(USER, PASSWORD)), cleo, null);

        // Opening the profile from the result row gives a header that reflects the allowed follow.
        click(rowOf(waitForText(search.recyclerView, "Cleopatra Stone")).findViewById(R.id.onClickGoToUserProfile));
        waitFor("Cleopatra's profile", () -> feed.getTopFragment() instanceof FeedFragment);
        FeedProfileViewHolder header = profileHeader((FeedFragment) feed.getTopFragment());
        waitFor("the Following badge", () -> text(header.itemView, "Following") != null);
        click(header.statusLayout);
        // Tapping the Following badge asks for confirmation before unfollowing.
        confirmDialog();
        waitFor("the unfollow stored", () -> "UNFOLLOW".equals(
                api("GET", "mfeed/profile/" + cleoId, token(USER, PASSWORD), null).getAsJsonObject().get("followingState").getAsString()));
        // Issue 26 item 1: the open profile follows the new state
        waitFor("the Follow badge", () -> "Follow".equals(header.statusText.getText().toString()));
        // With the only follower gone, the open profile's follower count drops to "0".
        assertEquals("0", header.followersCountText.getText().toString());
    }

    /** F16: new follow requests show on the followers list; one is allowed (then followed back), one is blocked. */
    @Test
    public void followRequestsAreAllowedAndBlocked() {
        String me = token(USER, PASSWORD);
        // Auto approval is turned off so follow requests stay pending; finally turns it back on
        // even when an assertion fails.
        api("POST", "musers/update", me, json("{\"autoApproveFollowers\":false}"));
        try {
            String dan = hunter("dan@example.com", "Dan", "Field");
            String eve = hunter("eve@example.com", "Eve", "Field");
            // Two hunters ask to follow the demo user; both show as pending on the followers list.
            api("POST", "mfeed/following/follow/" + idOf(me), dan, null);
            api("POST", "mfeed/following/follow/" + idOf(me), eve, null);
            FeedActivity feed = openFeed();
            FeedProfileViewHolder header = profileHeader(myPostsPage(feed));
            click(header.followersLayout);
            Fragment followers = feed.getTopFragment();
            assertTrue(followers instanceof com.application.hunting.fragments.feed.FollowersFragment);
            // Allowing one follower leads the app to offer following that hunter back.
            click(rowOf(waitForText(followers.getView(), "Dan Field")).findViewById(R.id.allowFollowerIcon));
            waitFor("Dan allowed", () -> "FOLLOW".equals(followerState(me, dan)));
            waitFor("the follow-back proposal", () -> feed.getSupportFragmentManager()
                    .findFragmentByTag("com.application.hunting.dialogs.SimpleDialog:ProposalToFollow") != null);
            // Confirming the proposal sends a follow request back, which stays NEW since the other
            // hunter does not allow it.
            confirmDialog();
            waitFor("Dan followed back", () -> "NEW".equals(
                    api("GET", "mfeed/profile/" + idOf(dan), me, null).getAsJsonObject().get("followingState").getAsString()));
            click(rowOf(waitForText(followers.getView(), "Eve Field")).findViewById(R.id.blockFollowerIcon));
            // Blocking asks for confirmation first.
            confirmDialog();
            waitFor("Eve blocked", () -> "BLOCKED".equals(followerState(me, eve)));
        } finally {
            api("POST", "musers/update", me, json("{\"autoApproveFollowers\":true}"));
        }
    }

    /** How the other hunter follows the viewer, as the viewer's server sees it. */
    static String followerState(String viewer, String other) {
        // followerState is how the other hunter follows the viewer, read from the other hunter's
        // profile as the viewer gets it.
        return api("GET", "mfeed/profile/" + idOf(other), viewer, null).getAsJsonObject().get("followerState").getAsString();
    }

    /** F17: the following list shows whom the user follows and clears those no longer followed. */
    @Test
    public void followingListIsShownAndCleared() {
        String finn = followedHunter("finn@example.com", "Finn");
        // Following and then unfollowing puts the hunter on the list of those no longer followed.
        api("POST", "mfeed/following/unfollow/" + idOf(finn), token(USER, PASSWORD), null);
        FeedActivity feed = openFeed();
        FeedProfileViewHolder header = profileHeader(myPostsPage(feed));
        click(header.followingLayout);
        Fragment following = feed.getTopFragment();
        assertTrue(following instanceof com.application.hunting.fragments.feed.FollowingFragment);
        waitForText(following.getView(), "Finn Berg");
        // The clear button sits in the header row of that section, found by its label.
        click(rowOf(waitForText(following.getView(), "People I stopped following")).findViewById(R.id.headerClearBtn));
        confirmDialog();
        // The following list from the server must no longer name the hunter once the section is
        // cleared.
        waitFor("the stopped list cleared", () -> api("GET", "mfeed/following?currentFeedId=" + idOf(token(USER, PASSWORD)),
                token(USER, PASSWORD), null).toString().contains("Finn") == false);
        waitFor("Finn off the list", () -> text(following.getView(), "Finn Berg") == null);
    }

    /** F19: a camera photo becomes the profile photo; it shows full size, then is deleted. */
    @Test
    public void profilePhotoIsTakenShownAndDeleted() {
        // Registered before the feed opens so the app finds a camera app when the photo item is
        // picked.
        installCamera();
        FeedActivity feed = openFeed();
        FeedFragment mine = myPostsPage(feed);
        FeedProfileViewHolder header = profileHeader(mine);
        click(header.cameraButton);
        pickProfileItem(header, R.id.action_take_photo);
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = startedForResult(feed);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app chose the capture's target URI in userPhotoSize.imageUri; writing a JPEG there
        // stands for what the camera would save.
        jpeg(new java.io.File(mine.userPhotoSize.imageUri.getPath()));
        // The result carries no data Intent, so the app must read the photo from the URI it gave.
        shadowOf(feed).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null);
        String me = token(USER, PASSWORD);
        waitFor("the profile photo stored", () -> api("GET", "mfeed/profile", me, null).getAsJsonObject().has("imageFilename"));

        // The header is looked up again because it is rebound once the photo is stored.
        waitFor("the photo on the header", () -> profileHeader(mine).hunterProfile.hasProfileImage());
        click(profileHeader(mine).profileImage);
        // Tapping the photo opens the full-size view as the top fragment.
        assertTrue(feed.getTopFragment() instanceof com.application.hunting.fragments.feed.UserImageFragment);
        feed.getSupportFragmentManager().popBackStackImmediate();
        settle();

        // A long press asks to delete the photo; performLongClick returns true when the press was
        // handled.
        assertTrue(profileHeader(mine).profileImage.performLongClick());
        settle();
        confirmDialog();
        waitFor("the profile photo deleted", () -> !api("GET", "mfeed/profile", me, null).getAsJsonObject().has("imageFilename"));
    }

    /** F20: the own account is edited from the team member details (a paid team shows the team page). */
    @Test
    public void accountIsEdited() {
        server.setTeamTier(1, "PREMIUM");
        try {
            FeedActivity feed = openFeed();
            click(feed.binding.teamTab);
            // The team page lists the members, the demo user among them.
            View members = feed.getPageFragment(FeedActivity.FeedNavigationTabs.TEAM).getView().findViewById(R.id.members_recycler_view);
            click(rowOf(waitForText(members, "Demo Hunter")).findViewById(R.id.item_icon_title_buttons_root_layout));
            // A click on the own member row opens the user details screen, whose edit action opens
            // the account form.
            waitFor("the user details", () -> feed.getTopFragment() instanceof app.hunting.presenters.UserDetailsFragment);
            shadowOf(feed).clickMenuItem(R.id.action_edit);
            settle();
            assertTrue(feed.getTopFragment() instanceof com.application.hunting.ui.EditCurrentUserFragment);
            com.application.hunting.ui.EditCurrentUserFragment form =
                    (com.application.hunting.ui.EditCurrentUserFragment) feed.getTopFragment();
            // The form fills itself from the server, so the test waits for a loaded full name
            // before typing.
            waitFor("the account loaded", () -> form.fullnameEditText.getText().length() > 0);
            form.cityEditText.setText("Kiruna");
            shadowOf(feed).clickMenuItem(R.id.action_save);
            waitFor("the account stored", () -> "Kiruna".equals(
                    api("GET", "mfeed/profile", token(USER, PASSWORD), null).getAsJsonObject().get("city").getAsString()));
        } finally {
            server.setTeamTier(1, "BASIC");
        }
    }

    /** F13: a hunt report post opens the report; a calendar event post opens the event. */
    @Test
    public void linkedReportAndEventOpen() {
        String me = token(USER, PASSWORD);
        api("POST", "mhunts/create", me, json("{\"report\":{\"title\":\"Morning moose hunt\"}}"));
        // The event starts a day ahead (86400 s) and lasts an hour (3600 s), in seconds.
        long start = System.currentTimeMillis() / 1000 + 86400;
        api("POST", "mcalendar-events/create", me, json("{\"title\":\"Autumn drive\",\"startDate\":" + start
                + ",\"endDate\":" + (start + 3600) + "}"));
        FeedActivity feed = openFeed();
        // The footer description reacts to a gesture listener, so a real touch with tap() is
        // needed rather than performClick.
        tap(bodyRow(feed, "Morning moose hunt").findViewById(R.id.feedEntryFooterDescription));
        waitFor("the hunt report", () -> feed.getTopFragment() instanceof app.report.ui.HuntingReportInfoFragment);
        feed.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // The event's post row holds a calendar-event view that opens the event screen.
        click(postRow(feed, "Autumn drive").findViewById(R.id.feedEntryCalendarEvent));
        waitFor("the calendar event", () -> feed.getTopFragment() instanceof com.application.hunting.team.calendar.CalendarEventFragment);
    }

    /** Post permissions: an own post offers edit and delete, another hunter's only a report. */
    @Test
    public void postMenuFollowsPermissions() {
        String gus = followedHunter("gus@example.com", "Gus");
        post(gus, "Gus's post", 0);
        post(token(USER, PASSWORD), "Demo's post", 1);
        FeedActivity feed = openFeed();
        openPostMenu(feed, "Demo's post");
        android.view.Menu own = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // The popup for the own post shows edit and delete but not report.
        assertTrue(own.findItem(R.id.updateFeedEntryItem).isVisible() && own.findItem(R.id.deleteFeedEntryItem).isVisible());
        assertTrue(!own.findItem(R.id.reportFeedEntryItem).isVisible());
        openPostMenu(feed, "Gus's post");
        android.view.Menu other = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // For another hunter's post only report is visible.
        assertTrue(!other.findItem(R.id.updateFeedEntryItem).isVisible() && !other.findItem(R.id.deleteFeedEntryItem).isVisible());
        assertTrue(other.findItem(R.id.reportFeedEntryItem).isVisible());
    }

    /** Validation: an empty text post and an empty comment cannot be sent. */
    @Test
    public void emptyPostAndCommentCannotBeSent() {
        post(token(USER, PASSWORD), "Post for an empty comment", 1);
        FeedActivity feed = openFeed();
        View footer = rowWith(rowOf(waitForText(feed, "Post for an empty comment")), R.id.comment_button);
        // The comment button starts disabled while the field is empty and turns on as soon as any
        // text is typed.
        assertTrue(!footer.findViewById(R.id.comment_button).isEnabled());
        ((TextView) footer.findViewById(R.id.comment_edit_text)).setText("x");
        assertTrue(footer.findViewById(R.id.comment_button).isEnabled());

        click(feed.binding.postButton);
        click(feed.findViewById(R.id.feedTextButton));
        PostFeedActivity postActivity = track(Robolectric.buildActivity(PostFeedActivity.class, nextStarted(feed))).setup().get();
        settle();
        PostFeedFragment form = (PostFeedFragment) postActivity.getSupportFragmentManager()
                .findFragmentByTag(PostFeedFragment.class.getName());
        // The post form's menu item starts disabled for an empty description and turns on once
        // text is set.
        assertTrue(!form.postMenuItem.isEnabled());
        ((TextView) form.getView().findViewById(R.id.post_description)).setText("Now there is text");
        assertTrue(form.postMenuItem.isEnabled());
    }
}
