/*
 * Only a holder for the enum naming the two select-all headers.
 */
package com.application.hunting.team.reports.adapters;

/**
 * Kinds of the select-all headers of the report form's participant lists.
 */
public abstract class HuntingReportEditingAdapter {

    public enum SelectAllHeaderType {
        SELECT_ALL_USERS,
        SELECT_ALL_DOGS
    }
}
