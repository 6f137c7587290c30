/*
 * Computes travelled distance, mean reported speed and intense-barking time for the dog held by
 * the tracker settings dialog, then writes them into that dialog's text views. doInBackground
 * loads the dog's positions for a recent time window and folds them into a TrackStats. It returns
 * null when there is no dog or the task was cancelled. onPostExecute runs on the main thread and
 * fills the three texts only for a non-null result. The task reads fragment.dog and writes the
 * fragment's views, so the fragment must have both set when the task runs.
 */
package app.dialogs2;

import android.location.Location;
import android.os.AsyncTask;

import app.hunting.dbupdate.AnimalRepository;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.map.etrackers.BarkLevel;
import com.application.hunting.utils.CodecUtils;
import format.FormatUtils;

import java.util.List;

import org.joda.time.DateTime;

public final class DogTrackStatsTask extends AsyncTask<Void, Void, TrackStats> {

    public final TrackerSettingsDialog fragment;

    public DogTrackStatsTask(TrackerSettingsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final TrackStats doInBackground(Void... params) {
        if (fragment.dog != null) {
            // The window length in minutes comes from the preference, or 600 (ten hours) when it
            // is unset; the window starts that many minutes before now.
            int trackLengthMinutes = AppPreferences.prefs
                .getInt("dogsTrackLengthPref", 600);
            DateTime trackStart = DateTime.now().minusMinutes(trackLengthMinutes);
            List<EHDogPosition> positions = AnimalRepository.getDogPositionsSince(fragment.dog, trackStart);
            // A cancel that arrives during the query skips the arithmetic and yields null, so no
            // views are touched.
            if (!isCancelled()) {
                float trackLengthMeters = 0;
                // Distance is the sum of Location.distanceTo between consecutive positions in list
                // order; with fewer than two positions it stays 0. For three fixes 100 m and 50 m
                // apart the result is 150 m.
                if (positions != null && positions.size() >= 2) {
                    for (int i = 0; i < positions.size() - 1; i++) {
                        EHDogPosition pos = positions.get(i);
                        Location loc = new Location("");
                        loc.setLongitude(pos.getLongitude());
                        loc.setLatitude(pos.getLatitude());
                        pos = positions.get(i + 1);
                        Location loc2 = new Location("");
                        loc2.setLongitude(pos.getLongitude());
                        loc2.setLatitude(pos.getLatitude());
                        trackLengthMeters += loc.distanceTo(loc2);
                    }
                }

                float avgSpeed = 0f;
                // Missing speeds add nothing but still count in the divisor, so speeds 4, null and
                // 8 average to 4, not 6.
                if (positions != null && positions.size() > 0) {
                    for (EHDogPosition pos : positions) {
                        if (pos.getSpeed() != null) {
                            avgSpeed += pos.getSpeed();
                        }
                    }
                    avgSpeed /= positions.size();
                }
                // Only runs of consecutive intense samples count: the first sample of a run adds
                // nothing, and each later one adds the absolute time gap to its predecessor.
                // Intense samples at 100, 130 and 190 give 90 seconds. Index i - 1 is read only
                // after an earlier intense sample has set the flag, so it never becomes -1.
                long intenseBarksTime = 0;
                boolean intenseBarked = false;
                for (int i = 0; i < positions.size(); i++) {
                    BarkLevel barkLevel = BarkLevel.fromString(positions.get(i).getBarkLevel());
                    if (barkLevel == BarkLevel.BARKS_INTENSE) {
                        if (intenseBarked) {
                            long barkTimeSeconds = positions.get(i).getUpdated() - positions.get(i - 1).getUpdated();
                            intenseBarksTime += Math.abs(barkTimeSeconds);
                        } else {
                            intenseBarked = true;
                        }
                    } else {
                        intenseBarked = false;
                    }
                }

                TrackStats trackStats = new TrackStats();
                trackStats.distanceMeters = trackLengthMeters;
                trackStats.averageSpeed = avgSpeed;
                trackStats.barkTimeSeconds = intenseBarksTime;
                return trackStats;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(TrackStats stats) {
        // Speed is rounded to two decimals and labelled km/h; bark seconds are divided by 60 and
        // shown as whole minutes.
        if (stats != null) {
            fragment.traveledDistance.setText(FormatUtils.formatDistance(stats.distanceMeters));
            fragment.averageSpeedText.setText(String.format("%.2f km/h",
                CodecUtils.roundToDecimals(stats.averageSpeed, 2)));
            fragment.totalBarkTimeText.setText(String.format("%.0f min",
                CodecUtils.roundToDecimals(stats.barkTimeSeconds / 60.0, 0)));
        }
    }
}
