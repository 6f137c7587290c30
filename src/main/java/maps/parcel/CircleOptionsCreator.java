/*
 * Rebuilds a CircleOptions from a Parcel. createFromParcel walks the parcel's tagged fields up to
 * a bound position and keeps each recognised value in a local, then copies every local into a
 * fresh CircleOptions. Fields may arrive in any order and any of them may be missing; a missing
 * one keeps its local default of null, zero or false. Unknown tags are handed to b_2.u. newArray
 * supplies the typed array used when several options are read at once.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        double radius;
        float strokeWidth = 0f;
        // The loop below stops once dataPosition reaches end, so every field read has to stay
        // within this bound.
        int end = b_2.w(parcel);
        int fillColor = 0;
        int strokeColor = fillColor;
        ArrayList pattern = null;
        float zIndex = 0f;
        LatLng latLng = null;
        boolean visible = false;
        boolean clickable = false;
        radius = 0.0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, so a header of 0x00080003
            // selects case 3, the radius.
            switch(((char)header)) {
                case 2:
                {
                    latLng = (LatLng)b_2.e(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 3:
                {
                    radius = b_2.m(parcel, header);
                    break;
                }
                case 4:
                {
                    strokeWidth = b_2.n(parcel, header);
                    break;
                }
                case 5:
                {
                    strokeColor = b_2.q(parcel, header);
                    break;
                }
                case 6:
                {
                    fillColor = b_2.q(parcel, header);
                    break;
                }
                case 7:
                {
                    zIndex = b_2.n(parcel, header);
                    break;
                }
                case 8:
                {
                    visible = b_2.k(parcel, header);
                    break;
                }
                case 9:
                {
                    clickable = b_2.k(parcel, header);
                    break;
                }
                case 10:
                {
                    // If the parcel held no tag 10, pattern stays null rather than becoming an
                    // empty list. A repeated tag simply overwrites the earlier value.
                    pattern = b_2.i(parcel, header, PatternItem.CREATOR);
                    break;
                }
                default:
                {
                    b_2.u(parcel, header);
                    continue;
                }
            }
        }

        b_2.j(parcel, end);
        CircleOptions options = new CircleOptions();
        options.c = latLng;
        options.e = radius;
        options.m = strokeWidth;
        options.n = strokeColor;
        options.o = fillColor;
        options.p = zIndex;
        options.q = visible;
        options.r = clickable;
        options.s = pattern;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CircleOptions[size];
    }
}
