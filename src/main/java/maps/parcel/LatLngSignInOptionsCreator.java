/*
 * Reads either a LatLng or a GoogleSignInOptions back from a Parcel. The choice is made by the
 * kind passed to the constructor: 0 gives LatLng and any other value gives GoogleSignInOptions.
 * Each branch loops over tagged fields until dataPosition reaches the bound from b_2.w, storing
 * recognised values in locals whose starting values serve as defaults. The sign-in branch then
 * turns the list of extensions into a map keyed by each extension's e field before calling the
 * constructor. newArray mirrors the same kind test.
 */
package maps.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class LatLngSignInOptionsCreator implements Parcelable.Creator {
    /**
     * 0 selects LatLng and every other value selects GoogleSignInOptions, in both createFromParcel
     * and newArray.
     */
    public final int kind;

    public LatLngSignInOptionsCreator(int value) {
        super();
        this.kind = value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object result;
        switch(this.kind) {
            case 0: {
                int end = b_2.w(parcel);
                double longitude = 0;
                // Both coordinates default to 0, so a parcel with no tag 2 or 3 yields the point
                // (0, 0) rather than failing.
                double latitude = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case 2: {
                            latitude = b_2.m(parcel, header);
                            break;
                        }
                        case 3: {
                            longitude = b_2.m(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            break;
                        }
                    }
                }

                b_2.j(parcel, end);
                return new LatLng(latitude, longitude);
            }
            default: {
                ArrayList extensions = null;
                Account account = null;
                ArrayList scopes = null;
                int versionCode = 0;
                boolean idTokenRequested = false;
                boolean forceCodeForRefreshToken = false;
                boolean serverAuthCodeRequested = false;
                String logSessionId = null;
                // The chain leaves serverClientId, hostedDomain and logSessionId all null until
                // tags 7, 8 and 10 fill them.
                String hostedDomain = logSessionId;
                String serverClientId = hostedDomain;
                int end = b_2.w(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The header's low 16 bits pick the field. Tags 1 to 10 are known here, and
                    // anything else goes to b_2.u.
                    switch (((char) header)) {
                        case 1: {
                            versionCode = b_2.q(parcel, header);
                            break;
                        }
                        case 2: {
                            scopes = b_2.i(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 3: {
                            account = (Account) b_2.e(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 4: {
                            idTokenRequested = b_2.k(parcel, header);
                            break;
                        }
                        case 5: {
                            serverAuthCodeRequested = b_2.k(parcel, header);
                            break;
                        }
                        case 6: {
                            forceCodeForRefreshToken = b_2.k(parcel, header);
                            break;
                        }
                        case 7: {
                            serverClientId = b_2.f(parcel, header);
                            break;
                        }
                        case 8: {
                            hostedDomain = b_2.f(parcel, header);
                            break;
                        }
                        case 9: {
                            extensions = b_2.i(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        }
                        case 10: {
                            logSessionId = b_2.f(parcel, header);
                            break;
                        }
                        default: {
                            b_2.u(parcel, header);
                            continue;
                        }
                    }
                }

                b_2.j(parcel, end);
                // reading the creator initialises GoogleSignInOptions
                Object creator = GoogleSignInOptions.CREATOR;
                // The map is built even when no extensions were parcelled, so the constructor
                // always receives a map, which is empty in that case.
                HashMap linkedHashMap = new HashMap();
                // A null list (tag 9 absent) skips the loop entirely, and an empty list enters it
                // but adds nothing.
                if (extensions != null) {
                    ArrayList aList = extensions;
                    Object iterator = aList.listIterator();
                    boolean hasNext = ((java.util.Iterator) iterator).hasNext();
                    while (hasNext) {
                        {
                            Object next = ((java.util.Iterator) iterator).next();
                            com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable extensionParcelable = (GoogleSignInOptionsExtensionParcelable) next;
                            // HashMap.put replaces an earlier entry with the same key, so if two
                            // extensions share an e value only the later one in the list survives.
                            // For keys A, B, A the map ends with two entries, and A maps to the
                            // second A.
                            linkedHashMap.put(extensionParcelable.e, extensionParcelable);
                            hasNext = ((java.util.Iterator) iterator).hasNext();
                        }
                    }
                }

                // The constructor receives the map, not the original list, so the order of the
                // parcelled extensions is not carried into the result.
                result = new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, linkedHashMap, logSessionId);
                break;
            }
        }

        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new LatLng[size];
            }
            default:{
                return new GoogleSignInOptions[size];
            }
        }
    }
}
