/*
 * Draws each user's recent movement as a line feature. A time window in minutes is picked for each
 * user: the signed-in profile uses its own preference, and anyone else uses the preference for the
 * role of their last recorded position. Positions since that moment become a line only when the
 * role read from the last fetched position has its tracking toggle on and at least two points
 * exist.
 */
package app.map.layers;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.UserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.HeatmapPointUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class UserTrackLayer extends LineLayer {

    /**
     * Must be set before createFeatures runs with a non-empty user list, since it supplies the
     * line colour.
     */
    public Context context;

    public UserTrackLayer(@NonNull MapboxMap mapboxMap, String source, String layer) {
        super(mapboxMap, source, layer);
    }

    @Override
    public final List createFeatures() {
        List<EHUser> users = AnimalRepository.getUsers();

        List<Feature> features = new ArrayList<>();

        // With a null or empty user list the result is an empty list and context is never read.
        if (users != null && users.size() > 0) {
            @ColorInt
            final int color = context.getColor(R.color.black);
            final String colorString = ColorUtils.toHexColor(color);

            for (EHUser user : users) {
                // Track length in minutes, depending on who the user is
                int trackLength = 0;

                if (user.getId().longValue() == AppPreferences.getFeedProfileId()) {
                    trackLength = AppPreferences.prefs.getInt("myselfTrackLengthPref", 120);
                } else {
                    EHUserPosition position = AnimalRepository.getLastUserPosition(user);
                    if (position != null) {
                        switch (UserPosition$HunterRole.toHunterRole(position.getHuntRole())) {
                            case BEATER:
                                trackLength = AppPreferences.prefs.getInt("beatersTrackLengthPref", 120);
                                break;
                            case SHOOTER:
                                trackLength = AppPreferences.prefs.getInt("shootersTrackLengthPref", 120);
                                break;
                            case DOG_HANDLER:
                                trackLength = AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120);
                                break;
                        }
                    }
                }

                // The cutoff is in epoch seconds: with the default of 120 minutes it is now minus
                // 7,200 seconds.
                List<EHUserPosition> positions = AnimalRepository.getPositionsSince(DateTime.now().minusMinutes(trackLength).getMillis() / 1000, user.getUsername());
                if (positions == null) continue;
                int positionsCount = positions.size();

                if (positionsCount == 0) continue;

                // The role that decides visibility comes from the last element of the fetched
                // list, not from the lookup used for the window.
                EHUserPosition pos = positions.get(positionsCount - 1);
                UserPosition$HunterRole hunterRole = UserPosition$HunterRole.toHunterRole(pos.getHuntRole());
                user.getFullName();
                user.getEmail();
                hunterRole.getLocalizedTitle();

                // && binds tighter than ||, so each role pairs with its own toggle. All toggles
                // default to false, so nothing is drawn until one is enabled, and this check
                // applies to the signed-in user too.
                if (hunterRole.isShooter() && AppPreferences.prefs.getBoolean("shootersTrackingPref", false)
                        || hunterRole.isBeater() && AppPreferences.prefs.getBoolean("beatersTrackingPref", false)
                        || hunterRole.isDogHandler() && AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false)) {

                    ArrayList<Point> boundaries = HeatmapPointUtils.toPoints(positions);
                    // A single position cannot form a line, so it is skipped.
                    if (boundaries.size() > 1) {
                        features.add(LineLayer.createLine(boundaries, 2d, colorString, 1.0f));
                    }
                }
            }
        }
        return features;
    }
}
