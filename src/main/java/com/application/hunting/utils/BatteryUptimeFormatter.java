/*
 * Builds a readable battery report from level, startLevel, charging and startTime, with levels as
 * 0 to 1 fractions. While charging it shows only the percentage. Otherwise it shows the time
 * elapsed since startTime and a linear drain forecast. formatDuration renders every duration as
 * HH:MM:SS.
 */
package com.application.hunting.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class BatteryUptimeFormatter {
    public float level;
    public float startLevel;
    public boolean charging;
    public Date startTime;

    /**
     * Splits milliseconds into hours, leftover minutes and leftover seconds; e.g. 3,725,000 ms
     * gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, printed "01:02:05". Hours are not capped
     * at 24.
     */
    public static String formatDuration(long duration) {
        final Object[] objectArr = new Object[3];
        final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(duration);
        objectArr[0] = hours;
        long minutes = timeUnit.toMinutes(duration) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(duration));
        objectArr[1] = minutes;
        long seconds = timeUnit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(duration));
        objectArr[2] = seconds;

        return String.format("%02d:%02d:%02d", objectArr);
    }

    public String describe() {
        final float levelTemp = level;
        if (charging) {
            return String.format("Battery: %.0f%% | Charging", levelTemp * 100f);
        } else {
            float levelDiff = startLevel - levelTemp;
            final long currentTime = Calendar.getInstance().getTimeInMillis();
            final long startTime = this.startTime.getTime();
            long uptimeAcc = currentTime - startTime;
            // Projects the time to drain the whole 0 to 1 range: going from 0.9 to 0.8 in
            // 3,600,000 ms gives about 36,000,000 ms, and the second block scales that by 0.8 to
            // about eight hours left. An unchanged level yields 00:00:00 for both forecasts; this
            // branch needs startTime set.
            final long uptime = levelDiff != 0 ? (long) (uptimeAcc / levelDiff) : 0;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(
                    "Battery: %.0f%%\nUptime: %s\n",
                    levelTemp * 100f,
                    formatDuration(uptimeAcc)
            ));

            sb.append(String.format(
                    "----\nTime left %.0f%% --> 0%%: %s\n",
                    levelTemp * 100f,
                    formatDuration((long) (uptime * levelTemp))
            ));

            sb.append(String.format(
                    "----\nStarted discharging from %.0f%%\nForecast Uptime for 100%% --> 0%%: %s",
                    startLevel * 100f,
                    formatDuration(uptime)
            ));
            return sb.toString();
        }
    }
}
