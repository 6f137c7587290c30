package com.application.hunting.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

import di.AppComponent;
import localization.StringProvider;

public abstract class CommonUtils2 {

    /**
     * Tells the user that this needs a login with the server (the app runs offline). Does nothing
     * once the fragment manager has saved its state.
     */
    public static void showNotLoggedInDialog(FragmentManager fm) {
        if (!fm.isStateSaved()) {
            // A dialog already registered under this tag is reused; one on screen is kept.
            String tag = "com.application.hunting.dialogs.SimpleDialog" + ":NotLoggedIn";
            SimpleDialog dlg = (SimpleDialog) fm.findFragmentByTag(tag);
            if (dlg == null) {
                Context context = AppComponent.getInstance().getContext();
                StringProvider sp = StringProvider.getInstance();
                dlg = SimpleDialog.create(sp.getString(R.string.error_offline_user_title),
                        sp.getString(R.string.error_offline_user_message), sp.getString(R.string.ok_button), "",
                        context.getResources().getDimensionPixelSize(R.dimen.xl_padding), null);
            }
            if (!dlg.isAdded()) {
                dlg.show(fm, tag);
            }
        }
    }
}
