package com.google.android.material.internal;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.dialogs2.PendingShowListener;
import app.dialogs2.SymbolDialogFragment;
import app.media.MediaCaptureHelper;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.events.map.SymbolEvent;

/**
 * Own code the shrinker moved into this package: the OK button of the symbol dialog (kind 1), set
 * by PendingShowListener. In view mode it switches the dialog to editing; in edit mode it posts the
 * symbol as the dialog holds it (arguments and fields) for the map to create or update it, and
 * closes the dialog.
 */
public final class q_2 implements View.OnClickListener {
    public final PendingShowListener listener;
    public final int kind;

    public q_2(PendingShowListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SymbolDialogFragment dialog = listener.dialog;
        Bundle args = dialog.getArguments();
        if (!dialog.isEditMode()) {
            args.putBoolean("EDIT_MODE_ARG", true);
            dialog.applyEditMode(true);
            SymbolDialogFragment.refreshOkButton(dialog, true);
            return;
        }
        boolean deletePhoto = args.getBoolean("SYMBOL_DELETE_PHOTO_ARG");
        Uri newPhoto = args.getParcelable("SYMBOL_NEW_PHOTO_URI_ARG");
        // Positions are kept in Mercator metres, as the server takes them.
        EHSymbol symbol = new EHSymbol(args.getLong("SYMBOL_ID_ARG"), null,
                args.getString("SYMBOL_TYPE_ARG"),
                dialog.nameEditText.getText().toString(),
                dialog.descriptionEditText.getText().toString(),
                args.getDouble("SYMBOL_LATITUDE_ARG"),
                args.getDouble("SYMBOL_LONGITUDE_ARG"),
                deletePhoto ? null : args.getString("SYMBOL_PHOTO_FILENAME_ARG"));
        SymbolEvent event = new SymbolEvent(dialog.getEventType() == SymbolEvent.EventType.CREATE_INPUT
                ? SymbolEvent.EventType.CREATE : SymbolEvent.EventType.UPDATE);
        event.symbol = symbol;
        event.imageFile = MediaCaptureHelper.toFile(newPhoto);
        event.imageChanged = newPhoto != null || deletePhoto;
        EasyhuntApp.eventBus.post(event);
        dialog.dismiss();
    }
}
