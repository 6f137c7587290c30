/*
 * Tags a FIPS policy whose algorithms Tink treats as FIPS-compatible only when BoringCrypto is
 * available.
 */
package crypto.util;

import fips.FipsPolicy;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class BoringCryptoAlgorithms implements FipsPolicy {
  public static final TinkFipsUtil.AlgorithmFipsCompatibility compatibility =
      TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
