/*
 * Builds selection rows for Language items, titling each with the flag emoji for its locale, a tab
 * and two spaces, then the language's native name.
 */
package app.menu;

import com.application.hunting.translation.Language;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.utils.GeneralUtils;

import app.selection.SelectionAdapter;
import app.selection.SelectionItem;

import java.util.List;
import java.util.Locale;

public final class LanguageAdapter extends SelectionAdapter {

    public final LanguageFragment fragment;

    public LanguageAdapter(LanguageFragment fragment, List items, int layoutId,
                           app.selection.SelectionListener listener) {
        super(items, layoutId, listener);
        this.fragment = fragment;
    }

    @Override
    public SelectionItem createItem(Object item) {
        // A null item still yields a SelectionItem, but with a null title.
        String title = null;
        Language language = (Language) item;
        if (language != null) {
            // The native name comes from a string resource resolved through the application
            // context, so it follows the app's current resource configuration.
            title = com.application.hunting.EasyhuntApp.appContext.getString(language.getNativeNameResId());
            // The locale is made from the language code plus country code, and that pair decides
            // which flag GeneralUtils returns.
            title = GeneralUtils.getCountryFlagEmoji(new
                                                     Locale(language.getCode(),
                                                            language.getCountryCode()))
                    + "\t  " + title;
        }

        return new SelectionItem(title);
    }


}
