/*
 * Rebuilds a LocationResult from a SafeParcel-formatted Parcel. It reads only field 1, as a list
 * of Location, skips every other id and passes the list to LocationResult.create.
 */
package location2;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int w = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel2);
        // Without field 1 the result is built from an empty list, not from
        // null.
        List list = java.util.Collections.emptyList();
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            if (((char) t) != 1) {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel2, t);
            } else {
                // If field 1 appears more than once, the last list read wins.
                list = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel2, t, Location.CREATOR);
            }
        }
        // Throws if the reads did not stop exactly at the object's end offset.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel2, w);
        return LocationResult.create(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationResult[i];
    }
}
