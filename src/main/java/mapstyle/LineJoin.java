/*
 * Single-constant enum whose value is written into a line layer's join property.
 */
package mapstyle;

/**
 * Values of the "line-join" layout property, as the style JSON spells them.
 */
public enum LineJoin {
    ROUND("round");

    public final String value;

    LineJoin(String value) {
        this.value = value;
    }
}
