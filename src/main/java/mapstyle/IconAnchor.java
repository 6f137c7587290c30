/*
 * Single-constant enum that pairs the anchor with the string the style expects.
 */
package mapstyle;

/**
 * Values of the "icon-anchor" layout property, as the style JSON spells them.
 */
public enum IconAnchor {
    BOTTOM("bottom");

    public final String value;

    IconAnchor(String value) {
        this.value = value;
    }
}
