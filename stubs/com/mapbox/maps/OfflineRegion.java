// Stand-in for com.mapbox.maps.OfflineRegion of the Mapbox SDK: a stored offline region with its
// metadata. Setting it ACTIVE runs its download: the tiles its area needs at each zoom of its range
// (Web Mercator tiles) plus its style are counted as they complete, the observer hears each step,
// and at the end the region turns INACTIVE with a precise count. Nothing is fetched.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfMeasurement;

public final class OfflineRegion {
    /** Resources completed per progress step, at most: a download reports about ten steps. */
    private static final int STEPS = 10;

    private final long identifier;
    private final OfflineRegionGeometryDefinition definition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private byte[] metadata;
    private OfflineRegionObserver observer;
    private OfflineRegionDownloadState downloadState = OfflineRegionDownloadState.INACTIVE;
    private final long requiredTileCount;
    private long completedTileCount;
    private boolean complete;
    private final Runnable step = this::downloadStep;

    OfflineRegion(long identifier, OfflineRegionGeometryDefinition definition) {
        this.identifier = identifier;
        this.definition = definition;
        this.requiredTileCount = countTiles(definition);
    }

    public long getIdentifier() {
        return identifier;
    }

    public OfflineRegionGeometryDefinition getGeometryDefinition() {
        return definition;
    }

    public synchronized byte[] getMetadata() {
        return metadata;
    }

    public void setMetadata(byte[] metadata, AsyncOperationResultCallback callback) {
        synchronized (this) {
            this.metadata = metadata;
        }
        handler.post(() -> callback.run(Expected.createValue(null)));
    }

    public synchronized void setOfflineRegionObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    /** ACTIVE starts or resumes the download, INACTIVE pauses it. */
    public void setOfflineRegionDownloadState(OfflineRegionDownloadState state) {
        synchronized (this) {
            if (state == OfflineRegionDownloadState.ACTIVE && complete) {
                // A finished region has nothing left to fetch.
                return;
            }
            downloadState = state;
        }
        handler.removeCallbacks(step);
        if (state == OfflineRegionDownloadState.ACTIVE) {
            handler.post(step);
        }
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        OfflineRegionStatus status = status();
        handler.post(() -> callback.run(Expected.createValue(status)));
    }

    /** Deletes the region and what it holds. */
    public void purge(AsyncOperationResultCallback callback) {
        synchronized (this) {
            downloadState = OfflineRegionDownloadState.INACTIVE;
            observer = null;
        }
        handler.removeCallbacks(step);
        OfflineRegionManager.remove(this);
        handler.post(() -> callback.run(Expected.createValue(null)));
    }

    synchronized OfflineRegionStatus status() {
        // The style counts as one resource besides the tiles.
        long completedResources = completedTileCount + (complete ? 1 : 0);
        // Resource and tile sizes are always 0 here, and the required count is the tiles plus one
        // for the style, while the SDK reports bytes and counts all of the style's resources.
        return new OfflineRegionStatus(downloadState, completedResources, 0L, completedTileCount, requiredTileCount,
                0L, requiredTileCount + 1, complete);
    }

    private void downloadStep() {
        OfflineRegionObserver current;
        synchronized (this) {
            if (downloadState != OfflineRegionDownloadState.ACTIVE) {
                return;
            }
            long chunk = Math.max(1L, (requiredTileCount + STEPS - 1) / STEPS);
            completedTileCount = Math.min(requiredTileCount, completedTileCount + chunk);
            if (completedTileCount >= requiredTileCount) {
                complete = true;
                downloadState = OfflineRegionDownloadState.INACTIVE;
            }
            current = observer;
        }
        OfflineRegionStatus status = status();
        if (current != null) {
            // Only statusChanged is ever called in this stub; responseError and
            // mapboxTileCountLimitExceeded never are, as no tile is fetched and no limit is
            // checked.
            current.statusChanged(status);
        }
        if (status.getDownloadState() == OfflineRegionDownloadState.ACTIVE) {
            handler.post(step);
        }
    }

    /** Web Mercator tiles covering the geometry's bounding box at each whole zoom of the range. */
    static long countTiles(OfflineRegionGeometryDefinition definition) {
        // The whole bounding box is counted, so a diagonal line or a thin polygon needs more tiles
        // here than in the SDK, which counts only the tiles the geometry covers.
        Geometry geometry = definition.getGeometry();
        double[] box = geometry instanceof Point
                ? new double[]{((Point) geometry).longitude(), ((Point) geometry).latitude(),
                        ((Point) geometry).longitude(), ((Point) geometry).latitude()}
                : TurfMeasurement.bbox(geometry);
        long count = 0;
        int minZoom = (int) Math.floor(definition.getMinZoom());
        int maxZoom = (int) Math.ceil(definition.getMaxZoom());
        for (int zoom = minZoom; zoom <= maxZoom; zoom++) {
            double tiles = Math.pow(2.0, zoom);
            long x0 = (long) Math.floor(MapboxMap.mercatorX(box[0]) * tiles);
            long x1 = (long) Math.floor(Math.min(MapboxMap.mercatorX(box[2]) * tiles, tiles - 1));
            // North has the smaller y.
            long y0 = (long) Math.floor(MapboxMap.mercatorY(box[3]) * tiles);
            long y1 = (long) Math.floor(Math.min(MapboxMap.mercatorY(box[1]) * tiles, tiles - 1));
            count += (x1 - x0 + 1) * (y1 - y0 + 1);
        }
        return count;
    }
}
