/*
 * Fills a GridLayout with text views from a list of detail items. addFields clears the grid, then
 * adds a label view and a value view for each item. The value is styled by the item's type, and
 * links are underlined and coloured orange. Clickable, non-empty values get a FieldClickListener
 * carrying the item id. Label strings come from the app component's string provider.
 */
package app.fields;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.core.ui.FieldData;
import com.application.hunting.fragments.feed.DismissListener;

import di.AppComponent;
import localization.StringProvider;
import details.DetailItem;
import androidx.gridlayout.widget.GridLayout.Alignment;

import java.util.List;

public final class FieldGridBuilder {
    public final Context context;
    public final StringProvider dataSource;
    public final GridLayout gridLayout;
    public final DismissListener fragment;
    /**
     * Horizontal alignment of label cells; it starts as LEFT and, being public, can be changed
     * before addFields.
     */
    public Alignment labelStyle;

    public FieldGridBuilder(GridLayout gridLayout, DismissListener fragment) {
        this.labelStyle = GridLayout.LEFT;
        if (gridLayout == null) {
            throw new IllegalArgumentException("Argument 'gridLayout' cannot be null");
        }
        dataSource = (StringProvider) AppComponent.getInstance().stringProvider.get();
        this.gridLayout = gridLayout;
        this.fragment = fragment;
        this.context = gridLayout.getContext();
    }

    public TextView addTextView(String text, int style, int width, Alignment columnSpec) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // Integer.MIN_VALUE is GridLayout's UNDEFINED start, so each view takes the next free
        // cell; it spans one cell with weight 0.
        layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, columnSpec, 0.0f);
        layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1, GridLayout.TOP, 0.0f);
        layoutParams.width = width;
        // -2 is WRAP_CONTENT; the width comes from the caller, where labels pass -2 and values
        // pass 0 with FILL.
        layoutParams.height = -2;
        TextView textView = new TextView(new ContextThemeWrapper(context, style), null, 0);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        gridLayout.addView(textView);
        return textView;
    }

    public void addFields(List<DetailItem> feedItemFields) {
        // Old views are removed first, so calling this again replaces the grid; a null list leaves
        // it empty.
        gridLayout.removeAllViews();
        if (feedItemFields != null) {
            for (DetailItem field : feedItemFields) {
                String label;
                // A label id of 0 means no label, giving an empty string.
                if (field.labelResId != 0) {
                    label = dataSource.getString(field.labelResId);
                } else {
                    label = "";
                }
                // A colon is appended unless the label is empty or already ends in one: 'Name'
                // becomes 'Name:', while 'Name:' and '' stay as they are.
                String labelSuffix = new StringBuilder(label) + (TextUtils.isEmpty(label) || label.endsWith(":") ? "" : ":");
                int nameStyle = R.style.FieldView_Name;
                addTextView(labelSuffix, nameStyle, -2, labelStyle);
                FieldData.FieldType fieldType = field.type;
                int valueStyle = R.style.FieldView_Value;
                if(fieldType != null) {
                    switch(fieldType) {
                        case COLOR_TEXT:
                            valueStyle = R.style.FieldView_Value_ColorText;
                            break;
                        case LINK:
                            valueStyle = R.style.FieldView_Value_Link;
                            break;
                        default:
                            break;
                    }
                }
                // Each item's value must be a String or null, since it is cast directly.
                TextView txtValue = addTextView((String) field.value, valueStyle, 0, GridLayout.FILL);
                if(fieldType != null) {
                    switch(fieldType) {
                        case LINK:
                            txtValue.setPaintFlags(txtValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            final Resources resources = EasyhuntApp.appContext.getResources();
                            txtValue.setTextColor(resources.getColor(R.color.orange));

                            break;
                        default:
                            break;
                    }
                }
                // The listener is added only when the shown text is non-empty, so an empty
                // clickable value stays inert.
                if (field.clickable && !TextUtils.isEmpty(txtValue.getText())) {
                    txtValue.setOnClickListener(new FieldClickListener(this, field.id));
                }
            }
        }
    }
}
