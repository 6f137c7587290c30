/*
 * Turns a tracked dog and its latest position into a map marker. The icon name comes from the idle
 * state, battery level, rotation and bark visibility. getRotation and getBarkText also decide
 * whether the icon is dynamic, meaning it is drawn per dog instead of using a shared image.
 * Coordinates come from the separately set latitude and longitude fields rather than from the
 * position object.
 */
package app.map.markers2;


import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.BarkLevel;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.IdleUtils;

import org.joda.time.DateTime;


public final class DogMarkerItem extends MapMarkerItem {

    /**
     * The dog supplies id, name and tracker; position supplies battery, heading, bark data and the
     * update time used by every icon decision.
     */
    public EHDog dog;
    public EHDogPosition position;
    /**
     * Returned as-is by getLongitude2/getLatitude2, so a null here makes MapLayerState skip the
     * marker.
     */
    public Double longitude;
    public Double latitude;

    @Override
    public Float getIconOffsetX() {
        return 0f;
    }

    @Override
    public String getIconImageName() {
        String suffix = "";
        // Dynamic icons get a per-dog name, e.g. id 42 gives "eh_icon_dog_42", so each rendered
        // bitmap has its own style image; static icons share one of three fixed names.
        if (isIconDynamic()) {
            suffix = "_" + getId();
        } else {
            IdleUtils.IdleState idleState = getIdleState();
            Integer battery = position.getBattery();
            // battery level below 25 counts as low
            boolean batteryLow = battery != null && battery < 25;
            // Any non-active idle state shows the question-mark icon whatever the battery; an
            // active dog with battery 10 gives "eh_icon_dog_w_low-battery", and with battery 80
            // gives plain "eh_icon_dog".
            if (idleState == IdleUtils.IdleState.ACTIVE) {
                if (batteryLow) {
                    suffix = "_w_low-battery";
                }
            } else {
                suffix = "_w_questionmark";
            }
        }
        return "eh_icon_dog".concat(suffix);
    }

    @Override
    public boolean isIconDynamic() {
        // A zero rotation only arises when the combined heading wraps to 0, e.g. a null heading
        // with a null iconRotation. An active dog with visible bark text is also dynamic, since
        // its icon must be drawn with the bark value.
        return getRotation() != 0 || (getIdleState() == IdleUtils.IdleState.ACTIVE && getBarkText() != null);
    }

    @Override
    public String getId() {
        return dog.getId().toString();
    }

    @Override
    public Double getLatitude2() {
        return latitude;
    }

    @Override
    public Double getLongitude2() {
        return longitude;
    }

    public String getBarkText() {
        EHDogPosition position = this.position;
        EHDog dog = this.dog;
        EHTracker tracker = dog.getTracker();
        // Bark text needs a tracker whose visibility rule passes for the inherited user; whether
        // that user owns the tracker is passed in. Only the occasional or intense bark levels
        // produce text, and all other cases return null.
        if (tracker != null && tracker.isBarksVisible(dog.userIsTrackerOwner(user))) {
            BarkLevel barkLevel = BarkLevel.fromString(position.getBarkLevel());
            if (barkLevel == BarkLevel.BARKS_OCCASIONALLY || barkLevel == BarkLevel.BARKS_INTENSE) {
                return position.getBarksPerMinuteDisplayValue();
            }
        }
        return null;
    }

    public IdleUtils.IdleState getIdleState() {
        // The idle state is derived from the position's update time through IdleUtils.
        return IdleUtils.getIdleState(position.getUpdated(), true);
    }

    @Override
    public String getTitle() {
        return dog.getName();
    }

    public Float getRotation() {
        final EHDogPosition position = this.position;
        // A missing heading counts as 0 degrees, and a missing iconRotation adds nothing.
        float rotDegrees = position.getDegrees() != null ? position.getDegrees() : 0f;
        float iconRotation = 0;
        if (this.iconRotation != null) {
            iconRotation = this.iconRotation;
        }
        // Java's % keeps the sign of the dividend, so negative sums are shifted up. Examples: 350
        // + 20 = 370 gives 10, and -30 stays -30, then becomes 330.
        rotDegrees = (rotDegrees + iconRotation) % 360f;
        if (!(rotDegrees >= 0)) {
            rotDegrees += 360f;
        }
        return rotDegrees;
    }

    @Override
    public String toString() {
        String out = super.toString();
        EHDog dog = this.dog;
        String title = "";
        if (dog.getName() != null) {
            title = dog.getName();
        }
        EHDogPosition position = this.position;
        // The update time is treated as seconds and multiplied by 1000 to get the milliseconds
        // DateTime expects; the long literal makes the product a long instead of an int.
        String updated = DateUtils2.formatDateTime(new DateTime(position.getUpdated() * 1000L));
        Integer battery = position.getBattery();
        IdleUtils.IdleState idleState = getIdleState();
        Float rotation = getRotation();
        // Appends dog-specific details to the base description. An unnamed dog shows an empty
        // title.
        out += " | title: " + title + " | updated: " + updated + " | battery: " + battery + " | idleState: " + idleState + " | rotation: " + rotation;
        return out;
    }

}
