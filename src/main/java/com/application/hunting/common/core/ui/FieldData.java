/*
 * Holds only the FieldType enum; the abstract class itself declares no fields or methods.
 */
package com.application.hunting.common.core.ui;

/**
 * Parts of a label and value field grid.
 */
public abstract class FieldData {

    /**
     * How a field's value is styled; a null type is plain text.
     */
    public enum FieldType {
        COLOR_TEXT,
        LINK
    }
}
