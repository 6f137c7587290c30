/*
 * Rebuilds a StreetViewSource from a parcel whose only recognised field is number 2, an int. Every
 * other header goes to b_2.u.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewSource;
import com.google.common.base.b_2;

public final class StreetViewSourceCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          int i = b_2.w(parcel);
          int j = 0;
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int k = parcel.readInt();
               // A single if replaces the switch. Without field 2 the int stays 0, and a repeated
               // field 2 leaves the last value.
               if ((char) k != 2) {
                    b_2.u(parcel, k);
               } else {
                    j = b_2.q(parcel, k);
               }
          } while (true);
          b_2.j(parcel, i);
          return new StreetViewSource(j);
     }

     @Override
     public final Object[] newArray(int i) {
          return new StreetViewSource[i];
     }
}
