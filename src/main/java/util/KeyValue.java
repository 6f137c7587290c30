/*
 * Immutable pair of a key and a value. Both are typed Object, so readers must cast them back.
 */
package util;

/**
 * A key and its value, kept together in a list (TranslationBundle pairs a language code with
 * its translations).
 */
public final class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
