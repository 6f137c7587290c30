/*
 * Rebuilds a StreetViewPanoramaLink from a parcel. Field 2 becomes the string and field 3 the
 * float, and other field numbers go to b_2.u. The loop stops once the position reaches the end
 * value from b_2.w.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.common.base.b_2;

public final class StreetViewPanoramaLinkCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          float f = 0.0F;
          String s = null;
          int i = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int j = parcel.readInt();
               switch ((char) j) {
               case 2: // '\002'
                    s = b_2.f(parcel, j);
                    break;
               case 3: // '\003'
                    f = b_2.n(parcel, j);
                    break;
               default:
                    b_2.u(parcel, j); 
                    break;
               }
          } while (true);
          b_2.j(parcel, i);
          // Absent fields give null for the string and 0.0F for the float. If a field repeats, the
          // last occurrence wins, because each one reassigns the local.
          return new StreetViewPanoramaLink(s, f);
     }

     @Override
     public final Object[] newArray(int i) {
          return new StreetViewPanoramaLink[i];
     }
}
