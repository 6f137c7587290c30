package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransition;
import com.google.common.base.b_2;

/**
 * Field 1 is the activity type and field 2 the transition type. Either one stays 0 if absent.
 */
public final class ActivityTransitionCreator implements Parcelable.Creator<ActivityTransition> {
    @Override
    public final ActivityTransition createFromParcel(Parcel in) {
        int size = b_2.w(in);
        int activityType = 0;
        int transitionType = 0;
        while (in.dataPosition() < size) {
            int position = in.readInt();
            // Only the low 16 bits of the header select the case: 0x00040002 selects case 2.
            switch ((char) position) {
                case 1:
                    activityType = b_2.q(in, position);
                    break;
                case 2:
                    transitionType = b_2.q(in, position);
                    break;
                default:
                    b_2.u(in, position);
                    break;
            }
        }
        // Runs after the loop, once the position has reached size.
        b_2.j(in, size);
        return new ActivityTransition(activityType, transitionType);
    }

    @Override
    public final ActivityTransition[] newArray(int size) {
        return new ActivityTransition[size];
    }
}
