/*
 * Single callback that passes the new UserTrackingMode so the implementer can update its camera
 * tracking button.
 */
package app.map.location;

import com.application.hunting.map.enums.UserTrackingMode;

/**
 * The screen that shows the camera tracking button, told when the tracking mode changes.
 */
public interface LocationListener2 {
    void updateCameraTrackingButton(UserTrackingMode trackingMode);
}
