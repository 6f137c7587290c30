/*
 * Static math helper with one float function.
 */
package mathutil;

/**
 * Linear interpolation helper.
 */
public final class FloatLerp {

    private FloatLerp() {
    }

    /** Returns (end - start) * fraction + base; with base == start this is the lerp from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // E.g. end 10, start 2, fraction 0.5, base 2 gives 8 * 0.5 + 2 = 6.
        return (end - start) * fraction + base;
    }
}
