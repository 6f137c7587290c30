/*
 * Enumerates the app's translation languages with their code, flag country and native-name string
 * resource. getLanguageByCode finds a language by its code. isLanguageEnabled and
 * getEnabledLanguages then filter by LanguageUtils.supportedLanguages, so a constant here is
 * offered only when that list also names its code.
 */
package com.application.hunting.translation;

import com.application.hunting.R;
import com.application.hunting.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages the app has translations for: the language code the server and the preferences
 * use, the country of its flag and its name in itself.
 */
public enum Language {
    DANISH("da", "DK", R.string.language_native_name_da),
    GERMAN("de", "DE", R.string.language_native_name_de),
    /**
     * English shows the GB flag, so the language and country codes differ here, as they do for
     * da/DK and sv/SE.
     */
    ENGLISH("en", "GB", R.string.language_native_name_en),
    FINNISH("fi", "FI", R.string.language_native_name_fi),
    FRENCH("fr", "FR", R.string.language_native_name_fr),
    ITALIAN("it", "IT", R.string.language_native_name_it),
    NORWEGIAN("no", "NO", R.string.language_native_name_no),
    SWEDISH("sv", "SE", R.string.language_native_name_sv);

    private final String code;
    private final String countryCode;
    private final int nativeNameResId;

    Language(String code, String countryCode, int nativeNameResId) {
        this.code = code;
        this.countryCode = countryCode;
        this.nativeNameResId = nativeNameResId;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getNativeNameResId() {
        return nativeNameResId;
    }

    /**
     * The language with this code, ignoring case, or null.
     */
    public static Language getLanguageByCode(String code) {
        for (Language language : values()) {
            // equalsIgnoreCase is false for a null argument, so a null code gives null instead of
            // throwing. For example, "SV" finds SWEDISH.
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return null;
    }

    /**
     * A language is offered when LanguageUtils lists its code as supported.
     */
    public static boolean isLanguageEnabled(String code) {
        Language language = getLanguageByCode(code);
        // The lookup ignores case, but the contains check is given the enum's own lowercase code,
        // such as "sv".
        return language != null && LanguageUtils.supportedLanguages.contains(language.code);
    }

    public static List<Language> getEnabledLanguages() {
        // Declaration order is kept, so the list runs from DANISH to SWEDISH, leaving out
        // languages that are not enabled.
        List<Language> languages = new ArrayList<>();
        for (Language language : values()) {
            if (isLanguageEnabled(language.code)) {
                languages.add(language);
            }
        }
        return languages;
    }
}
