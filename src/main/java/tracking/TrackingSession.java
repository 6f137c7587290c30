/*
 * Static helper that ends tracking on the shared TrackingController: it clears trackingActive
 * first, then stops the controller's timer.
 */
package tracking;

import app.map.location.TrackingController;

/**
 * The hunting tracking session: stopping it switches the periodic position upload off, as the
 * login screen does.
 */
public final class TrackingSession {

    private TrackingSession() {
    }

    public static void stop() {
        TrackingController controller = TrackingController.getInstance();
        controller.trackingActive.set(false);
        controller.stopTimer();
    }
}
