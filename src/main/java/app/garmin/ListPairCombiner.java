package app.garmin;

import java.util.List;

/**
 * Pairs the types list with the collars list, with types first, for the zipped load.
 */
public final class ListPairCombiner implements bf.b_2 {

    @Override
    public final Object apply(Object t1, Object t2) {
        return new r0.b_2(
                (List) t1,
                (List) t2);
    }
}
