/*
 * Rebuilds either a MarkerOptions or a Scope from a Parcel, chosen by the kind passed to the
 * constructor. 0 gives MarkerOptions and any other value gives Scope. Each branch reads tagged
 * fields until dataPosition reaches the bound from b_2.w, keeping recognised values in locals
 * whose starting values act as defaults. The marker branch then creates a MarkerOptions, copies
 * each local into it and wraps a parcelled binder in a UseGuestCodeCallback. The scope branch
 * passes its two fields to the Scope constructor. newArray applies the same kind test.
 */
package maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import apicallback.UseGuestCodeCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.b_2;

public final class MarkerOptionsScopeCreator implements Parcelable.Creator {

    /**
     * 0 selects MarkerOptions and every other value selects Scope, in both methods.
     */
    public final int kind;

    public MarkerOptionsScopeCreator(int value) {
        super();
        this.kind = value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the result of whichever branch runs, so it is a Scope whenever kind is non-zero.
        Object markerOptions;
        switch(this.kind) {
            case 0: {
                int end = b_2.w(parcel);
                LatLng latLng = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                // These starting values are what the marker gets for any tag absent from the
                // parcel: infoWindowAnchorU 0.5, alpha 1.0, and 0 or false for the rest. For
                // example, a parcel holding only tag 2 gives a marker at that position with
                // visible false, draggable false, flat false and alpha 1.0.
                float infoWindowAnchorU = 0.5f;
                float anchorU = 0.0f;
                float anchorV = anchorU;
                float infoWindowAnchorV = 0.0f;
                float rotation = anchorV;
                float alpha = 1.0f;
                float zIndex = 0.0f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of each header select one of tags 2 to 15. A repeated tag
                    // overwrites the value read earlier.
                    switch (((char) header)) {
                        case 2: {
                            latLng = (LatLng) b_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            title = b_2.f(parcel, header);
                            break;
                        }
                        case 4: {
                            snippet = b_2.f(parcel, header);
                            break;
                        }
                        case 5: {
                            iconBinder = b_2.p(parcel, header);
                            break;
                        }
                        case 6: {
                            anchorU = b_2.n(parcel, header);
                            break;
                        }
                        case 7: {
                            anchorV = b_2.n(parcel, header);
                            break;
                        }
                        case 8: {
                            draggable = b_2.k(parcel, header);
                            break;
                        }
                        case 9: {
                            visible = b_2.k(parcel, header);
                            break;
                        }
                        case 10: {
                            flat = b_2.k(parcel, header);
                            break;
                        }
                        case 11: {
                            rotation = b_2.n(parcel, header);
                            break;
                        }
                        case 12: {
                            infoWindowAnchorU = b_2.n(parcel, header);
                            break;
                        }
                        case 13: {
                            infoWindowAnchorV = b_2.n(parcel, header);
                            break;
                        }
                        case 14: {
                            alpha = b_2.n(parcel, header);
                            break;
                        }
                        case 15: {
                            zIndex = b_2.n(parcel, header);
                            break;
                        }
                        default: {
                            // Headers whose tag is outside 2 to 15 are handed to b_2.u instead of
                            // being stored.
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                MarkerOptions markerOptions1 = new MarkerOptions();
                ((MarkerOptions) markerOptions1).o = 0.5f;
                ((MarkerOptions) markerOptions1).p = 1.0f;
                ((MarkerOptions) markerOptions1).r = true;
                ((MarkerOptions) markerOptions1).s = false;
                ((MarkerOptions) markerOptions1).t = 0.0f;
                ((MarkerOptions) markerOptions1).u = 0.5f;
                ((MarkerOptions) markerOptions1).v = 0.0f;
                ((MarkerOptions) markerOptions1).w = 1.0f;

                ((MarkerOptions) markerOptions1).c = latLng;
                ((MarkerOptions) markerOptions1).e = title;
                ((MarkerOptions) markerOptions1).m = snippet;

                // A missing tag 5 leaves the icon field null. Otherwise the binder is passed
                // through o8.b_2.e and the result is wrapped in a UseGuestCodeCallback.
                if (iconBinder == null) {
                    ((MarkerOptions) markerOptions1).n = null;
                }
                else {
                    ((MarkerOptions) markerOptions1).n = new UseGuestCodeCallback(o8.b_2.e(iconBinder));
                }

                (markerOptions1).o = anchorU;
                (markerOptions1).p = anchorV;
                (markerOptions1).q =  draggable;
                (markerOptions1).r =  visible;
                (markerOptions1).s =  flat;
                (markerOptions1).t =  rotation;
                (markerOptions1).u =  infoWindowAnchorU;
                (markerOptions1).v =  infoWindowAnchorV;
                (markerOptions1).w =  alpha;
                (markerOptions1).x =  zIndex;
                // The built options replace nothing else and are returned once after the switch.
                markerOptions = markerOptions1;
                break;
            }
            default: {
                int end = b_2.w(parcel);
                // versionCode defaults to 0 and scopeUri to null when tag 1 or 2 is absent. Both
                // go to the Scope constructor in that order.
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            versionCode = b_2.q(parcel, header);
                            break;
                        }
                        case 2: {
                            scopeUri = b_2.f(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                markerOptions = new Scope(versionCode, scopeUri);
                break;
            }
        }

        return markerOptions;
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new MarkerOptions[size];
            }
            default: {
                return new Scope[size];
            }
        }
    }
}
