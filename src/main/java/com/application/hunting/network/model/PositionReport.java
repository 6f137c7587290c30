/*
 * Records only the creation time, in whole seconds since the epoch.
 */
package com.application.hunting.network.model;

import org.joda.time.DateTime;

public class PositionReport {
    private final long updated = (DateTime.now().getMillis() / 1000);
}
