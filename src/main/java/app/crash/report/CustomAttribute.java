/*
 * An immutable key/value pair. toString prints both in braces: key a and value b give
 * CustomAttribute{key=a, value=b}.
 */
package app.crash.report;

/**
 * One custom key/value attribute of a crash report.
 */
public final class CustomAttribute extends CustomAttributeBase {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "CustomAttribute{key=" + key + ", value=" + value + "}";
    }
}
