package app.calendar;

import presenter.ProgressListener;

/**
 * The view TeamCalendarPresenter drives (CalendarFragment): only the ProgressListener callbacks.
 */
public interface CalendarView extends ProgressListener {
}
