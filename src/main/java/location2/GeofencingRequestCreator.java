/*
 * Rebuilds a GeofencingRequest from a Parcel using b_2 helpers. Field 1 becomes a list built with
 * zzbg.CREATOR, field 2 an int and field 3 a string. Any other id goes to b_2.u. Missing fields
 * keep their defaults: null, 0 and "".
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbg;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int w = com.google.common.base.b_2.w(parcel2);
        String str = "";
        int i = 0;
        ArrayList arrayList = null;
        // The loop bound w comes from b_2.w; the char cast keeps the low 16 bits of each header as
        // the field id.
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            char l = (char) t;
            if (l != 1) {
                if (l != 2) {
                    if (l != 3) {
                        com.google.common.base.b_2.u(parcel2, t);
                    } else {
                        str = com.google.common.base.b_2.f(parcel2, t);
                    }
                } else {
                    i = com.google.common.base.b_2.q(parcel2, t);
                }
            } else {
                arrayList = com.google.common.base.b_2.i(parcel2, t, zzbg.CREATOR);
            }
        }
        com.google.common.base.b_2.j(parcel2, w);
        // Constructor order is field 2, field 3, field 1, which differs from the read order.
        return new GeofencingRequest(i, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
