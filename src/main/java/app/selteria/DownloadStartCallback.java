package app.selteria;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCreateCallback;
import com.mapbox.maps.OfflineRegionDownloadState;

import app.hunting.presenters.DogMenuOpener;
import app.measurement.DownloadProgressObserver;

import org.json.JSONObject;

/**
 * Handles the asynchronous result of creating an offline region.
 *
 * On success activates the region, stores the item's name and id as metadata and starts observing
 * its download progress; on failure marks the item as failed and reports it.
 */
public final class DownloadStartCallback implements OfflineRegionCreateCallback {
    public final OfflineMapManager manager;
    public final HuntingGroundItem item;
    public final DogMenuOpener callback;

    public DownloadStartCallback(OfflineMapManager manager, HuntingGroundItem item,
                                 DogMenuOpener callback) {
        this.manager = manager;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void run(Expected expected) {
        // A failed creation or a missing region marks the item ERROR and reports it with a null
        // second argument.
        if (expected.isError() || expected.getValue() == null) {
            manager.validateItem(item);
            item.setDownloadStatus(DownloadStatus.ERROR);
            callback.onDownloadError(item, null);
            return;
        }
        // Throws NullPointerException on a null item id before any state changes.
        manager.validateItem(item);
        OfflineRegion localRegion = (OfflineRegion) expected.getValue();
        localRegion.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE);
        item.setDownloadStatus(DownloadStatus.DOWNLOADING);
        ((SelteRiaPresenter) callback.owner).notifyAdapter();

        // Store the region name as JSON metadata.
        String name = item.getName();
        // Stays null if encoding fails; the id step then catches the resulting exception, and null
        // metadata is stored.
        byte[] metadata = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FIELD_REGION_NAME", name);
            String json = jsonObject.toString();
            metadata = json.getBytes("UTF-8");
        } catch (Exception ignore) {
        }

        // Add the item's id to the metadata.
        Long appId = item.getId();
        // Re-parses the bytes to add the id, e.g.
        // {"FIELD_REGION_NAME":"North","KEY_OLD_REGION_ID":7}.
        JSONObject tmp = null;
        try {
            String existing = new String(metadata, "UTF-8");
            tmp = new JSONObject(existing);
        } catch (Exception ignore) {
        }
        if (tmp != null) {
            try {
                tmp.put("KEY_OLD_REGION_ID", appId);
                metadata = tmp.toString().getBytes("UTF-8");
            } catch (Exception ignore) {
            }
        }

        // Metadata is written before the progress observer is attached, and after the item is
        // already DOWNLOADING.
        localRegion.setMetadata(metadata, new OfflineRegionMetadataParser());
        localRegion.setOfflineRegionObserver(new DownloadProgressObserver(manager, item, callback));
    }
}
