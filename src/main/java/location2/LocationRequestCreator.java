/*
 * Reads a zzbd from a safe-parcel Parcel. Priority, update count, interval and expiration time
 * come from fields 1 to 4 and are passed to the constructor in that order.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbd;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator<zzbd> {
    @Override
    public final zzbd createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // Defaults apply when a field is absent: priority and numUpdates start at 1, and interval
        // and expirationTime start at -1.
        int priority = 1;
        int numUpdates = 1;
        long interval = -1;
        long expirationTime = -1;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // Unknown field ids fall to the default branch and are skipped, so a parcel that
            // carries extra fields still reads.
            switch ((char) position) {
                case 1:
                    priority = SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    numUpdates = SafeParcelReader.readInt(in, position);
                    break;
                case 3:
                    interval = SafeParcelReader.readLong(in, position);
                  break;
                case 4:
                    expirationTime = SafeParcelReader.readLong(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        // Throws if the loop ended anywhere other than the end position given by the header.
        SafeParcelReader.ensureAtEnd(in, size);
        return new zzbd(priority, numUpdates, interval, expirationTime);
    }

    @Override
    public final zzbd[] newArray(int size) {
        return new zzbd[size];
    }
}
