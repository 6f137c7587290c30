/*
 * Two text anchor constants, each paired with the lowercase string the style expects.
 */
package mapstyle;

/**
 * Values of the "text-anchor" layout property, as the style JSON spells them.
 */
public enum TextAnchor {
    CENTER("center"),
    BOTTOM("bottom");

    public final String value;

    TextAnchor(String value) {
        this.value = value;
    }
}
