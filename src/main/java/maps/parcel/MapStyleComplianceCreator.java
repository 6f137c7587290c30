package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Kind 0 reads MapStyleOptions and any other value reads ComplianceOptions. newArray must keep the
 * same mapping.
 */
public final class MapStyleComplianceCreator implements Parcelable.Creator {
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
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String json = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is kept and every other id goes to SafeParcelReader.skipUnknownField. json stays null if
                    // field 2 never appears.
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        json = SafeParcelReader.createString(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);

                complianceOptions = new MapStyleOptions();
                ((MapStyleOptions) complianceOptions).c = json;
                break;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int callerProductId = 0;
                int dataOwnerProductId = callerProductId;
                int processingReason = dataOwnerProductId;
                // userData defaults to true while the three ids default to 0, so a parcel without
                // field 4 yields true.
                boolean userData = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            callerProductId = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            dataOwnerProductId = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            processingReason = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            userData = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);

                // Arguments follow field ids 1 to 4 in order.
                complianceOptions = new ComplianceOptions.Builder().setCallerProductId(callerProductId).setDataOwnerProductId(dataOwnerProductId)
                        .setProcessingReason(processingReason).setIsUserData(userData).build();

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
