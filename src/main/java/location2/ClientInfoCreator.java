/*
 * Rebuilds a zzay from a SafeParcel-formatted Parcel by reading string fields 1, 2 and 5 and
 * skipping any other id. The result is passed to the constructor in a different order from the
 * field numbers.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzay;

public final class ClientInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // All three strings start as "" rather than null, so an absent field still yields a
        // non-null string.
        String str = "";
        String str2 = str;
        String str3 = str2;
        Parcel parcel2 = parcel;
        int w = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel2);
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            char l = (char) t;
            if (l != 1) {
                if (l != 2) {
                    if (l != 5) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel2, t);
                    } else {
                        str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel2, t);
                    }
                } else {
                    str2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel2, t);
                }
            } else {
                str3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel2, t);
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel2, w);
        // Constructor order is field 5, then field 1, then field 2. For example, a parcel holding
        // only field 1 = "a" gives ("", "a", "").
        return new zzay(str, str3, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzay[i];
    }
}
