/*
 * Shows a hunt report item at a given point. Its icon is either a static crosshair or eye image
 * chosen by item type, or a per-item image when the item has a compass direction.
 * getDirectionDegrees supplies the value that both the icon name and isIconDynamic test.
 */
package app.map.markers2;

import com.application.hunting.dao.EHMapHuntReportItem;
import com.mapbox.geojson.Point;

public final class HuntItemMarker extends MapMarkerItem {

    public EHMapHuntReportItem item;
    public Point point;

    @Override
    public String getIconImageName() {
        final EHMapHuntReportItem item = this.item;
        int direction = getDirectionDegrees();
        // With no usable direction the icon is shared: shots get the orange crosshair, not-found
        // game the red one, and every other type the orange eye.
        if (direction == 0) {
            switch (item.getItemType()) {
                case HUNT_ITEM_SHOT:
                    return "crosshair_orange";
                case HUNT_ITEM_NOT_FOUND_GAME:
                    return "crosshair_red";
                default:
                    return "eye_orange";
            }
        }
        // Directed items get a per-item name, e.g. id 7 gives "hunt_item_7", matching a bitmap
        // rendered for that item.
        return "hunt_item_" + item.getId();
    }

    @Override
    public boolean isIconDynamic() {
        return getDirectionDegrees() != 0;
    }

    /**
     * North maps to 360 rather than 0, because 0 is the "no direction" result; a north-facing item
     * therefore still counts as dynamic.
     */
    public int getDirectionDegrees() {
        EHMapHuntReportItem item = this.item;
        String direction = "";
        if (item.getDirection() != null) {
            direction = item.getDirection();
            switch (direction) {
                case "dirrection.N":
                    return 360;
                case "dirrection.NE":
                    return 45;
                case "dirrection.E":
                    return 90;
                case "dirrection.SE":
                    return 135;
                case "dirrection.S":
                    return 180;
                case "dirrection.SW":
                    return 225;
                case "dirrection.W":
                    return 270;
                case "dirrection.NW":
                    return 315;
            }
        }
        // A null direction, or any string not in the eight cases, yields 0 and so a static icon.
        return 0;
    }

    @Override
    public String getId() {
        return item.getId().toString();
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
        return item.getAnimalName();
    }

}
