/*
 * Rebuilds one of three parcelable types from a Parcel, chosen by the type given to the
 * constructor: 0 gives a ModuleInstallResponse, 1 gives a zai, and any other value gives a zan.
 * Each branch reads header ints up to the bound returned by b_2.w. The low 16 bits of each header
 * are the field id, which picks the b_2 reader for that field. Unmatched ids go to b_2.u, and
 * fields never seen keep their initial 0, false or null.
 */
package app.gms.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.signin.internal.zai;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class InstallResponseCreator implements Parcelable.Creator {
    public final int type;

    public InstallResponseCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The switch here must list the same types as the one in newArray; otherwise a parcel
        // would be rebuilt as one class while arrays are made of another.
        switch (type) {
            case 0: {
                int end = b_2.w(parcel);
                int i = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // For example, a header of 0x00040001 gives field id 1 after the char cast.
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c != 2) {
                        b_2.u(parcel, readInt);
                    } else {
                        flag = b_2.k(parcel, readInt);
                    }
                }
                b_2.j(parcel, end);
                // Field 1 is the int and field 2 the boolean. A parcel that lacks field 2 gives
                // false.
                return new ModuleInstallResponse(i, flag);
            }
            case 1: {
                int end = b_2.w(parcel);
                zat payload = null;
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c != 2) {
                        b_2.u(parcel, readInt);
                    } else {
                        // The nested zat is read with zat.CREATOR; if field 2 never appears it
                        // stays null.
                        payload = (zat) b_2.e(parcel, readInt, zat.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                return new zai(i, payload);
            }
            default: {
                int end = b_2.w(parcel);
                int i = 0;
                ArrayList arrayList = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c == 2) {
                        // Field 2 is a list whose elements are rebuilt with zal.CREATOR.
                        arrayList = b_2.i(parcel, readInt, zal.CREATOR);
                    } else if (c != 3) {
                        b_2.u(parcel, readInt);
                    } else {
                        str = b_2.f(parcel, readInt);
                    }
                }
                b_2.j(parcel, end);
                // Field 3, the string, is passed before field 2, the list, so the argument order
                // differs from the field ids.
                return new zan(i, str, arrayList);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new ModuleInstallResponse[i];
            case 1:
                return new zai[i];
            default:
                return new zan[i];
        }
    }
}
