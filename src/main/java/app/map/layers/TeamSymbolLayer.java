package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import app.map.markers2.SymbolMarker;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapHelper;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the symbols belonging to the current team as markers on a bottom-anchored symbol layer.
 * getItems queries only the symbols whose TeamId matches the team id in preferences. Each one is
 * wrapped in a SymbolMarker with its coordinates passed through MapHelper.mercatorToPoint.
 * createSource builds the layer state with the same text, icon and overlap settings as the stand
 * and hunt report layers.
 */
public final class TeamSymbolLayer extends InfoWindowLayerBase {


    public TeamSymbolLayer(HuntingMapFragment hostFragment, MapView mapView,
                           String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        final androidx.appcompat.app.v_2 clickHandler = new androidx.appcompat.app.v_2(this);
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
        final DaoSession dao = AnimalRepository.getDaoSession();

        // The team id is widened to long to match the TeamId property in the query.
        List<EHSymbol> marksList = dao.getEHSymbolDao().queryBuilder()
            .where(EHSymbolDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        ArrayList<SymbolMarker> result = new ArrayList<>();
        for (EHSymbol symbol : marksList) {
            final SymbolMarker marker = new SymbolMarker();
            // A null row stops the whole list with an exception instead of being skipped.
            if (symbol == null) {
                throw new IllegalArgumentException("Argument 'symbol' cannot be null");
            }
            marker.symbol = symbol;
            // Latitude is passed first, then longitude, the same order as in the stand layer.
            marker.location = MapHelper.mercatorToPoint(
                    symbol.getLatitude(),
                    symbol.getLongitude());
            // Size is left null here, as in the stand and hunt report layers.
            marker.size = null;
            result.add(marker);
        }
        return result;
    }


}
