/*
 * Rebuilds a TileOverlayOptions from a parcel. The loop reads a binder, two booleans and two
 * floats into locals, and then a default-constructed options object has its fields set from them.
 * The binder becomes a TileProviderDelegate: either the in-process object returned by
 * queryLocalInterface or a TileProviderDelegateProxy wrapping the binder.
 */
package maps.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.common.base.b_2;

import tileprovider.TileProviderDelegate;
import tileprovider.TileProviderDelegateProxy;
import tileprovider.TileProviderDelegateStub;

public final class TileOverlayOptionsCreator
          implements Parcelable.Creator {
     @Override
     public final Object createFromParcel(Parcel parcel) {
          IBinder ibinder = null;
          // flag starts true, so a parcel without field 5 still assigns true to n below, whereas
          // flag1 defaults to false.
          boolean flag = true;
          boolean flag1 = false;
          float f = 0.0F;
          float f1 = 0.0F;
          int i = b_2.w(parcel);
          do {
               if (parcel.dataPosition() >= i) {
                    break;
               }
               int j = parcel.readInt();
               switch ((char) j) {
               case 2: // '\002'
                    ibinder = b_2.p(parcel, j);
                    break;
               case 3: // '\003'
                    flag1 = b_2.k(parcel, j);
                    break;
               case 4: // '\004'
                    f1 = b_2.n(parcel, j);
                    break;
               case 5: // '\005'
                    flag = b_2.k(parcel, j);
                    break;
               case 6: // '\006'
                    f = b_2.n(parcel, j);
                    break;
               default:
                    b_2.u(parcel, j); 
                    break;
               }
          } while (true);
          b_2.j(parcel, i);
          TileOverlayOptions tileoverlayoptions = new TileOverlayOptions();
          // All three defaults here are overwritten near the end, so the final values come only
          // from the locals.
          tileoverlayoptions.e = true;
          tileoverlayoptions.n = true;
          tileoverlayoptions.o = 0.0F;
          // unused read of the stub class's static field
          int version = TileProviderDelegateStub.version;
          TileProviderDelegate delegate = null;
          if (ibinder != null) {
               // prefer the local implementation, else wrap the binder in a proxy
               IInterface local = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
               // queryLocalInterface returns null when no local object with that descriptor is
               // attached to the binder, and instanceof is false for null, so that case takes the
               // proxy path. A null binder leaves delegate null.
               if (local instanceof TileProviderDelegate)
                    delegate = (TileProviderDelegate) local;
               else
                    delegate = new TileProviderDelegateProxy(ibinder);
          }
          tileoverlayoptions.c = delegate;
          tileoverlayoptions.e = flag1;
          tileoverlayoptions.m = f1;
          tileoverlayoptions.n = flag;
          tileoverlayoptions.o = f;
          return tileoverlayoptions;
     }

     @Override
     public final Object[] newArray(int i) {
          return new TileOverlayOptions[i];
     }
}
