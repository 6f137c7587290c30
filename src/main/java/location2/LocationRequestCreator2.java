/*
 * Rebuilds a LocationRequest from a Parcel. b_2 helpers read up to eight numbered fields into
 * locals that have defaults. The code then creates LocationRequest(0) and writes each local
 * straight into a field: ids 1 to 8 go to c, e, m, n, o, p, q and r in that order.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int w = com.google.common.base.b_2.w(parcel2);
        // Each local holds what its field gets when the parcel lacks that id. For example, a
        // parcel with only field 2 still leaves c at 102 and o at Long.MAX_VALUE.
        boolean z = false;
        long j = 3600000;
        long j2 = 600000;
        long j3 = Long.MAX_VALUE;
        int i = Integer.MAX_VALUE;
        float f = 0.0f;
        long j4 = 0;
        int i2 = 102;
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; a repeated id
            // overwrites the earlier value.
            switch ((char) t) {
                case 1:
                    i2 = com.google.common.base.b_2.q(parcel2, t);
                    break;
                case 2:
                    j = com.google.common.base.b_2.r(parcel2, t);
                    break;
                case 3:
                    j2 = com.google.common.base.b_2.r(parcel2, t);
                    break;
                case 4:
                    z = com.google.common.base.b_2.k(parcel2, t);
                    break;
                case 5:
                    j3 = com.google.common.base.b_2.r(parcel2, t);
                    break;
                case 6:
                    i = com.google.common.base.b_2.q(parcel2, t);
                    break;
                case 7:
                    f = com.google.common.base.b_2.n(parcel2, t);
                    break;
                case 8:
                    j4 = com.google.common.base.b_2.r(parcel2, t);
                    break;
                // Unrecognized ids go to b_2.u so the loop can move on to the next header.
                default:
                    com.google.common.base.b_2.u(parcel2, t);
                    break;
            }
        }
        com.google.common.base.b_2.j(parcel2, w);
        // All eight fields are then assigned directly, so whatever the constructor set for them is
        // replaced, whether or not the parcel carried each id.
        LocationRequest locationRequest = new LocationRequest(0);
        locationRequest.c = i2;
        locationRequest.e = j;
        locationRequest.m = j2;
        locationRequest.n = z;
        locationRequest.o = j3;
        locationRequest.p = i;
        locationRequest.q = f;
        locationRequest.r = j4;
        return locationRequest;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationRequest[i];
    }
}
