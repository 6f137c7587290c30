/*
 * Rebuilds a Tile from a parcel. Fields 2 and 3 are ints and field 4 is a byte array, read in any
 * order until the position reaches the end value from b_2.w.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Tile;
import com.google.common.base.b_2;

public final class TileCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          byte[] data = null;
          int i = 0;
          int j = 0;
          int k = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= k) {
                    break;
               }
               int l = parcel.readInt();
               switch ((char) l) {
               case 2: // '\002'
                    i = b_2.q(parcel, l);
                    break;
               case 3: // '\003'
                    j = b_2.q(parcel, l);
                    break;
               case 4: // '\004'
                    data = b_2.c(parcel, l);
                    break;
               default:
                    b_2.u(parcel, l); 
                    break;
               }
          } while (true);
          b_2.j(parcel, k);
          // The byte array is passed first although its field number is last. Without field 4 it
          // is null, and the two ints default to 0.
          return new Tile(data, i, j);
     }

     @Override
     public final Object[] newArray(int i) {
          return new Tile[i];
     }
}
