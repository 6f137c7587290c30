package parcel.teleporter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.common.base.b_2;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.w(parcel);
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
                        b_2.u(parcel, header);
                    }
                    else {
                        parcelableVersion = b_2.q(parcel, header);
                    }
                }
                else {
                    descriptor = (ParcelFileDescriptor)b_2.e(parcel, header, ParcelFileDescriptor.CREATOR);
                }
            }
            else {
                versionCode = b_2.q(parcel, header);
            }
        }

        b_2.j(parcel, end);
        return new BitmapTeleporter(versionCode, ((ParcelFileDescriptor)descriptor), parcelableVersion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
