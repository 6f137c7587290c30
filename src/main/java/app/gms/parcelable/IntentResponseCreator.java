/*
 * Rebuilds one of three parcelable types from a Parcel: type 0 gives a
 * ModuleInstallIntentResponse, 1 gives a zag, and any other value gives a zam. Each branch loops
 * until the parcel position reaches the bound from b_2.w. It uses the low 16 bits of each header
 * int as the field id to choose how that field is read. Fields that are missing keep their initial
 * null or 0.
 */
package app.gms.parcelable;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.signin.internal.zag;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class IntentResponseCreator implements Parcelable.Creator {
    public final int type;

    public IntentResponseCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int end = b_2.w(parcel);
                PendingIntent intent = null;
                // Only field id 1 is recognised here. Every other field goes to b_2.u, and the
                // PendingIntent stays null if field 1 is absent.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps the low 16 bits, so a header of 0x00080001 counts as
                    // field 1.
                    if ((char) readInt != 1) {
                        b_2.u(parcel, readInt);
                    } else {
                        intent = (PendingIntent) b_2.e(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                return new ModuleInstallIntentResponse(intent);
            }
            case 1: {
                int end = b_2.w(parcel);
                ArrayList arrayList = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Field 1 is read with b_2.g and has no element CREATOR, unlike the list
                        // reads in the other creators, which use b_2.i.
                        arrayList = b_2.g(parcel, readInt);
                    } else if (c != 2) {
                        b_2.u(parcel, readInt);
                    } else {
                        str = b_2.f(parcel, readInt);
                    }
                }
                b_2.j(parcel, end);
                // Field 2, the string, goes first and field 1, the list, second, which is the
                // reverse of the field ids.
                return new zag(str, arrayList);
            }
            default: {
                int end = b_2.w(parcel);
                String str = null;
                int i = 0;
                FastJsonResponse.Field field = null;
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
                        // Field 3 is a nested FastJsonResponse.Field rebuilt with that type's
                        // CREATOR.
                        field = (FastJsonResponse.Field) b_2.e(parcel, readInt, FastJsonResponse.Field.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                return new zam(i, str, field);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // These cases match createFromParcel: 0, 1, and a default for every other type value.
        switch (type) {
            case 0:
                return new ModuleInstallIntentResponse[i];
            case 1:
                return new zag[i];
            default:
                return new zam[i];
        }
    }
}
