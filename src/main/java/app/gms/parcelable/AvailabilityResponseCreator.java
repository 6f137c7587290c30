/*
 * Rebuilds either a ModuleAvailabilityResponse or a zaa from a Parcel, chosen by the type given to
 * the constructor. Each branch takes a bound from b_2.w and then reads header ints until the
 * parcel position reaches that bound. It dispatches on the field id in the low 16 bits of each
 * header. Fields that are absent keep their defaults of 0, false or null.
 */
package app.gms.parcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.signin.internal.zaa;
import com.google.common.base.b_2;

public final class AvailabilityResponseCreator implements Parcelable.Creator {
    public final int type;

    public AvailabilityResponseCreator(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Type 0 selects ModuleAvailabilityResponse, and every other value falls to the zaa
        // branch. newArray uses the same split, so the two methods must stay in step.
        switch (type) {
            case 0: {
                int end = b_2.w(parcel);
                boolean flag = false;
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id.
                    // For example, a header of 0x00040002 gives id 2.
                    char c = (char) readInt;
                    if (c == 1) {
                        flag = b_2.k(parcel, readInt);
                    } else if (c != 2) {
                        // Ids other than 1 and 2 go to b_2.u, so an unknown field does not stop
                        // the loop.
                        b_2.u(parcel, readInt);
                    } else {
                        i = b_2.q(parcel, readInt);
                    }
                }
                b_2.j(parcel, end);
                // Field 2 is passed first and field 1 second, so the constructor order is not the
                // field-id order.
                return new ModuleAvailabilityResponse(i, flag);
            }
            default: {
                int end = b_2.w(parcel);
                int i = 0;
                Intent intent = null;
                int i2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        i = b_2.q(parcel, readInt);
                    } else if (c == 2) {
                        i2 = b_2.q(parcel, readInt);
                    } else if (c != 3) {
                        b_2.u(parcel, readInt);
                    } else {
                        // Field 3 holds a nested Intent read with Intent's own CREATOR; it stays
                        // null if the field is absent.
                        intent = (Intent) b_2.e(parcel, readInt, Intent.CREATOR);
                    }
                }
                b_2.j(parcel, end);
                return new zaa(i, i2, intent);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new ModuleAvailabilityResponse[i];
            default:
                return new zaa[i];
        }
    }
}
