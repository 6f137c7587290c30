/*
 * Supplies a marker layer of notes built from the team's chat messages. createSource configures a
 * MapLayerBuilder with a click listener, icon and text scales, a bottom anchor, overlap flags and
 * a font. getItems reads the team's messages and keeps those with coordinates and an update time
 * still inside the note lifetime. It wraps each one in a NoteMarker with its point and author.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import app.map.markers2.NoteMarker;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHChatMessage;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Notes of the current team: chat messages placed on the map, shown until their lifetime is over.
 */
public final class NotesLayer extends InfoWindowLayerBase {

    public NotesLayer(HuntingMapFragment hostFragment, MapView mapView,
                      String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        // FeatureClickListener casts its target to NotesLayer for marker taps.
        final FeatureClickListener clickHandler = new FeatureClickListener(this);
        // The builder is given the source and layer ids together with the click listener, so taps
        // on this layer's features reach the listener.
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickHandler);
        builder.filter = "BASE_3_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.sizeScales = MapConstants.DEFAULT_CODEC.getScales();
        builder.textScale = getTextScale();
        builder.anchor = IconAnchor.BOTTOM;
        builder.overlapIcon = Boolean.TRUE;
        // The font is the string form of the first Value in MapResources.values; an empty list
        // throws here.
        builder.fontFamily = ((Value) MapResources.values.get(0)).toString();
        builder.overlapText = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        // Messages of every kind for the team are loaded, and the filters below narrow them to
        // notes.
        final List<EHChatMessage> messages = AnimalRepository.getChatMessages(AnimalRepository.getDaoSession(),
                AppPreferences.getTeamId());
        // Notes carry their time in epoch seconds, like the lifetime.
        final long now = DateTime.now().getMillis() / 1000;
        ArrayList<NoteMarker> result = new ArrayList<>();
        for (EHChatMessage message : messages) {
            // Only messages with a position are notes.
            if (message.getLatitude() == null || message.getLongitude() == null || message.getUpdated() == null) {
                continue;
            }
            // Worked example: updated 1000 with a lifetime of 3600 is shown while now is below
            // 4600 and dropped from 4600 on.
            if (message.getUpdated() + EasyhuntApp.noteLifetimeSeconds <= now) {
                continue;
            }
            final NoteMarker marker = new NoteMarker();
            marker.message = message;
            // Point.fromLngLat takes longitude first, so the message's coordinates are passed in
            // that order.
            marker.point = Point.fromLngLat(message.getLongitude(), message.getLatitude());
            // The author is looked up by username and stored as user2 as returned.
            marker.user2 = AnimalRepository.findUser(message.getUsername());
            result.add(marker);
        }
        return result;
    }
}
