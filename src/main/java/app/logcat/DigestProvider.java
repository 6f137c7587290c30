/*
 * Serves two roles. As a TimestampSource, it returns the Long from x9_2.C.b() after first reading
 * MeasurementFlags.all and v9_2.e. As an EngineWrapper, it returns a MessageDigest for a name,
 * taken from a given provider or from the default lookup.
 */
package app.logcat;

import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.x9_2;

import measurement.MeasurementFlags;
import measurement.TimestampSource;

import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public final class DigestProvider implements TimestampSource, EngineWrapper {
  @Override
  public Object getTimestamp() {
    // Touches MeasurementFlags so that it is initialised first.
    List all = MeasurementFlags.all;
    v9_2.e.get();
    return (Long) x9_2.C.b();
  }

  @Override
  public Object getInstance(String digestName, Provider provider)
      throws NoSuchAlgorithmException {
    // A null provider falls back to the JDK provider search. Either path throws
    // NoSuchAlgorithmException for an unknown name.
    return provider == null
        ? MessageDigest.getInstance(digestName)
        : MessageDigest.getInstance(digestName, provider);
  }
}
