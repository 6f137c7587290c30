/*
 * The closed spinner and its drop-down both go through bindRow. It reuses the TextView the
 * ArrayAdapter inflated and replaces the text and leading drawable each time, so a recycled row
 * never keeps an earlier colour. Both row layouts must therefore be plain TextViews, or the cast
 * throws a ClassCastException.
 */
package colorspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.map.ColorEnum;

import java.util.List;

import localization.StringProvider;

/**
 * Spinner rows for track colours: the translated colour name with a dot of that colour in front.
 * spinner, iconSize and padding are set by the caller before the spinner draws.
 */
public class ColorSpinnerAdapter extends ArrayAdapter<String> {
    public Spinner spinner;
    public int iconSize;
    public int padding;

    public ColorSpinnerAdapter(Context context, List<String> colorNames) {
        super(context, R.layout.spinner_custom_item, colorNames);
        setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * iconSize and padding are read on every bind, so values set after the spinner first draws
     * only apply to rows bound later; an iconSize of 0 gives an empty dot.
     */
    public final View bindRow(View row, int position) {
        TextView textView = (TextView) row;
        String colorName = getItem(position);
        textView.setText(StringProvider.getInstance().translate(colorName));
        // A name that ColorEnum does not map still gets a grey-outlined dot, transparent inside,
        // so its text lines up with the coloured rows.
        ColorEnum color = ColorEnum.fromColorName(colorName);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color != null ? Color.parseColor(color.getHexColor()) : Color.TRANSPARENT);
        dot.setStroke(1, Color.GRAY);
        dot.setSize(iconSize, iconSize);
        // setCompoundDrawables draws a drawable only within its bounds, so without setBounds the
        // dot would not appear.
        dot.setBounds(0, 0, iconSize, iconSize);
        textView.setCompoundDrawables(dot, null, null, null);
        textView.setCompoundDrawablePadding(padding);
        // The selected row follows the spinner, so a locked spinner shows a disabled text.
        if (spinner != null) {
            textView.setEnabled(spinner.isEnabled());
        }
        return textView;
    }
}
