/*
 * Rebuilds either a StreetViewPanoramaLocation (kind 0) or a ConnectionResult (any other kind)
 * from a parcel. The kind fixed at construction drives both createFromParcel and newArray, so the
 * array type matches the created objects. Each branch loops over field headers until the parcel
 * position reaches the end value from b_2.w. It stores recognised fields in locals and passes
 * other numbers to b_2.u, then calls b_2.j with that end before building the object.
 */
package maps.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.common.base.b_2;

public final class StreetViewLocationOrResultCreator
          implements Parcelable.Creator {
     /**
      * Set once by the constructor. Only 0 selects the location path.
      */
     public final int kind;

     public StreetViewLocationOrResultCreator(int i) {
          kind = i;
     }

     @Override
     public final Object createFromParcel(Parcel parcel) {
          switch (kind) {
          case 0: // '\0'
               LatLng latlng = null;
               StreetViewPanoramaLink[] links = null;
               String s = null;
               int i = b_2.w(parcel);
               do {
                    if (parcel.dataPosition() >= i) {
                         break;
                    }
                    int j = parcel.readInt();
                    switch ((char) j) {
                    case 2: // '\002'
                         // Field 2 is read as an array with the link creator, while field 3 is a
                         // single LatLng. If a parcel lacks either field, that local stays null.
                         links = (StreetViewPanoramaLink[]) b_2.h(parcel, j, StreetViewPanoramaLink.CREATOR);
                         break;
                    case 3: // '\003'
                         latlng = (LatLng) b_2.e(parcel, j, LatLng.CREATOR);
                         break;
                    case 4: // '\004'
                         s = b_2.f(parcel, j);
                         break;
                    default:
                         b_2.u(parcel, j); 
                         break;
                    }
               } while (true);
               b_2.j(parcel, i);
               // Any of links, latlng or s whose field is absent reaches the constructor as null.
               return new StreetViewPanoramaLocation(links, latlng, s);

          default:
               PendingIntent pendingintent = null;
               // Both ints default to 0, and the PendingIntent and string default to null, when
               // their fields are absent.
               int k = 0;
               int l = 0;
               String s1 = null;
               int end = b_2.w(parcel);
               do {
                    if (parcel.dataPosition() >= end) {
                         break;
                    }
                    int header = parcel.readInt();
                    // header keeps the whole int because the readers below receive it along with
                    // the parcel. Only the switch uses the low 16 bits.
                    switch ((char) header) {
                    case 1: // '\001'
                         k = b_2.q(parcel, header);
                         break;
                    case 2: // '\002'
                         l = b_2.q(parcel, header);
                         break;
                    case 3: // '\003'
                         pendingintent = (PendingIntent) b_2.e(parcel, header, PendingIntent.CREATOR);
                         break;
                    case 4: // '\004'
                         s1 = b_2.f(parcel, header);
                         break;
                    default:
                         b_2.u(parcel, header); 
                         break;
                    }
               } while (true);
               b_2.j(parcel, end);
               return new ConnectionResult(k, l, pendingintent, s1);
          }
     }

     @Override
     public final Object[] newArray(int i) {
          switch (kind) {
          case 0: // '\0'
               return new StreetViewPanoramaLocation[i];

          default:
               return new ConnectionResult[i];
          }
     }
}
