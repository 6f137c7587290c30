package copyright;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Shows the HERE copyright line under the map. Each time the map settles, the notices stored in
 * GlobalMapSettings for the scheme of the current map type are filtered by the zoom level and by
 * the boxes that hold the camera centre, and their texts are joined into the line. Map types that
 * show no HERE tiles, or no stored notices, hide the line.
 */
public final class CopyrightPresenter {

    /**
     * The line this presenter owns; every call of showCopyrights overwrites both its text and its
     * visibility.
     */
    public final TextView textView;

    /** The live subscription to the map fragment's map stream; the screen disposes it on stop. */
    public Disposable subscription;

    public CopyrightPresenter(TextView textView) {
        this.textView = textView;
    }

    public final void showCopyrights(MapboxMap map) {
        // Stays null when there is no config, no HERE notices or no list for the map type, and a
        // null text hides the view below.
        String text = null;
        MapConfig config = MapRepository.loadMapConfig();
        if (config != null && config.getHereCopyrights() != null) {
            List<HereCopyrights.Entry> entries = entriesOf(config.getHereCopyrights(), AppPreferences.getMapType());
            if (entries != null) {
                CameraState camera = map.getCameraState();
                text = textOf(entries, camera.getZoom(), camera.getCenter());
            }
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** The HERE scheme a map type draws its tiles from: road is "normal"; own maps lie on satellite. */
    public static List<HereCopyrights.Entry> entriesOf(HereCopyrights copyrights, MapType mapType) {
        switch (mapType) {
            case ROAD:
                return copyrights.getNormal();
            case SATELLITE:
            case OWN:
                return copyrights.getSatellite();
            case TERRAIN:
                return copyrights.getTerrain();
            default:
                return null;
        }
    }

    /**
     * Joins the distinct texts (alt, else label) of the notices valid at this zoom whose boxes
     * ([minLat, minLon, maxLat, maxLon]) hold the centre; a notice without boxes applies anywhere.
     */
    public static String textOf(List<HereCopyrights.Entry> entries, double zoom, Point center) {
        List<String> texts = new ArrayList<>();
        // Levels are whole numbers, so zoom 12.7 counts as level 12: a notice for levels 10 to 12
        // passes, while at zoom 13.0 the same notice is dropped.
        int level = (int) Math.floor(zoom);
        for (HereCopyrights.Entry entry : entries) {
            if (level < entry.getMinLevel() || level > entry.getMaxLevel() || !covers(entry.getBoxes(), center)) {
                continue;
            }
            // An empty alt falls back to the label; a notice with both empty adds nothing.
            String text = !TextUtils.isEmpty(entry.getAlt()) ? entry.getAlt() : entry.getLabel();
            if (!TextUtils.isEmpty(text) && !texts.contains(text)) {
                texts.add(text);
            }
        }
        // No match gives the empty string, not null; showCopyrights hides the view for either.
        return TextUtils.join(", ", texts);
    }

    public static boolean covers(List<List<Double>> boxes, Point center) {
        // With no boxes or no centre the notice counts as covering, so it is kept.
        if (boxes == null || boxes.isEmpty() || center == null) {
            return true;
        }
        double lat = center.latitude();
        double lon = center.longitude();
        for (List<Double> box : boxes) {
            // Bounds are inclusive, so the centre 51, 11 lies in the box [50, 10, 52, 12]. A null
            // box or one with fewer than four values is skipped rather than failing the check.
            if (box != null && box.size() >= 4
                    && lat >= box.get(0) && lon >= box.get(1) && lat <= box.get(2) && lon <= box.get(3)) {
                return true;
            }
        }
        return false;
    }
}
