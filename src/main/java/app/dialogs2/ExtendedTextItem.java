/*
 * A text item with optional tags, note, code and score, all null until assigned.
 */
package app.dialogs2;

import java.util.ArrayList;

public final class ExtendedTextItem extends TextItem {
    public ArrayList<String> tags;
    public String note;
    public String code;
    public Float score;

    public ExtendedTextItem(String str) {
        super(str);
    }
}
