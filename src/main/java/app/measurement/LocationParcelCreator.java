/*
 * Rebuilds the two parcelable types selected by the type field from parcels written as a series of
 * id-tagged fields. Both read loops read an int header for each field and use its low 16 bits as
 * the field id. Unknown ids are handed to b_2.u, and each loop stops at the end position from
 * b_2.w. newArray follows the same type choice.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.measurement.internal.zzpc;
import com.google.common.base.b_2;

import java.util.ArrayList;
import java.util.List;

public final class LocationParcelCreator implements Parcelable.Creator {
    /** 0 creates zzpc instances, any other value creates zzbc instances. */
    public final int type;

    public LocationParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = b_2.w(parcel);
                List list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Example: a header of 0x00200001 masks to id 1, the only field this branch
                    // reads.
                    if ((65535 & header) != 1) {
                        b_2.u(parcel, header);
                    } else {
                        int size = b_2.t(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        // A zero size leaves list null, so zzpc receives null rather than an empty
                        // list.
                        if (size != 0) {
                            list = new ArrayList();
                            int count = parcel.readInt();
                            for (int i = 0; i < count; i++) {
                                list.add(Integer.valueOf(parcel.readInt()));
                            }
                            // Jumps to the field start plus size, so the cursor lands after the
                            // field even if the ints took fewer bytes than size.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            list = null;
                        }
                    }
                }
                b_2.j(parcel, end);
                return new zzpc(list);
            }
            default: {
                int end = b_2.w(parcel);
                // Defaults used when a field is absent: zzbc.v for clients, null for the request
                // and the strings, false for the booleans and Long.MAX_VALUE for the long.
                List clients = zzbc.v;
                LocationRequest request = null;
                String stringField6 = null;
                String stringField10 = null;
                String stringField13 = null;
                boolean boolField7 = false;
                boolean boolField8 = false;
                boolean boolField9 = false;
                boolean boolField11 = false;
                boolean boolField12 = false;
                long longField14 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 4 have no case, so they fall to the default branch along with any
                    // other unknown id.
                    switch (65535 & header) {
                        case 1:
                            request = (LocationRequest) b_2.e(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clients = b_2.i(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            stringField6 = b_2.f(parcel, header);
                            break;
                        case 7:
                            boolField7 = b_2.k(parcel, header);
                            break;
                        case 8:
                            boolField8 = b_2.k(parcel, header);
                            break;
                        case 9:
                            boolField9 = b_2.k(parcel, header);
                            break;
                        case 10:
                            stringField10 = b_2.f(parcel, header);
                            break;
                        case 11:
                            boolField11 = b_2.k(parcel, header);
                            break;
                        case 12:
                            boolField12 = b_2.k(parcel, header);
                            break;
                        case 13:
                            stringField13 = b_2.f(parcel, header);
                            break;
                        case 14:
                            longField14 = b_2.r(parcel, header);
                            break;
                        default:
                            b_2.u(parcel, header);
                            break;
                    }
                }
                // The end position goes to b_2.j after the loop and before the object is built.
                b_2.j(parcel, end);
                return new zzbc(request, clients, stringField6, boolField7, boolField8, boolField9, stringField10,
                        boolField11, boolField12, stringField13, longField14);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same type choice as createFromParcel, so the arrays match the objects it
        // creates.
        switch (this.type) {
            case 0:
                return new zzpc[size];
            default:
                return new zzbc[size];
        }
    }
}
