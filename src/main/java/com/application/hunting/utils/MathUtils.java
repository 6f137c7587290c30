/*
 * Rounds a float through its printed decimal text and returns a double.
 */
package com.application.hunting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MathUtils {

    /**
     * Rounds half up to the given number of decimals: 1.005 with 2 gives 1.01 as the float's
     * decimal text reads, 2.344 gives 2.34.
     */
    public static double round(float value, int decimals) {
        // Float.toString starts from the short decimal the float prints as, not its exact binary
        // value. A negative decimals rounds left of the point: 1234 with -2 gives 1200.0.
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
