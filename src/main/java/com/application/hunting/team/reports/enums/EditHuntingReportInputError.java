/*
 * The three input errors the report form can report.
 */
package com.application.hunting.team.reports.enums;

/**
 * Why the hunting report form cannot be saved.
 */
public enum EditHuntingReportInputError {
    EMPTY_TITLE,
    START_LATER_THAN_END,
    EMPTY_HUNT_TYPE
}
