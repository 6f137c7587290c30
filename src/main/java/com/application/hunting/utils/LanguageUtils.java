/*
 * Chooses the app's language code from the stored app language, the device locale and fixed
 * fallbacks. Each getter applies these in a different order.
 */
package com.application.hunting.utils;

import com.application.hunting.AppPreferences;
import com.application.hunting.translation.Language;
import eh.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class LanguageUtils {

    public static final List<String> supportedLanguages = Arrays.asList("sv", "no", "fi", "de", "en", "fr", "it", "da");

    public static final String defaultLanguage = Language.ENGLISH.getCode();

    /**
     * A stored app language is returned as is. Without one, the first supported code equal to the
     * device language wins, then the raw languagePref value lowercased, then "en". For example, a
     * device set to "ja" with nothing stored gives "en".
     */
    public static String getSavedLanguage() {
        String languagePref = AppPreferences.getAppLanguage();
        if (languagePref == null) {
            String systemLanguage = Locale.getDefault().getLanguage().toLowerCase();
            for (String code : supportedLanguages) {
                if (systemLanguage.equals(code.toLowerCase())) {
                    return code;
                }
            }
        }

        if (languagePref == null) {
            languagePref = "en";
            if (AppPreferences.prefs.getString("languagePref", null) != null) {
                languagePref = AppPreferences.prefs.getString("languagePref", null).toLowerCase();
            }
        }

        return languagePref;
    }

    /**
     * Unlike getSavedLanguage, this returns any non-blank device language even if it is
     * unsupported. It falls back to English only when both sources are blank.
     */
    public static String getLanguageCode() {
        if (StringUtils.isNotBlank(AppPreferences.getAppLanguage())) {
            return AppPreferences.getAppLanguage();
        } else if (StringUtils.isNotBlank(Locale.getDefault().getLanguage())) {
            return Locale.getDefault().getLanguage();
        }
        return defaultLanguage;
    }

    /**
     * The device's own language code, lowercased, whether or not the app has it.
     */
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage().toLowerCase();
    }
}
