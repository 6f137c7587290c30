// Stand-in for com.mapbox.bindgen.Expected of the Mapbox SDK (bindgen runtime): either a value or
// an error, as the SDK's asynchronous calls answer.
package com.mapbox.bindgen;

public final class Expected<E, V> {
    /** A callback that receives the value (or the error) of an Expected. */
    public interface Action<T> {
        void run(T value);
    }

    private final E error;
    private final V value;
    private final boolean isError;

    private Expected(E error, V value, boolean isError) {
        this.error = error;
        this.value = value;
        this.isError = isError;
    }

    public static <E, V> Expected<E, V> createValue(V value) {
        return new Expected<>(null, value, false);
    }

    public static <E, V> Expected<E, V> createError(E error) {
        return new Expected<>(error, null, true);
    }

    public boolean isError() {
        return isError;
    }

    public boolean isValue() {
        return !isError;
    }

    public V getValue() {
        return value;
    }

    public E getError() {
        return error;
    }

    @Override
    public String toString() {
        return isError ? "Expected{error=" + error + "}" : "Expected{value=" + value + "}";
    }
}
