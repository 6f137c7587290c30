/*
 * Rebuilds one of three parcelable types from a Parcel: type 0 gives a ModuleInstallStatusUpdate,
 * 1 gives a zak, and any other value gives a zal. Each branch reads header ints until the parcel
 * position reaches the bound returned by b_2.w, and it uses the low 16 bits of each header as the
 * field id. Fields with no matching id go to b_2.u, so the loop still advances past them. A field
 * that never appears keeps its starting value.
 */
package app.gms.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.signin.internal.zak;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class StatusUpdateCreator implements Parcelable.Creator {
    public final int type;

    public StatusUpdateCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int end = b_2.w(parcel);
                int i = 0;
                int i2 = 0;
                // These are boxed Longs, so a parcel without field 3 or 4 passes null to the
                // constructor rather than 0.
                Long l = null;
                Long l2 = null;
                int i3 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // For example, a header of 0x00080003 casts to id 3 and is read as the first
                    // Long.
                    switch ((char) readInt) {
                        case 1:
                            i = b_2.q(parcel, readInt);
                            break;
                        case 2:
                            i2 = b_2.q(parcel, readInt);
                            break;
                        case 3:
                            l = b_2.s(parcel, readInt);
                            break;
                        case 4:
                            l2 = b_2.s(parcel, readInt);
                            break;
                        case 5:
                            i3 = b_2.q(parcel, readInt);
                            break;
                        default:
                            b_2.u(parcel, readInt);
                            break;
                    }
                }
                b_2.j(parcel, end);
                // The arguments follow field ids 1 through 5 in order.
                return new ModuleInstallStatusUpdate(i, i2, l, l2, i3);
            }
            case 1: {
                int end = b_2.w(parcel);
                ConnectionResult result = null;
                int i = 0;
                zav payload = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c == 2) {
                        // Field 2 is a nested ConnectionResult read with its own CREATOR; if it is
                        // absent, null is passed on.
                        result = (ConnectionResult) b_2.e(parcel, readInt, ConnectionResult.CREATOR);
                    } else if (c != 3) {
                        b_2.u(parcel, readInt);
                    } else {
                        payload = (zav) b_2.e(parcel, readInt, zav.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                // Field 1 goes first, then field 2, the ConnectionResult, then field 3, the zav
                // payload.
                return new zak(i, result, payload);
            }
            default: {
                int end = b_2.w(parcel);
                String str = null;
                int i = 0;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c == 2) {
                        str = b_2.f(parcel, readInt);
                    } else if (c != 3) {
                        b_2.u(parcel, readInt);
                    } else {
                        // Field 3 is a list whose elements are rebuilt with zam.CREATOR.
                        arrayList = b_2.i(parcel, readInt, zam.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                // Field 2, the string, is passed before field 3, the list.
                return new zal(i, str, arrayList);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // These cases must match createFromParcel's type split so that arrays hold the same class
        // that gets rebuilt.
        switch (type) {
            case 0:
                return new ModuleInstallStatusUpdate[i];
            case 1:
                return new zak[i];
            default:
                return new zal[i];
        }
    }
}
