/*
 * ArrayAdapter over spinner_custom_item rows that takes its context from the spinner. getView
 * reuses the standard row and copies the spinner's current enabled state onto it each time the row
 * is drawn, so enabling or disabling the spinner shows at its next redraw. Only the collapsed row
 * is affected, since getDropDownView is not overridden.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.application.hunting.R;

import java.util.List;

/**
 * Text rows for a form spinner. The selected row follows the spinner's enabled state, so a
 * spinner locked to its only entry shows it as disabled.
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {
    public final Spinner spinner;

    public SpinnerItemAdapter(Spinner spinner, List<String> items) {
        super(spinner.getContext(), R.layout.spinner_custom_item, items);
        this.spinner = spinner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setEnabled(spinner.isEnabled());
        return view;
    }
}
