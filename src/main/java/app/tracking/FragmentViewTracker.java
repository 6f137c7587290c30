/*
 * Localizes a fragment's view when translations are loaded, the fragment is not null and its class
 * is not excluded; for a dialog fragment the dialog is localized as well.
 */
package app.tracking;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.google.common.base.i_2;

import localization.StringProvider;

public final class FragmentViewTracker extends i_2 {
    public static FragmentViewTracker instance;

    @Override
    public void f(Object item) {
        Fragment value = (Fragment) item;
        StringProvider tracker = StringProvider.getInstance();
        if (tracker.hasTranslations() && value != null && !StringProvider.excludedClasses.contains(value.getClass())) {
            // A dialog fragment shows its content in a separate dialog window, so that dialog is
            // localized in addition to the fragment's own view.
            if (value instanceof DialogFragment) {
                tracker.localizeDialog(((DialogFragment) value).getDialog());
            }
            View root = value.getView();
            tracker.localizeView(root);
        }
    }
}
