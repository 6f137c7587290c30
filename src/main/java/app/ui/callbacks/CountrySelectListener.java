/*
 * Copies the name of the country picked in the searchable spinner dialog into the edit-user
 * fragment's country field.
 */
package app.ui.callbacks;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerSelectionListener;
import com.application.hunting.network.model.feed.Country2;
import com.application.hunting.ui.EditCurrentUserFragment;

public final class CountrySelectListener implements SpinnerSelectionListener {

    public final EditCurrentUserFragment fragment;

    public CountrySelectListener(EditCurrentUserFragment editCurrentUserFragment) {
        this.fragment = editCurrentUserFragment;
    }

    @Override
    public final void onItemSelected(Object obj, EHSpinnerWithSearchingDialog.SpinnerType spinnerType) {
        // Casts the selected item to Country2, so any other item type throws ClassCastException;
        // the spinner type argument is ignored.
        this.fragment.countryEditText.setText(((Country2) obj).name);
    }
}
