// Stand-in for com.mapbox.common.movement.GoogleActivityRecognition of the Mapbox SDK. Companion.a
// reports a failed activity-recognition request to the log.
package com.mapbox.common.movement;

import android.util.Log;

public final class GoogleActivityRecognition {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void a(String tag, Exception e) {
            Log.w(tag, "Activity recognition request failed", e);
        }
    }
}
