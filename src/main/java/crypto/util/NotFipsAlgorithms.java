/*
 * Tags a FIPS policy whose algorithms Tink classes as not FIPS-compatible at all.
 */
package crypto.util;

import fips.FipsPolicy;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class NotFipsAlgorithms implements FipsPolicy {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility compatibility = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
