/*
 * Shows each spinner position as a row with a label and an icon, both taken at that position from
 * the labels and imageIds arrays, and uses the same row for the closed spinner and its dropdown.
 */
package app.dialogs2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import map.MapConstants;

public class IconSpinnerAdapter extends ArrayAdapter {
    /**
     * The constructor does not set context, labels or imageIds, so callers must assign all three
     * before the first row is drawn, and both arrays need at least as many entries as the adapter
     * has items.
     */
    public Context context;
    public String[] labels;
    public Integer[] imageIds;

    public IconSpinnerAdapter(Context context, int resourceId, Object[] objects) {
        super(context, resourceId, objects);
    }

    /**
     * Inflates a new row on every call and ignores convertView; adjustViewBounds keeps the icon's
     * aspect ratio while capping it at ICON_SIZE both ways.
     */
    public final View createRowView(ViewGroup parent, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.spinner_image_and_text_row, parent, false);

        TextView textView = row.findViewById(R.id.spinnerTextView);
        textView.setText(labels[position]);

        ImageView imageView = row.findViewById(R.id.spinnerImageView);
        imageView.setImageResource(imageIds[position]);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(MapConstants.ICON_SIZE);
        imageView.setMaxHeight(MapConstants.ICON_SIZE);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRowView(parent, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRowView(parent, position);
    }
}
