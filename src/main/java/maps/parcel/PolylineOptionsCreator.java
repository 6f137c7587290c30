/*
 * Rebuilds a PolylineOptions from a parcel by looping over field headers until the position
 * reaches the end value from b_2.w. Each recognised field from 2 to 12 is stored in a local.
 * Fields 9 and 10 are each read with Cap.CREATOR into separate locals, and the list fields use
 * LatLng.CREATOR and PatternItem.CREATOR. After b_2.j is called with the end, the locals are
 * passed to the constructor.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class PolylineOptionsCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          Cap cap = null;
          ArrayList arrayList = null;
          ArrayList patternItems = null;
          int i = 0;
          boolean flag = false;
          boolean flag1 = false;
          float f = 0.0F;
          int j = 0;
          float f1 = 0.0F;
          boolean flag2 = false;
          int k = b_2.w(parcel);
          // cap1 copies cap's initial null, so both start null, and a missing field 9 or 10 leaves
          // that argument null.
          Cap cap1 = cap;
          do {
               if (parcel.dataPosition() >= k) {
                    break;
               }
               int l = parcel.readInt();
               // The low 16 bits of the header select the field, and numbers outside 2 to 12 go to
               // b_2.u.
               switch ((char) l) {
               case 2: // '\002'
                    arrayList = b_2.i(parcel, l, LatLng.CREATOR);
                    break;
               case 3: // '\003'
                    f1 = b_2.n(parcel, l);
                    break;
               case 4: // '\004'
                    j = b_2.q(parcel, l);
                    break;
               case 5: // '\005'
                    f = b_2.n(parcel, l);
                    break;
               case 6: // '\006'
                    flag2 = b_2.k(parcel, l);
                    break;
               case 7: // '\007'
                    flag1 = b_2.k(parcel, l);
                    break;
               case 8: // '\b'
                    flag = b_2.k(parcel, l);
                    break;
               case 9: // '\t'
                    cap = (Cap) b_2.e(parcel, l, Cap.CREATOR);
                    break;
               case 10: // '\n'
                    cap1 = (Cap) b_2.e(parcel, l, Cap.CREATOR);
                    break;
               case 11: // '\013'
                    i = b_2.q(parcel, l);
                    break;
               case 12: // '\f'
                    patternItems = b_2.i(parcel, l, PatternItem.CREATOR);
                    break;
               default:
                    b_2.u(parcel, l); 
                    break;
               }
          } while (true);
          b_2.j(parcel, k);
          // Constructor order is not field order: field 6 (flag2) precedes field 7 (flag1) and
          // field 8 (flag), and field 11 (i) follows the two caps.
          return new PolylineOptions(arrayList, f1, j, f, flag2, flag1, flag, cap, cap1, i,
                                     patternItems);
     }

     @Override
     public final Object[] newArray(int i) {
          return new PolylineOptions[i];
     }
}
