/*
 * Describes how a hunter's position is drawn on the map. It uses the user field from MapMarkerItem
 * for the id, title and initials, and userPosition for the coordinates, the hunt role and the last
 * update time. getIdleState turns the update time into an idle state. When that state is not
 * ACTIVE, the marker switches to a question-mark icon and shifts the icon offsets to match.
 */
package app.map.markers2;


import com.application.hunting.dao.DropSqlExecutor;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.IdleUtils;

import org.joda.time.DateTime;

public final class UserMarker extends MapMarkerItem {

    public EHUserPosition userPosition;

    public final String getId(){
        // user comes from the superclass and must be set, along with userPosition, before any
        // getter is called.
        return user.getId().toString();
    }

    @Override
    public String getTitle() {
        return user.getFullName();
    }

    @Override
    public Double getLatitude2() {
        return userPosition.getLatitude();
    }

    @Override
    public Double getLongitude2() {
        return userPosition.getLongitude();
    }

    @Override
    public String getText() {
        return user.getInitials();
    }

    @Override
    public String getTextColor() {
        // The colour int -1 has every bit set, which is opaque white in ARGB form.
        return ColorUtils.toHex(-1);
    }

    @Override
    public String getTextAnchor() {
        return "center";
    }

    @Override
    public Float getTextSize() {
        return 14f;
    }

    @Override
    public Float getTextVOffset() {
        return 0.1f;
    }

    @Override
    public Float getIconOffsetX() {
        // Any state other than ACTIVE moves the icon by 3.8 horizontally and -1.8 vertically, in
        // step with the question-mark icon chosen in getIconImageName.
        if(getIdleState() == IdleUtils.IdleState.ACTIVE){
            return 0f;
        } else {
            return 3.8f - 0;
        }
    }

    @Override
    public Float getIconOffsetY() {
        if(getIdleState() == IdleUtils.IdleState.ACTIVE){
            return 0f;
        } else {
            return -1.8f - 0;
        }
    }

    @Override
    public String getIconImageName() {
        String questionmark = getIdleState() == IdleUtils.IdleState.ACTIVE ? "" : "_w_questionmark";
        // The name is built as "hunter_" + the role's colour string + an optional
        // "_w_questionmark" suffix.
        return DropSqlExecutor.concat("hunter_", UserPosition$HunterRole.toHunterRole(userPosition.getHuntRole()).getColorString(), questionmark);
    }

    public IdleUtils.IdleState getIdleState(){
        return IdleUtils.getIdleState(userPosition.getUpdated(), false);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        EHUser user3 = this.user;
        // A missing full name prints as an empty string instead of "null".
        String titleString = user3.getFullName() != null  ? user3.getFullName() : "";
        EHUserPosition userPosition = this.userPosition;
        long timestamp = userPosition.getUpdated();
        // The updated value is multiplied by 1000, so it is treated as seconds and turned into the
        // milliseconds DateTime expects. For example, 1000 becomes one second past the epoch.
        DateTime updated = new DateTime(timestamp * 1000L);
        result.append(" | " +
                "title: " + titleString + " | " +
                "updated: " + DateUtils2.formatDateTime(updated) + " | " +
                "huntRole: " + userPosition.getHuntRole() + " | " +
                "idleState: " + getIdleState()
        );
        return result.toString();
    }

}
