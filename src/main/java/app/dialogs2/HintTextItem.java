package app.dialogs2;

/**
 * Carries only a label; it differs from PlainTextItem by type alone.
 */
public final class HintTextItem extends TextItem {
    public HintTextItem(String str) {
        super(str);
    }
}
