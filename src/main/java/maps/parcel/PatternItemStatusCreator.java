/*
 * Recreates either a PatternItem or a Status from a Parcel, chosen by the kind passed to the
 * constructor. 0 gives PatternItem and any other value gives Status. Each branch reads tagged
 * fields until dataPosition reaches the bound from b_2.w, holds recognised values in locals and
 * passes them to the type's constructor. newArray follows the same kind test.
 */
package maps.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.PatternItem;
import com.google.common.base.b_2;

public final class PatternItemStatusCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. 0 selects PatternItem and every other value selects Status.
     */
    public final int kind;

    public PatternItemStatusCreator(int v) {
        super();
        this.kind = v;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object result;

        switch(this.kind) {
            case 0: {
                // type stays 0 when tag 2 is absent.
                int type = 0;
                int end = b_2.w(parcel);
                // length is a boxed Float, so a parcel without tag 3 hands null to PatternItem
                // instead of 0.
                Float length = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 2: {
                            type = b_2.q(parcel, header);
                            break;
                        }
                        case 3: {
                            length = b_2.o(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                result = new PatternItem(type, length);
                break;
            }
            default: {
                // Absent tags leave statusCode at 0 and the message, PendingIntent and
                // ConnectionResult at null.
                int statusCode = 0;
                int end = b_2.w(parcel);
                String statusMessage = null;
                ConnectionResult parcelableConnectionResult = null;
                PendingIntent parcelablePendingIntent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each case reads into a temporary before assigning it, and a repeated tag
                    // overwrites the earlier value.
                    switch(((char)header)) {
                        case 1: {
                            int temp = b_2.q(parcel, header);
                            statusCode = temp;
                            break;
                        }
                        case 2: {
                            String temp = b_2.f(parcel, header);
                            statusMessage = temp;
                            break;
                        }
                        case 3: {
                            PendingIntent temp = (PendingIntent)b_2.e(parcel, header, PendingIntent.CREATOR);
                            parcelablePendingIntent = temp;
                            break;
                        }
                        case 4: {
                            ConnectionResult temp = (ConnectionResult)b_2.e(parcel, header, ConnectionResult.CREATOR);
                            parcelableConnectionResult = temp;
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);

                // The arguments follow tag order 1 to 4: code, message, PendingIntent,
                // ConnectionResult.
                result = new Status(statusCode, statusMessage, parcelablePendingIntent, parcelableConnectionResult);
                break;
            }
        }

        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new PatternItem[size];
            }
            default:{
                return new Status[size];
            }
        }
    }
}
