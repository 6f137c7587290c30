/*
 * Rebuilds a VisibleRegion from a parcel. Fields 2 to 5 are each read as a LatLng and field 6 as a
 * LatLngBounds, until the position reaches the end value from b_2.w. Then b_2.j is called with
 * that end, and the five values are passed to the constructor.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.b_2;

public final class VisibleRegionCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          // The locals are numbered in reverse: field 2 fills latlng3 and field 5 fills latlng.
          // The constructor call therefore lists latlng3 first to keep field order.
          LatLng latlng = null;
          LatLng latlng1 = null;
          LatLng latlng2 = null;
          LatLng latlng3 = null;
          LatLngBounds latlngbounds = null;
          int i = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int j = parcel.readInt();
               switch ((char) j) {
               case 2: // '\002'
                    latlng3 = (LatLng) b_2.e(parcel, j, LatLng.CREATOR);
                    break;
               case 3: // '\003'
                    latlng2 = (LatLng) b_2.e(parcel, j, LatLng.CREATOR);
                    break;
               case 4: // '\004'
                    latlng1 = (LatLng) b_2.e(parcel, j, LatLng.CREATOR);
                    break;
               case 5: // '\005'
                    latlng = (LatLng) b_2.e(parcel, j, LatLng.CREATOR);
                    break;
               case 6: // '\006'
                    latlngbounds = (LatLngBounds) b_2.e(parcel, j, LatLngBounds.CREATOR);
                    break;
               default:
                    b_2.u(parcel, j); 
                    break;
               }
          } while (true);
          b_2.j(parcel, i);
          // Any field missing from the parcel reaches the constructor as null, and a repeated
          // field passes its last value.
          return new VisibleRegion(latlng3, latlng2, latlng1, latlng, latlngbounds);
     }

     @Override
     public final Object[] newArray(int i) {
          return new VisibleRegion[i];
     }
}
