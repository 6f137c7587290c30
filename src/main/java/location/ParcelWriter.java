/*
 * Static helper for nullable parcelable fields; the reader must read the int flag before the
 * value.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a nullable parcelable as a presence flag (0 or 1) followed by the value.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 are passed, so the value gets no write-return-value hint.
            value.writeToParcel(parcel, 0);
        }
    }
}
