/*
 * Rebuilds one of two parcelled types, chosen by the integer passed at construction: kind 0 yields
 * a StreetViewPanoramaOrientation and any other value yields a Feature. createFromParcel and
 * newArray switch on the same kind, so one instance always creates and sizes arrays of the same
 * type. Each branch loops while the parcel position is below the end value returned by b_2.w and
 * dispatches on each header's field number. Unknown numbers go to b_2.u. Afterwards b_2.j is
 * called with that end before the result is constructed.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.common.base.b_2;

public final class OrientationOrFeatureCreator
          implements Parcelable.Creator {
     /**
      * Fixed at construction. Only 0 selects the orientation path; every other value, including
      * negatives, selects the Feature path.
      */
     public final int kind;

     public OrientationOrFeatureCreator(int i) {
          kind = i;
     }

     @Override
     public final Object createFromParcel(Parcel parcel) {
          switch (kind) {
          case 0: // '\0'
               // Both floats stay 0.0F when their field is absent.
               float f = 0.0F;
               float f1 = 0.0F;
               int i = b_2.w(parcel);
               do {
                    if (parcel.dataPosition() >= i) {
                         break;
                    }
                    int j = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field number, so a
                    // header of 0x00080002 selects case 2.
                    switch ((char) j) {
                    case 2: // '\002'
                         f = b_2.n(parcel, j);
                         break;
                    case 3: // '\003'
                         f1 = b_2.n(parcel, j);
                         break;
                    default:
                         b_2.u(parcel, j); 
                         break;
                    }
               } while (true);
               b_2.j(parcel, i);
               return new StreetViewPanoramaOrientation(f, f1);

          default:
               int k = b_2.w(parcel);
               // Defaults used when a field is missing: -1 for the long (field 3), 0 for the int
               // (field 2) and null for the string (field 1).
               long l = -1L;
               int k1 = 0;
               String s = null;
               // end keeps the loop bound separately because k is reused below to hold each
               // header.
               int end = k;
               do {
                    if (parcel.dataPosition() >= end) {
                         break;
                    }
                    k = parcel.readInt();
                    switch ((char) k) {
                    case 1: // '\001'
                         s = b_2.f(parcel, k);
                         break;
                    case 2: // '\002'
                         k1 = b_2.q(parcel, k);
                         break;
                    case 3: // '\003'
                         long l1 = b_2.r(parcel, k);
                         l = l1;
                         break;
                    default:
                         b_2.u(parcel, k); 
                         break;
                    }
               } while (true);
               b_2.j(parcel, end);
               return new Feature(k1, l, s);
          }
     }

     @Override
     public final Object[] newArray(int i) {
          switch (kind) {
          case 0: // '\0'
               return new StreetViewPanoramaOrientation[i];

          default:
               return new Feature[i];
          }
     }
}
