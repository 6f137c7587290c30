/*
 * An animation TypeEvaluator that blends two float arrays element by element through
 * FloatLerp.interpolate, taking the fraction and each element's end and start values.
 */
package transition;

import android.animation.TypeEvaluator;

import mathutil.FloatLerp;

public final class FloatArrayEvaluator implements TypeEvaluator {
    public float[] cachedValues;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final float[] start = (float[]) startValue;
        final float[] end = (float[]) endValue;
        float[] values = this.cachedValues;
        // The cached array is reused when set; otherwise a new one sized from start is allocated
        // on every call. end must be at least as long as the result array.
        if (values == null) {
            values = new float[start.length];
        }

        for (int i=0; i<values.length; i++) {
            final float s = start[i];
            final float e = end[i];
            values[i] = FloatLerp.interpolate(e, s, fraction, s);
        }
        return values;
    }
}
