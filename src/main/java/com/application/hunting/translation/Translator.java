package com.application.hunting.translation;

import java.util.HashMap;

public final class Translator {

    public static final Translator$ReturnedValueIfNoTranslation defaultReturnValue = Translator$ReturnedValueIfNoTranslation.NULL;

    public String locale;
    public boolean loaded;
    public HashMap primaryStrings;
    public HashMap secondaryStrings;
    public HashMap fallbackStrings;

    /**
     * Null keys and keys without the "#string/" prefix return null, whatever defaultReturnValue
     * says. Otherwise the primary, secondary and fallback maps are tried in that order, and the
     * first non-null value wins.
     */
    public final String translate(String key) {
        if (key != null && key.startsWith("#string/")) {
            String translationKey = key.substring(8); // 8 to drop "#string/" prefix.
            String translation = null;

            // Try to find translation in primary dictionary.
            if (this.primaryStrings != null) {
                // Map values are cast to String, so a non-String value throws ClassCastException.
                Object value = this.primaryStrings.get(translationKey);
                if (value != null) {
                    translation = (String) value;
                }
            }

            // If translation is not available there, try secondary dictionary.
            if (translation == null &&
                    this.secondaryStrings != null) {
                Object value = this.secondaryStrings.get(translationKey);
                if (value != null) {
                    translation = (String) value;
                }
            }

            // If translation is still not available try fallback dictionary.
            if (translation == null &&
                    this.fallbackStrings != null) {
                Object value = this.fallbackStrings.get(translationKey);
                if (value != null) {
                    translation = (String) value;
                }
            }

            // If translation is still not available return accordingly.
            if (translation == null) {
                // defaultReturnValue is fixed to NULL, so a missing translation returns null.
                switch (Translator.defaultReturnValue) {
                    case NULL:
                        return null;
                    case EMPTY:
                        return "";
                    case TEXT:
                        return "NO_TRANSLATION";
                }

                // Reached only for an enum constant that has no case above.
                return null;
            } else {
                return translation;
            }
        } else {
            // Translation key is not in correct format.
            return null;
        }
    }
}
