/*
 * Rebuilds a StreetViewPanoramaCamera from a parcel by reading three float fields, numbered 2, 3
 * and 4, into locals in whatever order they appear. Reading stops once the position reaches the
 * end value from b_2.w. Then b_2.j is called with that end, and the floats are passed to the
 * constructor in field-number order.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.common.base.b_2;

public final class StreetViewPanoramaCameraCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          // Each float stays 0.0F if its field is absent, so an empty payload yields a camera
          // built from three zeros.
          float f = 0.0F;
          float f1 = 0.0F;
          float f2 = 0.0F;
          int i = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int j = parcel.readInt();
               switch ((char) j) {
               case 2: // '\002'
                    f = b_2.n(parcel, j);
                    break;
               case 3: // '\003'
                    f1 = b_2.n(parcel, j);
                    break;
               case 4: // '\004'
                    f2 = b_2.n(parcel, j);
                    break;
               default:
                    b_2.u(parcel, j); 
                    break;
               }
          } while (true);
          b_2.j(parcel, i);
          return new StreetViewPanoramaCamera(f, f1, f2);
     }

     @Override
     public final Object[] newArray(int i) {
          return new StreetViewPanoramaCamera[i];
     }
}
