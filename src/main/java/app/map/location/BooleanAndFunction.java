/*
 * RxJava reducer that combines two Boolean results into one that is true only when both are true.
 */
package app.map.location;

public final class BooleanAndFunction implements io.reactivex.functions.BiFunction {
    @Override
    public final Object apply(Object t1, Object t2) {
        return Boolean.valueOf(((Boolean) t1).booleanValue() & ((Boolean) t2).booleanValue());
    }
}
