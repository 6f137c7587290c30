package fips;

/**
 * Marks a holder of a Tink algorithm's FIPS compatibility (its static {@code compatibility}).
 */
public interface FipsPolicy {
}
