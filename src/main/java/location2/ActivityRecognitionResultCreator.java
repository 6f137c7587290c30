/*
 * Rebuilds an ActivityRecognitionResult from a Parcel. It reads tagged fields until the data
 * position reaches the end value returned by b_2.w, storing each field by its id. It then checks
 * the required values and copies them into the result. Ids 1 to 5 carry the detected activities,
 * two times, a sequence number and a Bundle, and any other id takes the default branch.
 */
package location2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.common.base.b_2;

import java.util.ArrayList;

import clientbase.Checks;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator<ActivityRecognitionResult> {
    @Override
    public final ActivityRecognitionResult createFromParcel(Parcel in) {
        int size = b_2.w(in);
        ArrayList<DetectedActivity> list = null;
        long elapsedRealtimeMillis = 0;
        long time = 0;
        int sequence = 0;
        Bundle bundle = null;
        while (in.dataPosition() < size) {
            int readInt = in.readInt();
            // The char cast keeps only the low 16 bits of the header int, and the switch treats
            // these as the field id; e.g. a header of 0x00100002 selects case 2.
            switch ((char) readInt) {
                case 1:
                    list = b_2.i(in, readInt, DetectedActivity.CREATOR);
                    break;
                case 2:
                    elapsedRealtimeMillis = b_2.r(in, readInt);
                    break;
                case 3:
                    time = b_2.r(in, readInt);
                    break;
                case 4:
                    sequence = b_2.q(in, readInt);
                    break;
                case 5:
                    bundle = b_2.b(in, readInt);
                    break;
                default:
                    b_2.u(in, readInt);
                    break;
            }
        }
        b_2.j(in, size);
        ActivityRecognitionResult result = new ActivityRecognitionResult();
        // Checks run only after the whole parcel is read, so an absent field keeps its null or 0
        // default and fails here: the list must be non-empty and both times above zero.
        Checks.require("Must have at least 1 detected activity", list != null && list.size() > 0);
        Checks.require("Must set times", elapsedRealtimeMillis > 0 && time > 0);
        result.c = list;
        result.e = elapsedRealtimeMillis;
        result.m = time;
        // sequence and bundle are not checked, so when absent they stay 0 and null.
        result.n = sequence;
        result.o = bundle;
        return result;
    }

    @Override
    public final ActivityRecognitionResult[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
