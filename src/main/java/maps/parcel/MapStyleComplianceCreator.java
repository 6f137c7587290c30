/*
 * Recreates either a MapStyleOptions or a ComplianceOptions from a Parcel, chosen by the kind
 * given to the constructor. 0 gives MapStyleOptions and any other value gives ComplianceOptions.
 * Both branches read tagged fields up to the bound from b_2.w, keep known values in locals and
 * build the object afterwards. newArray uses the same kind test.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.common.base.b_2;

public final class MapStyleComplianceCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. 0 selects MapStyleOptions and every other value selects
     * ComplianceOptions.
     */
    public final int kind;

    public MapStyleComplianceCreator(int value) {
        super();
        this.kind = value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object complianceOptions;
        switch(this.kind) {
            case 0: {
                int end = b_2.w(parcel);
                String json = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only tag 2 is recognised in this branch, and every other header, including
                    // tag 1, is passed to b_2.u.
                    if ((char) header != 2) {
                        b_2.u(parcel, header);
                    }
                    else {
                        json = b_2.f(parcel, header);
                    }
                }

                b_2.j(parcel, end);

                // If tag 2 never appeared, json is still null when it is stored into the new
                // options.
                complianceOptions = new MapStyleOptions();
                ((MapStyleOptions) complianceOptions).c = json;
                break;
            }
            default: {
                int end = b_2.w(parcel);
                int callerProductId = 0;
                // The chain starts all three ids at 0, while userData below defaults to true, so a
                // parcel with no tag 4 yields userData true.
                int dataOwnerProductId = callerProductId;
                int processingReason = dataOwnerProductId;
                boolean userData = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            callerProductId = b_2.q(parcel, header);
                            break;
                        }
                        case 2: {
                            dataOwnerProductId = b_2.q(parcel, header);
                            break;
                        }
                        case 3: {
                            processingReason = b_2.q(parcel, header);
                            break;
                        }
                        case 4: {
                            userData = b_2.k(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);

                // The arguments follow tag order 1 to 4: callerProductId, dataOwnerProductId,
                // processingReason, userData.
                complianceOptions = new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, userData);

                break;
            }
        }

        return complianceOptions;
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new MapStyleOptions[size];
            }
            default:{
                return new ComplianceOptions[size];
            }
        }
    }
}
