/*
 * Orders boxed Doubles with Double.compare, so NaN sorts last and -0.0 before 0.0. A null or a
 * non-Double argument throws.
 */
package app.map.style;

import java.util.Comparator;

/**
 * Double-precision comparator
 */
public final class DoubleComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return Double.compare((Double) o1, (Double) o2);
    }


}
