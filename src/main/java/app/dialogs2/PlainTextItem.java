package app.dialogs2;

/**
 * A text item with only a label and no extra state.
 */
public final class PlainTextItem extends TextItem {
    public PlainTextItem(String str) {
        super(str);
    }
}
