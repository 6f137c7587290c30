/*
 * Reads a LocationSettingsStates from a safe-parcel Parcel as six booleans. Fields 1 to 3 give the
 * usable flags for GPS, network location and BLE. Fields 4 to 6 give the present flags for the
 * same three, in the same order.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsStatesCreator implements Parcelable.Creator<LocationSettingsStates> {
    @Override
    public final LocationSettingsStates createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // Every flag starts false, so an absent field reports that flag as false rather than
        // failing the read.
        boolean gpsUsable = false;
        boolean networkLocationUsable = false;
        boolean bleUsable = false;
        boolean gpsPresent = false;
        boolean networkLocationPresent = false;
        boolean blePresent = false;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // The field id comes from the low 16 bits via the char cast; e.g. id 4 sets
            // gpsPresent, and any id of 7 or more is skipped by the default branch.
            switch ((char) position) {
                case 1:
                    gpsUsable = SafeParcelReader.readBoolean(in, position);
                    break;
                case 2:
                    networkLocationUsable = SafeParcelReader.readBoolean(in, position);
                    break;
                case 3:
                    bleUsable = SafeParcelReader.readBoolean(in, position);
                    break;
                case 4:
                    gpsPresent = SafeParcelReader.readBoolean(in, position);
                    break;
                case 5:
                    networkLocationPresent = SafeParcelReader.readBoolean(in, position);
                    break;
                case 6:
                    blePresent = SafeParcelReader.readBoolean(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, size);
        // Argument order must match the constructor: the three usable flags first, then the three
        // present flags, each in GPS, network, BLE order, or the values land on the wrong features
        // without any error.
        return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable,
                gpsPresent, networkLocationPresent, blePresent);
    }

    @Override
    public final LocationSettingsStates[] newArray(int size) {
        return new LocationSettingsStates[size];
    }
}
