/*
 * Receives the item picked in the searchable spinner dialog and writes its display text into the
 * field of the HuntingReportItemCreateFragment that matches the spinner type. Only a game pick
 * also keeps the object itself and toggles the tines row.
 */
package reportitem;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerSelectionListener;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

/**
 * The pick of the report item form's search dialog goes into its field: a hunter's full name, a
 * dog's name, a stand's number (and name), or the game animal. buildReportItem reads them back.
 */
public final class SpinnerSelectionCallback implements SpinnerSelectionListener {
    public final HuntingReportItemCreateFragment fragment;

    public SpinnerSelectionCallback(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Object selected, EHSpinnerWithSearchingDialog.SpinnerType type) {
        // Ignores null picks and picks that arrive when the fragment has no view, so no text field
        // is written without one.
        if (selected == null || type == null || fragment.getView() == null) {
            return;
        }
        switch (type) {
            case USER:
                // The pick is cast according to the type, so the dialog must pass an EHUser for
                // USER, an EHDog for DOG and so on; a mismatch throws ClassCastException.
                fragment.hunter.setText(((EHUser) selected).getFullName());
                break;
            case DOG:
                fragment.dog.setText(((EHDog) selected).getName());
                break;
            case STAND: {
                EHStand stand = (EHStand) selected;
                // The same text the dialog lists: number, then " - name" when there is one.
                String text = stand.getNum();
                // For example, number 12 with name Oak gives "12 - Oak"; a null or empty name
                // leaves just "12".
                if (!TextUtils.isEmpty(stand.getName())) {
                    text = text + " - " + stand.getName();
                }
                fragment.stand.setText(text);
                break;
            }
            case GAME: {
                EHAnimal animal = (EHAnimal) selected;
                // Kept as the object itself, unlike the other fields, which hold only text.
                fragment.selectedAnimal = animal;
                fragment.game.setText(animal.getName());
                // Tines are asked only for the male species.
                fragment.numberOfTinesLayout.setVisibility(
                        fragment.spinnerMapper.isMaleSpecies(animal.getCode()) ? View.VISIBLE : View.GONE);
                break;
            }
            // Other spinner types change nothing.
            default:
                break;
        }
    }
}
