/*
 * Pairs the types list and the collars list from loadData's zip into one androidx Pair, in that
 * order.
 */
package app.garmin;

import java.util.List;

public final class ListPairCombiner implements io.reactivex.functions.BiFunction {

    @Override
    public final Object apply(Object t1, Object t2) {
        return new androidx.core.util.Pair(
                (List) t1,
                (List) t2);
    }
}
