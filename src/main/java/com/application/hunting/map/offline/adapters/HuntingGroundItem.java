/*
 * Wraps either a border or a game area as one row of the offline-map list, giving its name, map
 * bounds, a status line and a second button that follow the current download status. The wrapped
 * object is fixed at construction. Every accessor checks its runtime type and returns null for any
 * other type. Callers update the row by calling setDownloadStatus and then reading getField2Text,
 * getButton2Text and the isButton2 checks, which all derive from that one status field.
 */
package com.application.hunting.map.offline.adapters;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsProgressBarItem;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import localization.StringProvider;

import map.MapHelper;

import regionlist.HuntingGroundItemFactory;

public class HuntingGroundItem extends TextFieldsButtonsProgressBarItem {

    /**
     * Shared across all instances; each new item takes the next value, so item ids start at 1 and
     * are distinct within the process.
     */
    public static final AtomicLong nextItemId = new AtomicLong(1);
    
    private DownloadStatus downloadStatus;
    /**
     * The label strings below are looked up once, when the item is built, so a later language
     * change does not alter an existing item.
     */
    private final StringProvider translationHelper = StringProvider.getInstance();
    private final String downloadString = translationHelper.getString(R.string.text_load);
    private final String deleteString = translationHelper.getString(R.string.delete);
    private final String downloadedString = translationHelper.getString(R.string.text_loaded);
    private final String pausedString = translationHelper.getString(R.string.text_paused);
    private final String limitExceededString = translationHelper.getString(R.string.text_limit_exceeded);
    private final String errorString = translationHelper.getString(R.string.error_generic_title);
    private final String downloadingString = translationHelper.getString(R.string.text_downloading);
    /**
     * Any type other than EHBorder or EHGameArea makes getId, getName, getLatLngList and getBounds
     * return null.
     */
    private final Object huntingGround;

    public HuntingGroundItem(Object huntingGround) {
        if (huntingGround == null) {
            throw new IllegalArgumentException("Argument 'huntingGround' cannot be null");
        }
        this.huntingGround = huntingGround;
        // The row id comes from the shared counter, not from the wrapped object; getId returns the
        // object's own id instead.
        setItemId(nextItemId.getAndIncrement());
        // The name is copied into the first text field only here, so a renamed ground keeps its
        // old label until a new item is built; a null name becomes the text "null".
        setField1Text(String.valueOf(getName()));
    }

    public static List<HuntingGroundItem> getListFromBorders(List<EHBorder> borders) {
        return Item.getListFrom(borders, new d_2());
    }

    public static List<HuntingGroundItem> getListFromGameAreas(List<EHGameArea> gameAreas) {
        return Item.getListFrom(gameAreas, new HuntingGroundItemFactory());
    }

    /**
     * Returns the rectangle around the ground, or null when the wrapped type is unknown or the
     * value list does not hold exactly four numbers. Borders supply stored bounds, while game
     * areas compute them from their geometry.
     */
    public CoordinateBounds getBounds() {
        List<Double> mercator = null;
        if (huntingGround instanceof EHBorder) {
            mercator = MapHelper.toList(((EHBorder) huntingGround).getBounds());
        } else if (huntingGround instanceof EHGameArea) {
            // Coordinates nest as polygons, then rings, then points; the loops flatten every point
            // of every ring into one list.
            MultiPolygon polygon = MultiPolygon.fromJson(((EHGameArea) huntingGround).getGeometryJsonObject());
            ArrayList<Point> points = new ArrayList();
            for (int i = 0; i < polygon.coordinates().size(); i++) {
                for (int k = 0; k < polygon.coordinates().get(i).size(); k++) {
                    for (int j = 0; j < polygon.coordinates().get(i).get(k).size(); j++) {
                        points.add((Point) polygon.coordinates().get(i).get(k).get(j));
                    }
                }
            }
            // Bounding box as [minLongitude, minLatitude, maxLongitude, maxLatitude]
            double[] bbox = new double[]{Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
            // Min/max scan: for points (10, 50) and (12, 48) as (longitude, latitude), the box
            // ends as [10, 48, 12, 50]. With no points, the infinite start values remain.
            for (Point point : points) {
                if (bbox[0] > point.longitude()) {
                    bbox[0] = point.longitude();
                }
                if (bbox[1] > point.latitude()) {
                    bbox[1] = point.latitude();
                }
                if (bbox[2] < point.longitude()) {
                    bbox[2] = point.longitude();
                }
                if (bbox[3] < point.latitude()) {
                    bbox[3] = point.latitude();
                }
            }
            // Boxed copy so the values can pass through MapHelper.toList, the same way border
            // bounds do.
            Double[] bboxValues = new Double[4];
            for (int i = 0; i < 4; i++) {
                bboxValues[i] = bbox[i];
            }
            mercator = MapHelper.toList(bboxValues);
        }
        // Corners are built from (index 1, index 0) and (index 3, index 2); with the example box
        // that is (48, 10) and (50, 12) passed to mercatorToPoint.
        if (mercator != null && mercator.size() == 4) {
            return new CoordinateBounds(MapHelper.mercatorToPoint(mercator.get(1), mercator.get(0)), MapHelper.mercatorToPoint(mercator.get(3), mercator.get(2)));
        }
        return null;
    }

    @Override
    public String getButton1Text() {
        return null;
    }

    @Override
    public String getButton2Text() {
        // Order matters: isButton2Delete is also true while DOWNLOADING, so the in-progress check
        // must come before it. With a null status all three checks fail and the button has no
        // text.
        if (isButton2Download()) {
            return downloadString;
        }
        if (isButton2InProgress()) {
            return downloadingString;
        }
        if (isButton2Delete()) {
            return deleteString;
        }
        return null;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public String getField2Text() {
        // BLANK, DOWNLOADING and a null status fall through to null, so only finished, paused,
        // limited or failed downloads show a second line. A paused item at 40 percent shows the
        // paused label followed by " (40%)".
        if (downloadStatus == DownloadStatus.DOWNLOADED) {
            return downloadedString;
        }
        if (downloadStatus == DownloadStatus.CANCELED) {
            return pausedString + " (" + getProgress() + "%)";
        } else if (downloadStatus == DownloadStatus.LIMIT_EXCEEDED) {
            return limitExceededString;
        } else {
            if (downloadStatus == DownloadStatus.ERROR) {
                return errorString;
            }
            return null;
        }
    }

    public Object getHuntingGround() {
        return huntingGround;
    }

    public Long getId() {
        if (huntingGround instanceof EHBorder) {
            return ((EHBorder) huntingGround).getId();
        }
        if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getId();
        }
        return null;
    }

    public List<Point> getLatLngList() {
        if (huntingGround instanceof EHBorder) {
            return ((EHBorder) huntingGround).getLatLngList();
        }
        if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getLatLngList();
        }
        return null;
    }

    public String getName() {
        if (huntingGround instanceof EHBorder) {
            return ((EHBorder) huntingGround).getName();
        }
        if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getName();
        }
        return null;
    }

    public boolean isButton2Delete() {
        DownloadStatus downloadStatus = this.downloadStatus;
        // True for any non-null status other than BLANK, DOWNLOADING included.
        return downloadStatus != null && downloadStatus != DownloadStatus.BLANK;
    }

    public boolean isButton2Download() {
        return this.downloadStatus == DownloadStatus.BLANK;
    }

    public boolean isButton2InProgress() {
        return this.downloadStatus == DownloadStatus.DOWNLOADING;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String toString() {
        return super.toString() + " | downloadStatus: " + this.downloadStatus;
    }
}
