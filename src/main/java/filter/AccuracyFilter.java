package filter;

/**
 * Marks a location request whose fixes are filtered by accuracy: while a LocationRequestManager
 * holds one, LocationUpdateObserver passes on only fused or GPS fixes with an accuracy in (0, 25] m.
 */
public final class AccuracyFilter {
}
