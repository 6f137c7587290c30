package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a Tile from two ints and a byte array.
 */
public final class TileCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          byte[] data = null;
          int i = 0;
          int j = 0;
          int k = SafeParcelReader.validateObjectHeader(parcel);
          do {
               if (parcel.dataPosition() >= k) {
                    break;
               }
               int l = parcel.readInt();
               switch ((char) l) {
               case 2: // '\002'
                    i = SafeParcelReader.readInt(parcel, l);
                    break;
               case 3: // '\003'
                    j = SafeParcelReader.readInt(parcel, l);
                    break;
               case 4: // '\004'
                    data = SafeParcelReader.createByteArray(parcel, l);
                    break;
               default:
                    SafeParcelReader.skipUnknownField(parcel, l); 
                    break;
               }
          } while (true);
          SafeParcelReader.ensureAtEnd(parcel, k);
          // data comes from id 4 yet is the first argument; i and j are ids 2 and 3. data stays
          // null and both ints stay 0 when their ids are absent.
          return new Tile(data, i, j);
     }

     @Override
     public final Object[] newArray(int i) {
          return new Tile[i];
     }
}
