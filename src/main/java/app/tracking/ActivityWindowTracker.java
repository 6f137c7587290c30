/*
 * Localizes an activity's whole window once translations are loaded, through a lazily created
 * shared instance.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;

import com.google.common.base.i_2;

import localization.StringProvider;

public final class ActivityWindowTracker extends i_2 {

    public static ActivityWindowTracker instance;

    public static synchronized ActivityWindowTracker getInstance() {
        if (instance == null) {
            instance = new ActivityWindowTracker();
        }
        return instance;
    }

    @Override
    public void f(Object item) {
        Activity value = (Activity) item;
        StringProvider tracker = StringProvider.getInstance();
        // Null activities and classes in the provider's exclusion set are skipped; the root of the
        // decor view is passed so the window beyond the content view is covered too.
        if (tracker.hasTranslations() && value != null && !StringProvider.excludedClasses.contains(value.getClass())) {
            View root = value.getWindow().getDecorView().getRootView();
            tracker.localizeView(root);
        }
    }
}
