package app.tracking;

import android.view.View;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.t_2;

import com.google.common.base.i_2;

import localization.StringProvider;

public final class FragmentViewTracker extends i_2 {
    public static FragmentViewTracker instance;

    @Override
    public void f(Object item) {
        a0_2 value = (a0_2) item;
        StringProvider tracker = StringProvider.getInstance();
        if (tracker.hasTranslations() && value != null && !StringProvider.excludedClasses.contains(value.getClass())) {
            // Dialog fragments also get their dialog localized.
            if (value instanceof t_2) {
                tracker.localizeDialog(((t_2) value).s0_3);
            }
            View root = com.application.hunting.R;
            tracker.localizeView(root);
        }
    }
}
