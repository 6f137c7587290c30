/*
 * Holder that cannot be instantiated; both names refer to the same list object.
 */
package measurement;

import java.util.List;

import app.measurement.Flags;

/** The measurement flag registry under the name the timestamp supplier reads. */
public final class MeasurementFlags {

    public static final List all = Flags.all;

    private MeasurementFlags() {
    }
}
