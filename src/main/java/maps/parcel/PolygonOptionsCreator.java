/*
 * Rebuilds a PolygonOptions from a parcel by reading field headers until the position reaches the
 * end value from b_2.w. Each recognised field number from 2 to 12 is assigned to a local, and
 * unknown numbers go to b_2.u so the loop can continue past them. After b_2.j is called with the
 * end, all locals are passed to the constructor in its own argument order. Absent fields keep the
 * defaults set at the top: null for the point and pattern lists, an empty list for field 3, and
 * zero or false for the rest.
 */
package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class PolygonOptionsCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          ArrayList patternItems = null;
          // points also starts as null, so a parcel without field 2 passes null rather than a
          // list.
          ArrayList points = patternItems;
          int i = 0;
          boolean flag = false;
          float f = 0.0F;
          int j = 0;
          float f1 = 0.0F;
          // Created up front and filled in place by field 3, so the constructor always receives a
          // non-null list, which is empty when the field is missing.
          ArrayList nestedLists = new ArrayList();
          boolean flag1 = false;
          boolean flag2 = false;
          int m = 0;
          int k = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= k) {
                    break;
               }
               int l = parcel.readInt();
               switch ((char) l) {
               case 2: // '\002'
                    points = b_2.i(parcel, l, LatLng.CREATOR);
                    break;
               case 3: // '\003'
                    ClassLoader classloader = PolygonOptionsCreator.class.getClassLoader();
                    // Field 3 is read by hand. After readList, the position is set to start plus
                    // size, so the loop resumes at the next header; for example, start 100 and
                    // size 24 give position 124. A size of 0 reads nothing.
                    int size = b_2.t(parcel, l);
                    int start = parcel.dataPosition();
                    if (size != 0) {
                         parcel.readList(nestedLists, classloader);
                         parcel.setDataPosition(start + size);
                    }
                    break;
               case 4: // '\004'
                    f1 = b_2.n(parcel, l);
                    break;
               case 5: // '\005'
                    j = b_2.q(parcel, l);
                    break;
               case 6: // '\006'
                    i = b_2.q(parcel, l);
                    break;
               case 7: // '\007'
                    f = b_2.n(parcel, l);
                    break;
               case 8: // '\b'
                    flag = b_2.k(parcel, l);
                    break;
               case 9: // '\t'
                    flag1 = b_2.k(parcel, l);
                    break;
               case 10: // '\n'
                    flag2 = b_2.k(parcel, l);
                    break;
               case 11: // '\013'
                    m = b_2.q(parcel, l);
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
          // Argument order differs from field order: field 4 (f1) comes before field 5 (j) and
          // field 6 (i), and field 7 (f) follows them. Keep this mapping if locals are renamed.
          return new PolygonOptions(points, nestedLists, f1, j, i, f, flag, flag1, flag2,
                                    m, patternItems);
     }

     @Override
     public final Object[] newArray(int i) {
          return new PolygonOptions[i];
     }
}
