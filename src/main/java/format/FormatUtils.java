/*
 * Static formatters. The two-point distance is measured by android.location.Location and then
 * reduced to formatDistance(meters). Coordinates use a fixed US locale so the decimal point stays
 * a dot, and messages turn escaped line breaks into the platform's separator.
 */
package format;

import android.location.Location;

import java.util.Locale;

/**
 * Texts shown in the map dialogs and lists: distances in metres (kilometres from 1000 m on),
 * coordinates in decimal degrees, and messages from the translation tables.
 */
public final class FormatUtils {

    /** For example 850.4 gives "850 m" and 1234 gives "1.23 km" (decimals in the default locale). */
    public static String formatDistance(double meters) {
        // The boundary is exclusive: 999.6 passes this check and then rounds to "1000 m", since
        // Math.round runs after it.
        if (meters < 1000.0) {
            return String.format(Locale.getDefault(), "%d m", Math.round(meters));
        }
        return String.format(Locale.getDefault(), "%.2f km", meters / 1000.0);
    }

    /** The straight-line distance between two points, formatted as by formatDistance(meters). */
    public static String formatDistance(double latitude, double longitude, double otherLatitude, double otherLongitude) {
        // Location.distanceBetween writes the distance in metres into results[0], so one slot is
        // enough.
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, otherLatitude, otherLongitude, results);
        return formatDistance(results[0]);
    }

    /** Latitude then longitude with six decimals, for example "59.329323, 18.068581". */
    public static String formatCoordinates(double latitude, double longitude) {
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }

    /** Translated texts hold line breaks as the two characters "\n"; they become real ones. */
    public static String formatMessage(String message) {
        // A null message gives an empty string rather than throwing.
        if (message == null) {
            return "";
        }
        return message.replace("\\n", System.getProperty("line.separator"));
    }
}
