/*
 * On click, opens a popup menu of photo options anchored on the symbol dialog's add-photo button.
 * The chosen item is passed to a PendingIntentCallback bound to the dialog.
 */
package app.dialogs2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import app.api.client.PendingIntentCallback;

public final class PhotoMenuClickListener2 implements View.OnClickListener {
    public final SymbolDialogFragment dialog;

    public PhotoMenuClickListener2(SymbolDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SymbolDialogFragment symbolDialog = dialog;
        // Does nothing when the fragment has no context.
        if (symbolDialog.getContext() != null) {
            PopupMenu popup = new PopupMenu(symbolDialog.getContext(), symbolDialog.addPhotoButton);
            popup.inflate(R.menu.menu_get_photo);
            popup.setOnMenuItemClickListener(new PendingIntentCallback(symbolDialog));
            // Menu titles are localized after inflation and before the menu is shown.
            symbolDialog.localizer.localizeMenu(popup.getMenu());
            popup.show();
        }
    }
}
