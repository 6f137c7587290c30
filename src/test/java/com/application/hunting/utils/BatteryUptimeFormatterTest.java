package com.application.hunting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** H8: the battery details that the app settings show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatteryUptimeFormatterTest {
    @Test
    public void dischargingForecastsUptimeFromTheDrop() {
        BatteryUptimeFormatter battery = new BatteryUptimeFormatter();
        battery.startLevel = 1f;
        battery.level = 0.5f;
        battery.startTime = new Date(System.currentTimeMillis() - 3_600_000L);
        String details = battery.describe();
        assertTrue(details, details.startsWith("Battery: 50%\nUptime: 01:00:0"));
        assertTrue(details, details.contains("Forecast Uptime for 100% --> 0%: 02:00:0"));
        assertEquals("25:00:00", BatteryUptimeFormatter.formatDuration(90_000_000L));
    }
}
