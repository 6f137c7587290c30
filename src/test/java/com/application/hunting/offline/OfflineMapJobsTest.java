/*
 * Walks the offline map jobs: from the map's settings menu to the hunting grounds list, where a
 * test downloads the first ground, deletes it alone or with all offline data, clears the map
 * cache, or declines a delete. Before each test every stored offline region is purged, so each
 * test starts with none. storedRegions counts them afterwards through the same
 * OfflineRegionManager. The helpers chain: openGrounds opens map settings, then
 * openGroundsFromSettings taps Download map. row lays out the list before reading a holder.
 * download waits for BLANK, taps the row's button, then waits for DOWNLOADED.
 */
package com.application.hunting.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.MapItemJobsTest;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.application.hunting.team.TeamTest;
import com.application.hunting.testing.AppTest;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionManager;

import app.selteria.SelteRiaFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Offline map jobs (O1–O4): Map settings → Download map. */
public class OfflineMapJobsTest extends AppTest {

    @Before
    public void premiumTeam() {
        // the team's hunting ground comes with a premium team's map data
        server.setTeamTier(1, "PREMIUM");
        // the regions stay in the stand-in for the process's life, as in the SDK's database
        List<OfflineRegion> stored = new ArrayList<>();
        // Listing and purging both answer through callbacks, so each is followed by settle. The
        // purge starts only once the listing has filled stored.
        new OfflineRegionManager().getOfflineRegions(result -> stored.addAll(result.getValue()));
        settle();
        stored.forEach(region -> region.purge(result -> { }));
        settle();
    }

    @After
    public void closeScreens() {
        // Teardown goes through MapItemJobsTest.closeAll, since the map here is opened through
        // that class.
        MapItemJobsTest.closeAll();
    }

