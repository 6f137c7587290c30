/*
 * Single-constant enum whose value is written into a line layer's cap property.
 */
package mapstyle;

/**
 * Values of the "line-cap" layout property, as the style JSON spells them.
 */
public enum LineCap {
    ROUND("round");

    public final String value;

    LineCap(String value) {
        this.value = value;
    }
}
