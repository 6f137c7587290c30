/*
 * Dialog built from its arguments. It shows an optional message, a list of items from a serialized
 * adapter builder, a guest-code button, and a hunting-mode checkbox. callbacks2 is loaded lazily
 * from the DIALOG_CALLBACKS argument in getCallbacks. onCreateDialog hands whatever callbacks2
 * holds at that moment to the adapter as its item listener. Item picks reach the callbacks only if
 * getCallbacks has run before the adapter is built.
 */
package com.application.hunting.login;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.AppPreferences;

import java.io.Serializable;
import java.util.List;

import app.dialogs2.AnswerListener;

import localization.StringProvider;

import app.login.CheckedChangeEventListener;
import app.login.ClickEventListener;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import adapters.ItemPickedListener;

public class SimpleListDialog<T extends Item> extends SimpleDialog {
    public static final int DEFAULT_VALUE = 0;
    public final StringProvider resourceHelper = StringProvider.getInstance();
    public ListDialogCallbacks<T> callbacks2;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_simple_list;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = this.getArguments();
        // contentView is read after super.onCreateDialog. If it or the arguments are null, the
        // dialog is returned with none of the setup below.
        View contentView = this.contentView;
        if (args != null && contentView != null) {
            String message = args.getString("MESSAGE");
            List<T> list = (List<T>) args.getSerializable("ITEM_LIST");
            ItemsAdapter.IBuilder<T> builder = (ItemsAdapter.IBuilder<T>) args
                    .getSerializable("ITEMS_ADAPTER_BUILDER");

            TextView textView = contentView.findViewById(R.id.messageTextView);
            if (textView != null) {
                // The message view is shown only when the MESSAGE argument is non-empty.
                textView.setVisibility(!TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
            }

            {
                Button button = contentView
                        .findViewById(R.id.connect_via_guest_code);
                button.setOnClickListener(new ClickEventListener());
            }

            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The list and the builder must both be present. Otherwise the recycler view gets
                // no adapter.
                if (list != null && builder != null) {
                    ItemsAdapter adapter = builder.build(list);
                    // callbacks2 may still be null here if getCallbacks has not loaded it yet.
                    adapter.itemListener = callbacks2;
                    recyclerView.setLayoutManager(new LinearLayoutManager(
                            recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                }
            }

            String text = resourceHelper.getString(R.string.text_turn_on_hunting_mode_after_login);
            String huntModeTextPattern = resourceHelper.getString(R.string.menu_hunting_mode);
            // The hunting-mode title is wrapped in double quotes and substituted into the pattern.
            // For example, "Enable %s" with the title "Hunt" gives "Enable "Hunt"". If format
            // throws, the unformatted pattern text is kept.
            String arg = "\"" + huntModeTextPattern + "\"";
            try {
                text = String.format(text, arg);
            } catch (Exception ignore) {
                // ignore
            }
            CheckBox checkBox = contentView.findViewById(R.id.turnOnHuntingModeCheckBox);
            checkBox.setText(text);

            SharedPreferences prefs = AppPreferences.getPrefs();
            boolean defValue = prefs.getBoolean("huntingStartedPref", false);
            // An explicit HUNT_MODE_CHECKED argument wins. Otherwise the saved huntingStartedPref
            // is used, which defaults to false.
            checkBox.setChecked(getArguments().containsKey("HUNT_MODE_CHECKED") ?
                    getArguments().getBoolean("HUNT_MODE_CHECKED") : defValue);
            checkBox.setOnCheckedChangeListener(new CheckedChangeEventListener());
        }
        return dialog;
    }

    @Override
    public final AnswerListener getCallbacks() {
        // Loads the callbacks once. Later calls reuse callbacks2, and a serialized value that is
        // not a ListDialogCallbacks is ignored.
        if (callbacks2 == null && getArguments().containsKey("DIALOG_CALLBACKS")) {
            Serializable serializable = getArguments()
                    .getSerializable("DIALOG_CALLBACKS");
            if (serializable instanceof ListDialogCallbacks) {
                //noinspection unchecked
                callbacks2 = (ListDialogCallbacks<T>) serializable;
            }
        }
        return super.getCallbacks();
    }

    /**
     * Serializable so it can be passed in the arguments bundle. It combines answer handling with
     * item-picked handling.
     */
    public interface ListDialogCallbacks<T extends Item> extends Serializable,
            AnswerListener, ItemPickedListener<T> {
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class ListDialogCallbacksStub<T extends Item>
            implements ListDialogCallbacks<T> {

        @Override
        public void onPositiveAnswer(final AlertDialog dialogInterface) {
        }

        @Override
        public void onNegativeAnswer(final AlertDialog dialogInterface) {
        }

        @Override
        public void onItemPicked(final T item) {
        }
    }
}