    /** Map settings → "Download map": the hunting grounds screen. */
    static SelteRiaFragment openGrounds(MapActivity map) {
        // The menu item is run as if tapped. settle lets the settings fragment appear before its
        // view is read.
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_map_settings, 0);
        settle();
        return openGroundsFromSettings(map);
    }

    static SelteRiaFragment openGroundsFromSettings(MapActivity map) {
        // Tapping Download map replaces the form fragment, so getFormFragment is read again after
        // settle to get the grounds screen.
        map.activeMenuFragment.getFormFragment().getView().findViewById(R.id.download_map_item).performClick();
        settle();
        return (SelteRiaFragment) map.activeMenuFragment.getFormFragment();
    }

    static RecyclerView.ViewHolder row(SelteRiaFragment grounds, int position) {
        RecyclerView list = grounds.getView().findViewById(R.id.hunting_grounds_recycler_view);
        // The list is laid out first because a RecyclerView that has not been laid out holds no
        // view holders, and the lookup would return null.
        MapItemJobsTest.layOut(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** O1: the team's hunting grounds are listed by name, none stored offline yet. */
    @Test
    public void groundsListed() {
        MapActivity map = MapItemJobsTest.openMap();
        SelteRiaFragment grounds = openGrounds(map);
        // Waits until the presenter has items and the first reads BLANK, the status of a ground
        // with no stored region, which premiumTeam guarantees.
        waitFor("the grounds' statuses", () -> grounds.presenter.items != null && grounds.presenter.items.size() > 0
                && ((HuntingGroundItem) grounds.presenter.items.get(0)).getDownloadStatus() == DownloadStatus.BLANK);
        RecyclerView.ViewHolder first = row(grounds, 0);
        assertEquals("Demo ground", text(first, R.id.label_1));
        // For a BLANK ground, button_2 reads as the load text; after a download it reads Delete
        // (see groundDownloads).
        assertEquals(grounds.getString(R.string.text_load), text(first, R.id.button_2));
    }

    /** Downloads the first ground through its button and waits until it is stored. */
    static HuntingGroundItem download(SelteRiaFragment grounds) {
        waitFor("the grounds", () -> grounds.presenter.items != null && grounds.presenter.items.size() > 0);
        HuntingGroundItem ground = (HuntingGroundItem) grounds.presenter.items.get(0);
        // The button is tapped only once the ground reads BLANK, so the tap starts a download and
        // not a delete.
        waitFor("the ground's status", () -> ground.getDownloadStatus() == DownloadStatus.BLANK);
        row(grounds, 0).itemView.findViewById(R.id.button_2).performClick();
        // The same item object is polled, so its status changes as the download runs.
        waitFor("the ground loaded", () -> ground.getDownloadStatus() == DownloadStatus.DOWNLOADED);
        return ground;
    }

    static int storedRegions() {
        // The count starts at -1, so a callback that has not run by the end of settle fails any
        // count assertion instead of passing as zero.
        int[] count = {-1};
        new OfflineRegionManager().getOfflineRegions(result -> count[0] = result.getValue().size());
        settle();
        return count[0];
    }

    static AlertDialog dialog(SelteRiaFragment grounds, String tag) {
        // Waits for the dialog fragment under its tag, then settles so its dialog exists before
        // getDialog is read.
        waitFor(tag, () -> grounds.getParentFragmentManager().findFragmentByTag(tag) != null);
        settle();
        return (AlertDialog) ((DialogFragment) grounds.getParentFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** O2: a ground's download button stores its region; its progress runs to 100% and the button turns to Delete. */
    @Test
    public void groundDownloads() {
        SelteRiaFragment grounds = openGrounds(MapItemJobsTest.openMap());
        HuntingGroundItem ground = download(grounds);
        // A finished download leaves the progress at exactly 100. The settle before counting lets
        // the region listing callback run.
        assertEquals(100, ground.getProgress());
        settle();
        assertEquals(1, storedRegions());
        assertEquals(grounds.getString(R.string.delete), text(row(grounds, 0), R.id.button_2));
    }

    /** O3: a stored ground's button asks before deleting it; yes deletes its region. */
    @Test
    public void groundDeleted() {
        SelteRiaFragment grounds = openGrounds(MapItemJobsTest.openMap());
        HuntingGroundItem ground = download(grounds);
        settle();
        assertEquals(1, storedRegions());
        row(grounds, 0).itemView.findViewById(R.id.button_2).performClick();
        // The delete question is the SimpleDialog tagged with SimpleDialog.TAG plus
        // ":DeleteHuntingGround". Its positive button confirms the delete.
        dialog(grounds, SimpleDialog.TAG + ":DeleteHuntingGround").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the ground reset", () -> ground.getDownloadStatus() == DownloadStatus.BLANK);
        assertEquals(0, storedRegions());
        assertEquals(grounds.getString(R.string.text_load), text(row(grounds, 0), R.id.button_2));
    }

    /** O3: ⋮ → "Delete all offline data", with the map cache: every region goes and the user is told. */
    @Test
    public void allOfflineDataDeleted() {
        SelteRiaFragment grounds = openGrounds(MapItemJobsTest.openMap());
        HuntingGroundItem ground = download(grounds);
        grounds.getView().findViewById(R.id.action_button).performClick();
        // Row 0 of the popup opened by the ⋮ action button is "Delete all offline data".
        TeamTest.pickPopupItem(0);
        AlertDialog confirm = dialog(grounds, SimpleCheckboxDialog.class.getCanonicalName() + ":DeleteAllOfflineData");
        ((CheckBox) confirm.findViewById(R.id.simpleCheckBox)).setChecked(true);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog done = dialog(grounds, SimpleDialog.TAG + ":AllOfflineDataDeleted");
        assertEquals(grounds.getString(R.string.text_all_offline_data_deleted),
                ((TextView) done.findViewById(R.id.messageTextView)).getText().toString());
        // Both the regions and the ground's status are checked: the region count must drop to 0,
        // and the item already downloaded must fall back to BLANK.
        assertEquals(0, storedRegions());
        waitFor("the ground reset", () -> ground.getDownloadStatus() == DownloadStatus.BLANK);
    }

    /** O4: Map settings → "Clear cache" clears the map's data and says so. */
    @Test
    public void mapCacheCleared() {
        MapActivity map = MapItemJobsTest.openMap();
        map.navigationView.getMenu().performIdentifierAction(R.id.menu_map_settings, 0);
        settle();
        androidx.fragment.app.Fragment settings = map.activeMenuFragment.getFormFragment();
        settings.getView().findViewById(R.id.clearCacheItem).performClick();
        // Unlike the other dialog tags, this one is written out as a literal string.
        String tag = "com.application.hunting.dialogs.SimpleDialog_CacheClearedMessage";
        waitFor("the cache cleared", () -> settings.getParentFragmentManager().findFragmentByTag(tag) != null);
        settle();
        AlertDialog done = (AlertDialog) ((DialogFragment) settings.getParentFragmentManager().findFragmentByTag(tag)).getDialog();
        assertEquals(settings.getString(R.string.text_cache_cleared),
                ((TextView) done.findViewById(R.id.messageTextView)).getText().toString());
    }

    /** O1, O3: a declined delete keeps the region, and the list opened again reads it back as loaded. */
    @Test
    public void storedGroundKeptWhenDeleteDeclined() {
        MapActivity map = MapItemJobsTest.openMap();
        SelteRiaFragment grounds = openGrounds(map);
        download(grounds);
        settle();
        row(grounds, 0).itemView.findViewById(R.id.button_2).performClick();
        // The negative button declines, so exactly one region must still be stored afterwards.
        dialog(grounds, SimpleDialog.TAG + ":DeleteHuntingGround").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(1, storedRegions());
        // Back returns to map settings, so openGroundsFromSettings is enough to reopen the list
        // without the menu step.
        grounds.getView().findViewById(R.id.back_image_button).performClick();
        settle();
        SelteRiaFragment reopened = openGroundsFromSettings(map);
        // The reopened screen is a new fragment, so its DOWNLOADED status must be read back from
        // the stored region, not kept from the old presenter.
        assertTrue(reopened != grounds);
        waitFor("the stored ground", () -> reopened.presenter.items != null
                && ((HuntingGroundItem) reopened.presenter.items.get(0)).getDownloadStatus() == DownloadStatus.DOWNLOADED);
        assertEquals(reopened.getString(R.string.delete), text(row(reopened, 0), R.id.button_2));
    }
}
