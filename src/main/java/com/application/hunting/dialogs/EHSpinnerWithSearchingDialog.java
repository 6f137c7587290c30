/*
 * Dialog fragment that shows a searchable list of items (stands, dogs, users, game animals or
 * countries) and lets the user pick one. onCreateDialog inflates and binds the layout and wires
 * the search view and the adapter's touch listener. It then builds items according to spinnerType,
 * or keeps the country items given to the three-argument constructor, and shows the whole list
 * through filterItems(""). filterItems swaps the adapter's list for the items whose label contains
 * the query, ignoring case. SpinnerSearchQueryListener and TouchListener both get this dialog, so
 * typing and taps act on its items, adapter and callback.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.feed.Country2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.material.button.SpinnerSearchQueryListener;

import app.hunting.dbupdate.AnimalRepository;

import app.dialogs2.BaseDialogFragment;
import app.dialogs2.NoOpClickListener;
import app.dialogs2.RecyclerViewUtils;

import app.selection.SpinnerAdapter;
import app.selection.SpinnerItem;

import app.ui.callbacks.CountrySelectListener;

import java.util.ArrayList;
import java.util.List;


public class EHSpinnerWithSearchingDialog extends BaseDialogFragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; that path
     * leaves callback null.
     */
    public final SpinnerSelectionListener callback;
    public enum SpinnerType {
        GAME,
        USER,
        DOG,
        STAND,
        COUNTRY;
    }
    /**
     * When spinnerType is still null, none of the branches in onCreateDialog match, so items
     * becomes an empty list.
     */
    public SpinnerType spinnerType = null;
    /**
     * Raw list cast to EHDog in the DOG branch. When the type is DOG, it must be set before
     * onCreateDialog runs, or the loop there fails on null.
     */
    public List dogs;

    @BindView(R.id.spinner_search_view)
    SearchView spinnerSearchView;
    @BindView(R.id.found_objects_recycler_view)
    RecyclerView foundObjectsRecyclerView;

    public ArrayList<SpinnerItem> items;
    public SpinnerAdapter adapter;
    public Unbinder unbinder;

    public final SpinnerSearchQueryListener searchQueryListener = new SpinnerSearchQueryListener(this);

    public EHSpinnerWithSearchingDialog() {
        this.callback = null;
    }

    public EHSpinnerWithSearchingDialog(SpinnerSelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        contentView = requireActivity()
                .getLayoutInflater().inflate(R.layout.dialog_spinner_with_searching, null);
        unbinder = ButterKnife.bind(this, contentView);

        spinnerSearchView.setOnQueryTextListener(searchQueryListener);

        TouchListener touchListener = new TouchListener(this);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter();
        spinnerAdapter.listener = touchListener;
        adapter = spinnerAdapter;
        RecyclerViewUtils.setLinearLayout(1,foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(adapter);

        // Country items arrive through the constructor and are kept. Every other type rebuilds
        // items from scratch each time the dialog is created.
        if (spinnerType != SpinnerType.COUNTRY) {
            items = new ArrayList<>();
            if (spinnerType == SpinnerType.STAND) {
                List<EHStand> list =  AnimalRepository.getStands();
                for (EHStand item : list) {
                    // The label is the stand number, with " - name" added when the name is not
                    // empty; for example, number "12" and name "North" give "12 - North".
                    String text = item.getNum();
                    if (!TextUtils.isEmpty(item.getName())) {
                        text = new StringBuilder(text).append(" - " + item.getName()).toString();
                    }
                    items.add(new SpinnerItem(text, item));
                }
            } else if (spinnerType == SpinnerType.DOG) {
                for (EHDog item : (List<EHDog>)dogs) {
                    items.add(new SpinnerItem(item.getName(), item));
                }
            } else if (spinnerType == SpinnerType.USER) {
                List<EHUser> list = AnimalRepository.getUsers();
                for (EHUser item : list) {
                    items.add(new SpinnerItem(item.getFullName(), item));
                }
            } else if (spinnerType == SpinnerType.GAME) {
                List<EHAnimal> list =  AnimalRepository.getAnimals();
                for (EHAnimal item : list) {
                    items.add(new SpinnerItem(item.getName(), item));
                }
            } else if (spinnerType == SpinnerType.COUNTRY) {
                List<EHAnimal> list =  AnimalRepository.getAnimals();
                for (EHAnimal item : list) {
                    items.add(new SpinnerItem(item.getName(), item));
                }
            }
        }
        // An empty query shows every item. This call must come after adapter is assigned, because
        // filterItems does nothing while adapter is null.
        filterItems("");

        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(contentView)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_button, new NoOpClickListener())
                .create();
        // getDimensionPixelOffset turns the dimension resource into a whole number of pixels by
        // truncating.
        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        u7_2.e(dialog, horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references taken in onCreateDialog.
        unbinder.unbind();
    }

    public final void filterItems(String searchString) {
        if (adapter != null) {
            ArrayList<SpinnerItem> filteredList = new ArrayList<>();
            // An empty query gives the adapter the items list itself, not a copy, so later changes
            // to items also show in the adapter.
            if (searchString.length() == 0) {
                filteredList = items;
            } else {
                // Both sides are lowercased, so the match ignores case; for example, "elk" matches
                // "Elk" and "Moose/Elk". Items with a null label never match a non-empty query.
                searchString = searchString.toLowerCase();
                for (SpinnerItem i : items) {
                    if (i.label != null && i.label.toLowerCase().contains(searchString)) {
                        filteredList.add(i);
                    }
                }
            }
            adapter.items = filteredList;
            adapter.f();
        }
    }

    /**
     * Used for COUNTRY lists: each element must be a Country2 and is labelled with its name.
     * Because the cast is unchecked, any other element type throws ClassCastException inside the
     * loop.
     */
    public EHSpinnerWithSearchingDialog(SpinnerType type, List items, CountrySelectListener callback) {
        this.callback = callback;
        this.spinnerType = type;
        // Convert items to ArrayList
        this.items = new ArrayList<>();
        for (Country2 item : (List<Country2>) items) {
            this.items.add(new SpinnerItem(item.name, item));
        }
    }
}
