/*
 * Rebuilds a LocationSettingsRequest from a Parcel using b_2 helpers. Field 1 becomes a list built
 * with LocationRequest.CREATOR, fields 2 and 3 become booleans, and field 5 becomes a zzay built
 * with zzay.CREATOR. Other ids are skipped through b_2.u. Missing fields stay false or null.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzay;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // k holds field 2 and k2 holds field 3; both default to false.
        boolean k = false;
        boolean k2 = false;
        ArrayList arrayList = null;
        // Stays null when field 5 is absent, and null is passed through to the constructor.
        zzay clientInfo = null;
        Parcel parcel2 = parcel;
        int w = com.google.common.base.b_2.w(parcel2);
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            char l = (char) t;
            if (l != 1) {
                if (l != 2) {
                    if (l != 3) {
                        if (l != 5) {
                            com.google.common.base.b_2.u(parcel2, t);
                        } else {
                            clientInfo = (zzay) com.google.common.base.b_2.e(parcel2, t, zzay.CREATOR);
                        }
                    } else {
                        k2 = com.google.common.base.b_2.k(parcel2, t);
                    }
                } else {
                    k = com.google.common.base.b_2.k(parcel2, t);
                }
            } else {
                arrayList = com.google.common.base.b_2.i(parcel2, t, LocationRequest.CREATOR);
            }
        }
        com.google.common.base.b_2.j(parcel2, w);
        // Arguments follow field order 1, 2, 3, 5; a parcel without field 1 passes a null list.
        return new LocationSettingsRequest(arrayList, k, k2, clientInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationSettingsRequest[i];
    }
}
