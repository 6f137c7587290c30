/*
 * Resolves a key in this order: the translation cache, then a string resource named by the key's
 * suffix, then the key itself. The process-wide instance is built lazily. Translator holds a
 * primary map for the chosen language and a secondary map for the default language, both read from
 * the translation database. lookUp reads both maps again when the loaded flag has been cleared.
 * The view, menu, tab, navigation and dialog helpers walk their widgets and replace only texts
 * that still begin with the key prefix, so texts translated earlier are left alone on a second
 * pass.
 */
package localization;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.translation.DaoMaster;
import com.application.hunting.dao.translation.EHTranslation;
import com.application.hunting.dao.translation.EHTranslationDao;
import com.application.hunting.translation.Translator;
import com.application.hunting.utils.LanguageUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dbupdate.TranslationDbHelper;

/**
 * Serves the app's localized strings. A text written as a "#string/name" key is looked up in the
 * translations fetched from the server and kept in the translation database: the current language
 * first, then the default language. A key with no translation falls back to the app's own string
 * resource of that name. Any other text is already a resolved string and is returned as it is.
 */
public final class StringProvider {

    /**
     * The rest of the key is a resource entry name, e.g. "#string/cancel_button" falls back to
     * R.string.cancel_button.
     */
    public static final String KEY_PREFIX = "#string/";

    /**
     * Screens whose views the window and fragment trackers leave alone. None is excluded unless a
     * class is added here.
     */
    public static final Set<Class> excludedClasses = new HashSet<>();

    public static StringProvider instance;

    /**
     * Synchronized so two threads racing on the first call build only one instance, which is built
     * with EasyhuntApp.appContext.
     */
    public static synchronized StringProvider getInstance() {
        if (instance == null) {
            instance = new StringProvider(EasyhuntApp.appContext);
        }
        return instance;
    }

    public final Context context;
    /**
     * The translation dictionaries. A cleared loaded flag (after new translations were saved)
     * makes the next lookup read them again.
     */
    public final Translator cache = new Translator();
    /** Set once the first translation fetch has finished, whatever its result. */
    public boolean loadAttempted;

    public StringProvider(Context context) {
        this.context = context;
    }

    /**
     * Chooses the language and reads its stored translations.
     */
    public final synchronized void setLanguage(String language) {
        // locale is set before the reads so that lookUp can load the same language again after
        // loaded is cleared.
        cache.locale = language;
        String defaultLanguage = LanguageUtils.defaultLanguage;
        cache.primaryStrings = readTranslations(language);
        // When the chosen language is the default, no second read is made: secondaryStrings stays
        // null and hasTranslations rests on primaryStrings alone.
        cache.secondaryStrings = defaultLanguage.equals(language) ? null : readTranslations(defaultLanguage);
        // Set last, after both maps are in place. Both this method and lookUp are synchronized, so
        // a lookup never sees half of a reload.
        cache.loaded = true;
    }

    /**
     * True once translations are stored for the chosen language or the default one. Until a fetch
     * brings some (the first start), the screens wait for it, and a failed fetch leaves every text
     * to the string resources.
     */
    public final boolean hasTranslations() {
        // A null locale, meaning setLanguage was never called, always gives false. An empty map
        // counts the same as a missing one.
        return cache.locale != null && (!isEmpty(cache.primaryStrings) || !isEmpty(cache.secondaryStrings));
    }

    private static boolean isEmpty(java.util.Map strings) {
        return strings == null || strings.isEmpty();
    }

    /**
     * True when the screens can be shown: the texts are there, or the start-up fetch is over.
     */
    public final boolean isResumed() {
        // Either condition is enough: after a failed first fetch the screens still go on once
        // loadAttempted is set.
        return loadAttempted || hasTranslations();
    }

    public final String getString(int resId) {
        // The resource's entry name is tried as a key first, e.g. R.string.ok_button becomes
        // "#string/ok_button". The resource text is used only when no stored translation exists.
        String translation = lookUp(KEY_PREFIX + context.getResources().getResourceEntryName(resId));
        // The resource text itself passes through translate, so a resource whose value is a key is
        // resolved as well.
        return translation != null ? translation : translate(context.getString(resId));
    }

