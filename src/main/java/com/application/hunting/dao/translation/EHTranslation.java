/*
 * Plain row object holding a language, a code and the translated text. It has no id field of its
 * own.
 */
package com.application.hunting.dao.translation;

/**
 * Entity mapped to table "EHTRANSLATION".
 */
public class EHTranslation {

    private String language;
    private String code;
    private String value;

    /**
     * The no-arg constructor, together with the setters, lets an instance be filled one field at a
     * time. The three-argument constructor sets every field at once.
     */
    public EHTranslation() {
    }

    public EHTranslation(String language, String code, String value) {
        this.language = language;
        this.code = code;
        this.value = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
