package app.calendar;

/**
 * The screen a calendar UI fragment reports to (CalendarFragment). It declares nothing: the
 * calendar reaches the screen's presenter through the fragment itself.
 */
public interface CalendarSelectionListener {
}
