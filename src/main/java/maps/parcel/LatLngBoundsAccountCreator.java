/*
 * Turns a Parcel back into one of two types, chosen once by the kind passed to the constructor.
 * Kind 0 yields a LatLngBounds built from two LatLng fields, and any other value yields a
 * GoogleSignInAccount built from up to twelve tagged fields. Each branch reads headers until
 * dataPosition reaches the bound from b_2.w and picks the field by the header's low 16 bits. It
 * keeps each value in a local and then passes all the locals to the type's constructor. newArray
 * uses the same kind test, so both methods agree on which type a creator instance produces.
 */
package maps.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.base.b_2;

import java.util.ArrayList;

public final class LatLngBoundsAccountCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. 0 selects LatLngBounds, and every other value, negatives included,
     * selects GoogleSignInAccount.
     */
    public final int kind;
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(kind) {
            case 0: {
                int end = b_2.w(parcel);
                LatLng latLng = null;
                // Tag 2 fills the first LatLng and tag 3 the second. If either is absent, null is
                // passed to the LatLngBounds constructor in its place.
                LatLng latLng2 = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            latLng = (LatLng)b_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            latLng2 = (LatLng)b_2.e(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                return new LatLngBounds(latLng, latLng2);
            }
            default: {
                String familyName = null;
                String givenName = null;
                Uri photoUrl = null;
                ArrayList scopes = null;

                int end = b_2.w(parcel);
                long expirationTime = 0;
                // Starts a chain that sets this string and the next five to null, so any of those
                // account fields absent from the parcel reaches the constructor as null.
                String id = null;
                String idToken = id;
                String email = idToken;
                String displayName = email;
                String serverAuthCode = displayName;
                String obfuscatedId = serverAuthCode;
                int versionCode = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Tags run from 1 to 0xC (12). versionCode and expirationTime stay 0 and
                    // scopes stays null when their tags are missing.
                    switch (((char)header)) {
                        case 1: {
                            versionCode = b_2.q(parcel, header);
                            break;
                        }
                        case 2: {
                            id = b_2.f(parcel, header);
                            break;
                        }
                        case 3: {
                            idToken = b_2.f(parcel, header);
                            break;
                        }
                        case 4: {
                            email = b_2.f(parcel, header);
                            break;
                        }
                        case 5: {
                            displayName = b_2.f(parcel, header);
                            break;
                        }
                        case 6: {
                            photoUrl = (Uri)b_2.e(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 7: {
                            serverAuthCode = b_2.f(parcel, header);
                            break;
                        }
                        case 8: {
                            expirationTime = b_2.r(parcel, header);
                            break;
                        }
                        case 9: {
                            obfuscatedId = b_2.f(parcel, header);
                            break;
                        }
                        case 10: {
                            scopes = b_2.i(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 0xB: {
                            givenName = b_2.f(parcel, header);
                            break;
                        }
                        case 0xC: {
                            familyName = b_2.f(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            // Inside this loop, continue and break both end the current iteration,
                            // so unknown tags are treated the same way as in the LatLngBounds
                            // branch.
                            continue;
                        }
                    }
                }
                b_2.j(parcel, end);
                // The arguments appear in the same order as tags 1 through 12: versionCode first
                // and familyName last.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount)new GoogleSignInAccount(versionCode,
                        id,
                        idToken,
                        email,
                        displayName,
                        photoUrl,
                        serverAuthCode,
                        expirationTime,
                        obfuscatedId,
                        scopes,
                        givenName,
                        familyName);

                return googleSignInAccount;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch(kind) {
            case 0: {
                return new LatLngBounds[size];
            }
            default:{
                return new GoogleSignInAccount[size];
            }
        }
    }

    /**
     * Any int is accepted with no range check; only whether it equals 0 affects behaviour.
     */
    public LatLngBoundsAccountCreator(int value) {
        super();
        this.kind = value;
    }
}
