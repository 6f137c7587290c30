/*
 * Reads a zzbe from a safe-parcel Parcel. A string list, a PendingIntent and a string are read
 * from fields 1, 2 and 3 and passed to the zzbe constructor. The constructor takes them in the
 * order list, intent, string.
 */
package location2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbe;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ActivityUpdatesRequestCreator implements Parcelable.Creator<zzbe> {
    @Override
    public final zzbe createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        // callbacks and intent stay null if their fields are absent, while moduleId starts as an
        // empty string instead of null.
        ArrayList callbacks = null;
        String moduleId = "";
        PendingIntent intent = null;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            switch ((char) position) {
                case 1:
                    callbacks = SafeParcelReader.createStringList(in, position);
                    break;
                case 2:
                    // The nested PendingIntent is unmarshalled with its own CREATOR, and the cast
                    // narrows the reader's generic return.
                    intent = (PendingIntent) SafeParcelReader.createParcelable(in, position, PendingIntent.CREATOR);
                    break;
                case 3:
                    moduleId = SafeParcelReader.createString(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, size);
        return new zzbe(callbacks, intent, moduleId);
    }

    @Override
    public final zzbe[] newArray(int size) {
        return new zzbe[size];
    }
}
