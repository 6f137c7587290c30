/*
 * Shows the rows list in a recycler view inside a cancelable alert dialog that has only a cancel
 * button. Row clicks go through a SelectionRowDialogHolder bound to this dialog. Callers must set
 * rows before the dialog is created, because the adapter takes that list object when
 * onCreateDialog runs.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.ArrayList;

import app.dialogs2.BaseDialogFragment;
import app.dialogs2.NoOpClickListener;
import app.dialogs2.RecyclerViewUtils;
import app.dialogs2.SelectionRowDialogHolder;

import app.report.ui.CallbackAdapter;
import app.selection.TextItemAdapter;
import di.AppComponent;

public class SimpleSelectionRowDialog extends BaseDialogFragment {

    @BindView(R.id.found_objects_recycler_view)
    RecyclerView foundObjectsRecyclerView;

    public TextItemAdapter rowsAdapter;
    /**
     * A raw list handed to the adapter as is. It stays null if never set.
     */
    public ArrayList rows;
    public CallbackAdapter selectionListener;
    public Unbinder unbinder;

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the ButterKnife bindings made in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialog_simple_selection, null);
        unbinder = ButterKnife.bind(this, contentView);

        SelectionRowDialogHolder rowListener = new SelectionRowDialogHolder(this);
        TextItemAdapter adapter = new TextItemAdapter();
        AppComponent.getInstance();
        // The adapter keeps this same list object, so later changes to rows appear only after the
        // adapter is notified.
        adapter.items = rows;
        adapter.dialogHolder = rowListener;
        rowsAdapter = adapter;
        RecyclerViewUtils.setLinearLayout(1, foundObjectsRecyclerView);
        foundObjectsRecyclerView.setAdapter(rowsAdapter);


        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(contentView);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel_button, new NoOpClickListener());

        AlertDialog dialog = builder.create();

        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_horizontal_margin);
        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.search_on_map_dialog_vertical_margin);
        u7_2.e(dialog, horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        return dialog;
    }

}
