/*
 * Makes one marker per stored hunting stand, leaving out stands whose color the user has hidden.
 * Each marker shows or hides its label according to preferences. createSource configures a
 * bottom-anchored symbol layer with overlapping icons and text. getItems reads the stand list, the
 * label on/off preference, the label text type and the hidden color list once, then applies them
 * to every stand.
 */
package app.map.layers;

import android.content.SharedPreferences;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import app.map.markers2.StandMarker;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandPosition;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapHelper;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

public final class StandMarkersLayer extends InfoWindowLayerBase {

    public StandMarkersLayer(HuntingMapFragment hostFragment, MapView mapView,
                             String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        final androidx.appcompat.app.u_2 clickHandler = new androidx.appcompat.app.u_2(this, 2);
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickHandler);
        builder.filter = "BASE_3_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.sizeScales = MapConstants.DEFAULT_CODEC.getScales();
        builder.textScale = getTextScale();
        builder.anchor = IconAnchor.BOTTOM;
        builder.overlapIcon = Boolean.TRUE;
        // The font family comes from the first entry of MapResources.values, which must exist and
        // be a Value.
        builder.fontFamily = ((Value) MapResources.values.get(0)).toString();
        builder.textSize = 11f;
        builder.overlapText = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        List<EHStand> marksList = AnimalRepository.getStands();
        ArrayList<StandMarker> result = new ArrayList<>();
        final SharedPreferences prefs = AppPreferences.prefs;

        // Labels are shown by default.
        boolean showStandMarkerText = prefs.getBoolean("standMarkerWithTextPref", true);
        // With no stored preference, null is passed to fromString. The result is checked for null
        // inside the loop.
        StandMarkerTextType standMarkerTextType = StandMarkerTextType
            .fromString(prefs.getString("standMarkerTextTypePref", null));

        // A null list means no color is hidden.
        List<ColorEnum> hiddenColors = AppPreferences.getHiddenStandsColors();

        for (EHStand stand : marksList) {
            final ColorEnum color = ColorEnum.fromColorName(stand.getColor());

            // Each stand's color name is mapped to a ColorEnum and compared against the hidden
            // list.
            if (hiddenColors != null && hiddenColors.contains(color)) {
                continue;
            }
            final StandMarker marker = new StandMarker();
            marker.showLabel = true;
            marker.textType = StandMarker.defaultTextType;
            // When no text type resolves, the first stand that is not hidden throws. An empty or
            // fully hidden stand list returns normally.
            if (standMarkerTextType == null) {
                throw new IllegalArgumentException("Arguments 'stand' and 'textType' cannot be null");
            }
            marker.stand = stand;
            marker.showLabel = showStandMarkerText;
            marker.textType = standMarkerTextType;
            // Every stand reaching this point must have a position, or the calls below throw
            // NullPointerException.
            final EHStandPosition position = stand.getPosition();
            // Latitude is passed first, then longitude.
            marker.location = MapHelper.mercatorToPoint(
                    position.getLatitude(),
                    position.getLongitude());
            marker.size = null;
            result.add(marker);
        }
        return result;
    }



}
