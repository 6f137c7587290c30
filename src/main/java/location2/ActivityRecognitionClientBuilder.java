/*
 * Builds the activity recognition service client. When asked for a client with a context, a looper
 * and two connection callbacks, it assembles a fresh ClientConfig from the context's package and
 * class names and the account options. It then wraps all of these in a LocationServiceClient
 * tagged "activity_recognition". Only a null options object is accepted.
 */
package location2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashSet;

import account.AccountApis;
import account.AccountClientFactory;
import account.AccountOptions;

import clientbase.ClientConfig;

import compactmap.CompactMap;
import compactmap.CompactMapBase;

import locationclient.LocationServiceClient;

public final class ActivityRecognitionClientBuilder extends com.google.android.gms.common.api.a_2 {

    @Override
    public final com.google.android.gms.common.api.c_2 a(Context context, Looper looper, ClientConfig clientSettings2,
                                           Object o, com.google.android.gms.common.api.i_2 callback1,
                                           com.google.android.gms.common.api.j_2 callback2) {
        // An options object is not supported here, so any non-null value ends the call with a
        // ClassCastException before a client is built.
        if (o != null) {
            throw new ClassCastException();
        }
        else {
            HashSet set = new HashSet<>();
            HashSet scopes = new HashSet<>();
            CompactMap func = new CompactMap(0);
            CompactMapBase options = new CompactMap(0);
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            AccountClientFactory clientFactory = AccountApis.CLIENT_FACTORY;
            ArrayList listeners = new ArrayList<>();
            ArrayList failedListeners = new ArrayList<>();
            Looper mainLooper = context.getMainLooper();
            String packageName = context.getPackageName();
            String className = context.getClass().getName();
            com.google.android.gms.common.api.e_2 apiTag = AccountApis.API;
            // Looks up account options under AccountApis.API and falls back to
            // AccountOptions.DEFAULT when the map holds no entry for that key.
            AccountOptions options2 = options.containsKey(apiTag) ? (AccountOptions) options.get(apiTag) : AccountOptions.DEFAULT;
            ClientConfig clientSettings = new ClientConfig(set, func, packageName, className, options2);
            // The client receives the caller's looper and both callbacks unchanged, plus the
            // config built just above.
            return new LocationServiceClient(context, looper, callback1, callback2, "activity_recognition", clientSettings);
        }
    }
}
