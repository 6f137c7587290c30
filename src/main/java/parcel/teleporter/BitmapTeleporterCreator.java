package parcel.teleporter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor descriptor = null;
        int parcelableVersion = 0;
        int header;
        int fieldId;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            fieldId = (char) header;
            if(fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if(fieldId != '\u0003') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        parcelableVersion = SafeParcelReader.readInt(parcel, header);
                    }
                }
                else {
                    descriptor = (ParcelFileDescriptor)SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                }
            }
            else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(versionCode, ((ParcelFileDescriptor)descriptor), parcelableVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