    public final String translate(String text) {
        // Null and plain texts come back unchanged; only prefixed keys are resolved.
        if (text == null || !text.startsWith(KEY_PREFIX)) {
            return text;
        }
        String translation = lookUp(text);
        if (translation != null) {
            return translation;
        }
        // getIdentifier answers 0 when no string resource has that name. The key itself is then
        // returned, e.g. an unknown "#string/x" is shown as "#string/x".
        int resId = context.getResources().getIdentifier(text.substring(KEY_PREFIX.length()), "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : text;
    }

    /**
     * Translates every entry of the array in place.
     */
    public final void translate(String[] texts) {
        // Null entries stay null because translate returns them unchanged; the array itself must
        // not be null.
        for (int i = 0; i < texts.length; i++) {
            texts[i] = translate(texts[i]);
        }
    }

    /**
     * Translates the keyed texts and hints of the view and of every view below it.
     */
    public final void localizeView(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Text and hint are checked separately, so a translated text with a keyed hint still
            // gets its hint translated.
            if (isKey(textView.getText())) {
                textView.setText(translate(textView.getText().toString()));
            }
            if (isKey(textView.getHint())) {
                textView.setHint(translate(textView.getHint().toString()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The recursion covers the whole subtree, so one call on a root layout localizes every
            // nested TextView.
            for (int i = 0; i < group.getChildCount(); i++) {
                localizeView(group.getChildAt(i));
            }
        }
    }

    public final void localizeMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Only keyed titles are replaced; submenus are walked by the same method.
            if (isKey(item.getTitle())) {
                item.setTitle(translate(item.getTitle().toString()));
            }
            if (item.hasSubMenu()) {
                localizeMenu(item.getSubMenu());
            }
        }
    }

    /**
     * Localizes the views of a dialog; an AlertDialog has them only once it is shown.
     */
    public final void localizeDialog(Dialog dialog) {
        // A null dialog is ignored, so callers may pass a dialog that was never created.
        if (dialog != null) {
            localizeView(dialog.getWindow().getDecorView());
        }
    }

    public final void translateNavigationView(NavigationView navigationView) {
        localizeMenu(navigationView.getMenu());
        // Header views are localized as well as the menu items; the loop does nothing when there
        // are no headers.
        for (int i = 0; i < navigationView.getHeaderCount(); i++) {
            localizeView(navigationView.getHeaderView(i));
        }
    }

    public final void translateTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Only the tab's own text is checked, and only when it is still a key.
            if (isKey(tab.getText())) {
                tab.setText(translate(tab.getText().toString()));
            }
        }
    }

    public static boolean isKey(CharSequence text) {
        // The CharSequence is turned into a String, so styled texts are matched too.
        return text != null && text.toString().startsWith(KEY_PREFIX);
    }

    /**
     * The stored translation of a key, or null. Translations saved since the last read are read
     * first.
     */
    public final synchronized String lookUp(String key) {
        // The cache is loaded again only when a language was chosen. Before setLanguage it is
        // queried as it stands.
        if (!cache.loaded && cache.locale != null) {
            setLanguage(cache.locale);
        }
        return cache.translate(key);
    }

    public static HashMap readTranslations(String language) {
        // Each call opens a new DAO session on the readable database and selects only the rows
        // whose Language equals the argument.
        SQLiteDatabase db = TranslationDbHelper.getHelper().getReadableDatabase();
        List<EHTranslation> translations = new DaoMaster(db).newSession().getEHTranslationDao().queryBuilder()
                .where(EHTranslationDao.Properties.Language.eq(language))
                .list();
        HashMap<String, String> strings = new HashMap<>();
        // A code stored twice keeps the value of the row read last, because HashMap.put
        // overwrites.
        for (EHTranslation translation : translations) {
            strings.put(translation.getCode(), translation.getValue());
        }
        return strings;
    }
}
