/*
 * Three constants, one for each kind of fallback result.
 */
package com.application.hunting.translation;

/**
 * What Translator.translate returns for a key that no dictionary holds.
 */
public enum Translator$ReturnedValueIfNoTranslation {
    NULL,
    EMPTY,
    TEXT
}
