package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.common.base.b_2;

/**
 * The constructor takes activityType, elapsedRealTimeNanos, transitionType, while the field ids
 * are 1, 3, 2.
 */
public final class ActivityTransitionEventCreator implements Parcelable.Creator<ActivityTransitionEvent> {
    @Override
    public final ActivityTransitionEvent createFromParcel(Parcel in) {
        int size = b_2.w(in);
        int activityType = 0;
        long elapsedRealTimeNanos = 0;
        int transitionType = 0;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // The field id is the header's low 16 bits: 0x00080003 selects case 3.
            switch ((char) position) {
                case 1:
                    activityType = b_2.q(in, position);
                    break;
                case 2:
                    transitionType = b_2.q(in, position);
                    break;
                case 3:
                    // The time field is a long, read with r; the other two are ints, read with q.
                    elapsedRealTimeNanos =b_2.r(in, position);
                    break;
                default:
                    b_2.u(in, position);
                    break;
            }
        }
        b_2.j(in, size);
        return new ActivityTransitionEvent(activityType, elapsedRealTimeNanos, transitionType);
    }

    @Override
    public final ActivityTransitionEvent[] newArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
