/*
 * Places a chat message on the map at a given point, using a fixed "note_image" icon. The marker's
 * id is the message id and its title is the message text.
 */
package app.map.markers2;

import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHUser;
import com.mapbox.geojson.Point;

public final class NoteMarker extends MapMarkerItem {

    public EHChatMessage message;
    public Point point;
    public EHUser user2;

    @Override
    public String getIconImageName() {
        return "note_image";
    }

    @Override
    public String getId() {
        return message.getId().toString();
    }

    @Override
    public Double getLatitude2() {
        return point.latitude();
    }

    @Override
    public Double getLongitude2() {
        return point.longitude();
    }

    @Override
    public String getTitle() {
        return message.getMessage();
    }

}
