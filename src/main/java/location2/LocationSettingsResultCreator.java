/*
 * Reads a LocationSettingsResult from a safe-parcel Parcel. Field 1 holds a Status and field 2
 * holds a LocationSettingsStates, each unmarshalled through its own CREATOR. Both values then go
 * to the result's constructor.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator<LocationSettingsResult> {
    @Override
    public final LocationSettingsResult createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // Both values stay null when their field is absent, and nothing in this method rejects a
        // missing status or states object.
        Status status = null;
        LocationSettingsStates states = null;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // Only the low 16 bits of the header pick the case; the full header goes on to the
            // reader so it can locate the nested object's bytes.
            switch ((char) position) {
                case 1:
                    status = (Status) SafeParcelReader.createParcelable(in, position, Status.CREATOR);
                    break;
                case 2:
                    states = (LocationSettingsStates) SafeParcelReader.createParcelable(in, position, LocationSettingsStates.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        // Throws if reading overran or stopped short of the object's end position.
        SafeParcelReader.ensureAtEnd(in, size);
        return new LocationSettingsResult(status, states);
    }

    @Override
    public final LocationSettingsResult[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
