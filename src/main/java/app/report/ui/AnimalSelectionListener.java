/*
 * Adds an animal picked in a searchable spinner dialog to the edit fragment's animal list, unless
 * an animal with an equal code is already there. When it adds one, it tells the list adapter so
 * the new entry shows.
 */
package app.report.ui;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerSelectionListener;

import app.hunting.report.AnimalListAdapter;

import java.util.List;

public final class AnimalSelectionListener implements SpinnerSelectionListener {
    public final HuntingReportEditFragment fragment;

    public AnimalSelectionListener(HuntingReportEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(Object selected, EHSpinnerWithSearchingDialog.SpinnerType type) {
        EHAnimal animal = (EHAnimal) selected;
        AnimalListAdapter adapter = fragment.reportModel;
        Boolean found = Boolean.FALSE;
        List animals = adapter.animals;
        // Matches by code, not by object identity, so a fresh object whose code is already listed
        // is ignored.
        for (EHAnimal candidate : (List<EHAnimal>) animals) {
            if (candidate.getCode().equals(animal.getCode())) {
                found = Boolean.TRUE;
                break;
            }
        }
        if (!found) {
            animals.add(animal);
            adapter.notifyDataSetChanged();
        }
    }
}
