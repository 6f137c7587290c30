/*
 * Reads an ActivityTransition from a safe-parcel Parcel. Fields 1 and 2 give the activity type and
 * the transition type, unknown fields are skipped, and the object is rebuilt through
 * ActivityTransition.Builder.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionCreator implements Parcelable.Creator<ActivityTransition> {
    @Override
    public final ActivityTransition createFromParcel(Parcel in) {
        // validateObjectHeader returns this object's end position, and that position bounds the
        // read loop below.
        int size = SafeParcelReader.validateObjectHeader(in);
        int activityType = 0;
        int transitionType = 0;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            switch ((char) position) {
                case 1:
                    activityType = SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    transitionType = SafeParcelReader.readInt(in, position);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, position);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(in, size);
        // Absent fields pass their default of 0, and both values go through the builder rather
        // than a constructor.
        return new ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(transitionType).build();
    }

    @Override
    public final ActivityTransition[] newArray(int size) {
        return new ActivityTransition[size];
    }
}
