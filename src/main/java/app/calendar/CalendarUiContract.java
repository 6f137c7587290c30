/*
 * Declares no members beyond those it inherits from ProgressListener.
 */
package app.calendar;

import presenter.ProgressListener;

public interface CalendarUiContract extends ProgressListener
{
}
