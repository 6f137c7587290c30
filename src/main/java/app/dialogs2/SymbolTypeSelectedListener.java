/*
 * On each selection, upper-cases the spinner's selected item text and stores it under
 * SYMBOL_TYPE_ARG in the fragment's arguments, so Tower becomes TOWER; the callback's position
 * arguments go unused.
 */
package app.dialogs2;

import android.view.View;
import android.widget.AdapterView;

public class SymbolTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SymbolDialogFragment fragment;

    public SymbolTypeSelectedListener(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> av, View v, int i, long l) {
        SymbolDialogFragment self = this.fragment;
        String selectedSymbolType = self.typeSpinner.getSelectedItem().toString();
        selectedSymbolType = selectedSymbolType.toUpperCase();

        self.getArguments().putString("SYMBOL_TYPE_ARG", selectedSymbolType);
    }

    @Override
    public void onNothingSelected(AdapterView<?> av) { }
}
