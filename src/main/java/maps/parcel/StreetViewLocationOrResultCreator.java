package maps.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One creator serves two types, chosen by kind at construction. createFromParcel and newArray must
 * branch the same way so the array type matches the parsed objects.
 */
public final class StreetViewLocationOrResultCreator
          implements Parcelable.Creator {
     public final int kind;

     public StreetViewLocationOrResultCreator(int i) {
          // 0 selects StreetViewPanoramaLocation; every other value, negative ones included,
          // selects ConnectionResult.
          kind = i;
     }

     @Override
     public final Object createFromParcel(Parcel parcel) {
          switch (kind) {
          case 0: // '\0'
               LatLng latlng = null;
               StreetViewPanoramaLink[] links = null;
               String s = null;
               int i = SafeParcelReader.validateObjectHeader(parcel);
               do {
                    if (parcel.dataPosition() >= i) {
                         break;
                    }
                    int j = parcel.readInt();
                    switch ((char) j) {
                    case 2: // '\002'
                         links = (StreetViewPanoramaLink[]) SafeParcelReader.createTypedArray(parcel, j, StreetViewPanoramaLink.CREATOR);
                         break;
                    case 3: // '\003'
                         latlng = (LatLng) SafeParcelReader.createParcelable(parcel, j, LatLng.CREATOR);
                         break;
                    case 4: // '\004'
                         s = SafeParcelReader.createString(parcel, j);
                         break;
                    default:
                         SafeParcelReader.skipUnknownField(parcel, j); 
                         break;
                    }
               } while (true);
               SafeParcelReader.ensureAtEnd(parcel, i);
               // links (id 2) is the first argument, then latlng (id 3) and s (id 4). Each stays
               // null when its id is absent.
               return new StreetViewPanoramaLocation(links, latlng, s);

          // Unlike the other layouts in this package, these field ids start at 1.
          default:
               PendingIntent pendingintent = null;
               int k = 0;
               int l = 0;
               String s1 = null;
               int end = SafeParcelReader.validateObjectHeader(parcel);
               do {
                    if (parcel.dataPosition() >= end) {
                         break;
                    }
                    int header = parcel.readInt();
                    switch ((char) header) {
                    case 1: // '\001'
                         k = SafeParcelReader.readInt(parcel, header);
                         break;
                    case 2: // '\002'
                         l = SafeParcelReader.readInt(parcel, header);
                         break;
                    case 3: // '\003'
                         pendingintent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                         break;
                    case 4: // '\004'
                         s1 = SafeParcelReader.createString(parcel, header);
                         break;
                    default:
                         SafeParcelReader.skipUnknownField(parcel, header); 
                         break;
                    }
               } while (true);
               SafeParcelReader.ensureAtEnd(parcel, end);
               // Without ids 1 and 2 both ints are 0. pendingintent and s1 stay null when ids 3
               // and 4 are absent.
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
