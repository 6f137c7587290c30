/*
 * Links each date field's view id to its picker's request code and title string. fromInputFieldId
 * resolves a tapped view, and fromRequestCode resolves a returned result; both return null when
 * nothing matches, and callers must check for that.
 */
package com.application.hunting.team.calendar.enums;

import com.application.hunting.R;

/**
 * The date fields of the event and report forms, with the request code their date picker answers
 * under. The codes stay clear of the forms' other request codes (0, 1, 7001).
 */
public enum DateInputField {
    /**
     * START and END share the date title. The codes 1001 to 1004 are distinct, and each lookup
     * returns the first match, so a repeated code or id would hide the later field.
     */
    START(R.id.start_date_edit_text, 1001, R.string.date),
    END(R.id.end_date_edit_text, 1002, R.string.date),
    RSVP(R.id.rsvp_date_edit_text, 1003, R.string.rsvp),
    REM2(R.id.rem2_date_edit_text, 1004, R.string.reminder);

    private final int inputFieldId;
    private final int requestCode;
    private final int titleResId;

    DateInputField(int inputFieldId, int requestCode, int titleResId) {
        this.inputFieldId = inputFieldId;
        this.requestCode = requestCode;
        this.titleResId = titleResId;
    }

    public int getInputFieldId() {
        return inputFieldId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Null for a view that is no date field.
     */
    public static DateInputField fromInputFieldId(int viewId) {
        for (DateInputField field : values()) {
            if (field.inputFieldId == viewId) {
                return field;
            }
        }
        return null;
    }

    /**
     * Null for a request code of no date field.
     */
    public static DateInputField fromRequestCode(int requestCode) {
        for (DateInputField field : values()) {
            if (field.requestCode == requestCode) {
                return field;
            }
        }
        return null;
    }
}
