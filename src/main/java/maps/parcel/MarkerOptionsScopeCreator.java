package maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import apicallback.UseGuestCodeCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Kind 0 reads MarkerOptions and any other value reads Scope. newArray keeps the same split.
 */
public final class MarkerOptionsScopeCreator implements Parcelable.Creator {

    public final int kind;

    public MarkerOptionsScopeCreator(int value) {
        super();
        this.kind = value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object markerOptions;
        switch(this.kind) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng latLng = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                // Defaults for absent fields: infoWindowAnchorU 0.5 and alpha 1.0. Every other
                // float is 0, the flags are false and the references are null.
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
                    // Ids 6 and 7 carry the anchor, ids 12 and 13 the info-window anchor. Swapping
                    // either pair swaps the two axes.
                    switch (((char) header)) {
                        case 2: {
                            latLng = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            title = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 4: {
                            snippet = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 5: {
                            // The icon arrives as an IBinder and is only wrapped after the loop.
                            iconBinder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        }
                        case 6: {
                            anchorU = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 7: {
                            anchorV = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 8: {
                            draggable = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 9: {
                            visible = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 10: {
                            flat = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 11: {
                            rotation = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 12: {
                            infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 13: {
                            infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 14: {
                            alpha = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        case 15: {
                            zIndex = SafeParcelReader.readFloat(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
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

                // A missing field 5 leaves n null. Otherwise the binder goes through o8.b_2.e and
                // the result is wrapped in UseGuestCodeCallback.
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
                // Both paths return through this one variable: kind 0 assigns a MarkerOptions, the
                // other path a Scope.
                markerOptions = markerOptions1;
                break;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                // versionCode stays 0 and scopeUri null when fields 1 and 2 are absent.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            scopeUri = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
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
