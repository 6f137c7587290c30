package maps.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Kind 0 reads LatLng and any other value reads GoogleSignInOptions. newArray follows the same
 * split.
 */
public final class LatLngSignInOptionsCreator implements Parcelable.Creator {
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
                int end = SafeParcelReader.validateObjectHeader(parcel);
                double longitude = 0;
                double latitude = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 2 is latitude and field 3 longitude, matching the LatLng(latitude,
                    // longitude) argument order. An absent coordinate stays 0.
                    switch(((char)header)) {
                        case 2: {
                            latitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        }
                        case 3: {
                            longitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            default: {
                // Absent fields keep these defaults: versionCode 0, the three flags false, and
                // strings, account, scopes and extensions null.
                ArrayList extensions = null;
                Account account = null;
                ArrayList scopes = null;
                int versionCode = 0;
                boolean idTokenRequested = false;
                boolean forceCodeForRefreshToken = false;
                boolean serverAuthCodeRequested = false;
                String logSessionId = null;
                String hostedDomain = logSessionId;
                String serverClientId = hostedDomain;
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (((char) header)) {
                        case 1: {
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 3: {
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 4: {
                            idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 5: {
                            serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 6: {
                            forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        }
                        case 7: {
                            serverClientId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 8: {
                            hostedDomain = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        case 9: {
                            extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        }
                        case 10: {
                            logSessionId = SafeParcelReader.createString(parcel, header);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // reading the creator initialises GoogleSignInOptions
                Object creator = GoogleSignInOptions.CREATOR;
                // The map is built even when no extensions arrived, so the constructor always
                // receives a non-null map, possibly empty.
                HashMap linkedHashMap = new HashMap();
                if (extensions != null) {
                    ArrayList aList = extensions;
                    Object iterator = aList.listIterator();
                    boolean hasNext = ((java.util.Iterator) iterator).hasNext();
                    while (hasNext) {
                        {
                            Object next = ((java.util.Iterator) iterator).next();
                            com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable extensionParcelable = (GoogleSignInOptionsExtensionParcelable) next;
                            // Keyed by each extension's e. When two share a key, the later one in
                            // the list replaces the earlier.
                            linkedHashMap.put(extensionParcelable.e, extensionParcelable);
                            hasNext = ((java.util.Iterator) iterator).hasNext();
                        }
                    }
                }

                // Arguments follow field ids 1 to 10, with the map standing in for the field 9
                // list.
                result = new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, linkedHashMap, logSessionId);
                break;
            }
        }

        // Kind 0 returns directly above, so result is assigned only on the other path.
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
