/*
 * RxJava function that takes an array of the failure and the attempt number and returns params'
 * delay for that attempt as a Long.
 */
package zip;

import com.application.hunting.network.model.map.FetchParams;

import io.reactivex.functions.Function;

/**
 * Zips each failure of a repeated fetch with its attempt number (1, 2, ...) and gives the delay
 * in milliseconds before the next try.
 */
public final class ZipFunction implements Function<Object[], Long> {

    public final FetchParams params;

    public ZipFunction(FetchParams params) {
        this.params = params;
    }

    /**
     * values[0] is never read; values[1] must be an Integer, or the cast throws.
     */
    @Override
    public Long apply(Object[] values) {
        // values[0] is the failure, values[1] the attempt number
        return params.delayFor((Integer) values[1]);
    }
}
