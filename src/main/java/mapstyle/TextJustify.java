/*
 * Single-constant enum whose value is written into a symbol layer's justify property.
 */
package mapstyle;

/**
 * Values of the "text-justify" layout property, as the style JSON spells them.
 */
public enum TextJustify {
    CENTER("center");

    public final String value;

    TextJustify(String value) {
        this.value = value;
    }
}
