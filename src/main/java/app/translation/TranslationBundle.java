/*
 * Holds translation lists for eight languages and tags or merges them. applyAllLanguages sets each
 * entry's language to the code of the list it belongs to. getAllTranslations concatenates the
 * lists in the fixed order da, de, en, fi, fr, it, no, sv. fr and it may be null; the other six
 * must be non-null for those two methods.
 */
package app.translation;

import com.application.hunting.dao.translation.EHTranslation;
import com.application.hunting.translation.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import util.KeyValue;

public class TranslationBundle {
    /**
     * Nothing in this class assigns these fields. fr and it are null-checked, but the other six
     * are passed to addAll unchecked.
     */
    private List<EHTranslation> da;
    private List<EHTranslation> de;
    private List<EHTranslation> en;
    private List<EHTranslation> fi;
    private List<EHTranslation> fr;
    private List<EHTranslation> it;
    private List<EHTranslation> no;
    private List<EHTranslation> sv;

    public TranslationBundle() {
    }

    /**
     * Does nothing for a null language or a null list; each translation object is modified in
     * place.
     */
    public static void applyLanguage(final Language language, final List<EHTranslation> translations) {
        if (language != null) {
            final String langCode = language.getCode();

            if (translations != null) {
                for (EHTranslation translation : translations) {
                    translation.setLanguage(langCode);
                }
            }
        }
    }

    /**
     * Returns a new list holding the same translation objects. A null da, de, en, fi, no or sv
     * makes addAll throw NullPointerException.
     */
    public final ArrayList getAllTranslations() {
        final ArrayList<EHTranslation> danish = new ArrayList<>();
        danish.addAll(da);
        danish.addAll(de);
        danish.addAll(en);
        danish.addAll(fi);

        if (fr != null) {
            danish.addAll(fr);
        }
        if (it != null) {
            danish.addAll(it);
        }

        danish.addAll(no);
        danish.addAll(sv);
        return danish;
    }

    public final void applyAllLanguages() {
        applyLanguage(Language.DANISH, da);
        applyLanguage(Language.GERMAN, de);
        applyLanguage(Language.ENGLISH, en);
        applyLanguage(Language.FINNISH, fi);

        if (fr != null) {
            applyLanguage(Language.FRENCH, fr);
        }
        if (it != null) {
            applyLanguage(Language.ITALIAN, it);
        }

        applyLanguage(Language.NORWEGIAN, no);
        applyLanguage(Language.SWEDISH, sv);
    }

    @Override
    public final String toString() {
        final List languages = Arrays.asList(new KeyValue[]{
                new KeyValue("da", da),
                new KeyValue("de", de),
                new KeyValue("en", en),
                new KeyValue("fi", fi),
                new KeyValue("fr", fr),
                new KeyValue("it", it),
                new KeyValue("no", no),
                new KeyValue("sv", sv)});

        StringBuilder langSummary = new StringBuilder();
        // Null lists are skipped, and empty lists print as 0. For example, da with 3 entries, en
        // with 2 and all others null yields "Total translations: 5 | da: 3 | en: 2".
        long allTranslations = 0L;
        final Iterator iterator = languages.iterator();

        while (iterator.hasNext()) {
            KeyValue langPair = (KeyValue) iterator.next();
            List translations = (List) langPair.value;
            if (translations != null) {
                Object[] langArgs = new Object[2];
                int record = translations.size();
                allTranslations += (long) record;

                langArgs[0] = langPair.key;
                langArgs[1] = record;
                langSummary.append(String.format(" | %s: %s", langArgs));
            }
        }

        return "Total translations: " + allTranslations + langSummary;
    }
}
