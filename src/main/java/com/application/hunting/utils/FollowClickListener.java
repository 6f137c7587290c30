/*
 * Three independent static helpers: a drawable load through AppCompat's resource manager, a
 * padding check on a frame length, and a no-network dialog that is not shown twice under one tag.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

import di.AppComponent;
import localization.StringProvider;

import java.io.IOException;

public abstract class FollowClickListener {

    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Takes one off the length when flag bit 8 is set, then subtracts the padding, and throws
     * IOException if the padding is larger than what remains. Example: length 10, flags 8, padding
     * 3 gives 6; padding 10 throws.
     */
    public static int removePadding(int length, int flags, int padding) throws IOException {
        int remaining = length;
        if ((flags & 8) != 0) {
            remaining = length - 1;
        }

        if (padding > remaining) {
            StringBuilder message = new StringBuilder();
            message.append("PROTOCOL_ERROR padding ");
            message.append(padding);
            message.append(" > remaining length ");
            message.append(remaining);
            throw new IOException(message.toString());
        } else {
            return remaining - padding;
        }
    }

    public static void showNoNetworkDialog(FragmentManager fm) {
        // Skipped once the manager has saved its state, since showing a dialog fragment then
        // throws. An existing dialog under the tag is reused, and it is shown only if it is not
        // already added.
        if(! fm.isStateSaved()) {
            String tag = "com.application.hunting.dialogs.SimpleDialog" + ":NoNetwork";
            SimpleDialog dlg = (SimpleDialog) fm.findFragmentByTag(tag);
            if (dlg == null) {
                Context context = AppComponent.getInstance().getContext();
                StringProvider sp = StringProvider.getInstance();
                dlg = SimpleDialog.create("", sp.getString(R.string.dialog_no_network_title), sp.getString(R.string.ok_button), "", context.getResources().getDimensionPixelSize(R.dimen.xl_padding), null);
            }
            if (!dlg.isAdded()) {
                dlg.show(fm, tag);
            }
        }
    }
}
