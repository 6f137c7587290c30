package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a StreetViewPanoramaCamera from three float fields.
 */
public final class StreetViewPanoramaCameraCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          float f = 0.0F;
          float f1 = 0.0F;
          float f2 = 0.0F;
          int i = SafeParcelReader.validateObjectHeader(parcel);
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int j = parcel.readInt();
               switch ((char) j) {
               case 2: // '\002'
                    f = SafeParcelReader.readFloat(parcel, j);
                    break;
               case 3: // '\003'
                    f1 = SafeParcelReader.readFloat(parcel, j);
                    break;
               case 4: // '\004'
                    f2 = SafeParcelReader.readFloat(parcel, j);
                    break;
               default:
                    SafeParcelReader.skipUnknownField(parcel, j); 
                    break;
               }
          } while (true);
          SafeParcelReader.ensureAtEnd(parcel, i);
          // f, f1 and f2 come from ids 2, 3 and 4, in that order. Any id left out of the parcel
          // arrives as 0.0.
          return new StreetViewPanoramaCamera(f, f1, f2);
     }

     @Override
     public final Object[] newArray(int i) {
          return new StreetViewPanoramaCamera[i];
     }
}
