/*
 * Copies the gender chosen in a spinner into the fragment's birthdayHelper as the GenderType's
 * value.
 */
package app.menu;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.ui.map.menu_forms.OwnDogHelper;

public final class GenderSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final EditOwnDogFragment fragment;

    public GenderSpinnerListener(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The spinner position indexes GenderType in declaration order, so spinner entries must
        // follow that order; a position past the last constant throws
        // ArrayIndexOutOfBoundsException.
        OwnDogHelper.GenderType gender = OwnDogHelper.GenderType.values()[position];
        fragment.birthdayHelper.setGender(gender.getValue());
    }

    /**
     * Clearing the selection leaves the previously set gender unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

}
