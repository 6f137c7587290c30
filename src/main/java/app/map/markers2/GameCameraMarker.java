/*
 * Shows a game camera on the map with a fixed "game_camera" icon. Its id, coordinates and title
 * come straight from the camera and its stored position, and it uses none of the optional text
 * styling.
 */
package app.map.markers2;

import com.application.hunting.dao.EHGameCamera;

public final class GameCameraMarker extends MapMarkerItem {

    public EHGameCamera camera;

    @Override
    public String getIconImageName() {
        return "game_camera";
    }

    @Override
    public String getId() {
        return camera.getId().toString();
    }

    @Override
    public Double getLatitude2() {
        return camera.getPosition().getLatitude();
    }

    @Override
    public Double getLongitude2() {
        return camera.getPosition().getLongitude();
    }

    @Override
    public String getTitle() {
        return camera.getName();
    }

}
