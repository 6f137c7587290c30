/*
 * Serves two roles. As a flag supplier it returns a Long from x9_2.e0, which is never null because
 * getClass throws on null. As a Tink engine wrapper it creates a javax.crypto Mac for a named
 * algorithm.
 */
package app.measurement;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Mac;

public final class MacProvider implements FlagValueSupplier, com.google.crypto.tink.subtle.EngineWrapper {
    @Override
    public final Object get() {
        List flags = Flags.all;
        ((com.google.android.gms.internal.measurement.x9_2) com.google.android.gms.internal.measurement.v9_2.e.get()).getClass();
        Long value = (Long) com.google.android.gms.internal.measurement.x9_2.e0.b();
        value.getClass();
        return value;
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup.
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
