/*
 * Rebuilds an ActivityTransitionRequest from a Parcel in the SafeParcel layout. createFromParcel
 * reads the object header to get the end offset, then reads one field header at a time until it
 * reaches that offset. Field 1 becomes a list of ActivityTransition, field 2 a string, field 3 a
 * list of ClientIdentity, and any other id is skipped. Fields that never appear stay null.
 * newArray supplies the typed array that Parcelable callers need.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int w = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel2);
        String str = null;
        ArrayList list = null;
        ArrayList arrayList = null;
        // The loop stops at the end offset from the header; a field id that appears twice just
        // overwrites the earlier value.
        while (parcel.dataPosition() < w) {
            int t = parcel2.readInt();
            // The field id sits in the low 16 bits of the header.
            char l = (char) t;
            if (l != 1) {
                if (l != 2) {
                    if (l != 3) {
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel2, t);
                    } else {
                        arrayList = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel2, t, ClientIdentity.CREATOR);
                    }
                } else {
                    str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel2, t);
                }
            } else {
                list = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel2, t, ActivityTransition.CREATOR);
            }
        }
        // Throws unless the reads finished exactly at the end offset, so a parcel with too few or
        // too many bytes for its fields is rejected.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel2, w);
        // The fourth constructor argument is always null here.
        return new ActivityTransitionRequest(list, str, arrayList, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityTransitionRequest[i];
    }
}
