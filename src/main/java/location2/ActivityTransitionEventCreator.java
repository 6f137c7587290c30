/*
 * Reads an ActivityTransitionEvent from a safe-parcel Parcel. It collects the activity type (field
 * 1), the transition type (field 2) and the elapsed realtime in nanoseconds (field 3), then calls
 * the constructor.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionEventCreator implements Parcelable.Creator<ActivityTransitionEvent> {
    @Override
    public final ActivityTransitionEvent createFromParcel(Parcel in) {
        int size = SafeParcelReader.validateObjectHeader(in);
        int activityType = 0;
        long elapsedRealTimeNanos = 0;
        int transitionType = 0;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // The char cast keeps the low 16 bits, the field id, while the full header is passed
            // to the reader calls so they can find the field's extent.
            switch ((char) position) {
                case 1:
                    activityType = SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    transitionType = SafeParcelReader.readInt(in, position);
                    break;
                case 3:
                    elapsedRealTimeNanos =SafeParcelReader.readLong(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, size);
        // Constructor order is activity type, transition type, then time, which differs from the
        // order the locals are declared in; absent fields pass 0.
        return new ActivityTransitionEvent(activityType, transitionType, elapsedRealTimeNanos);
    }

    @Override
    public final ActivityTransitionEvent[] newArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
