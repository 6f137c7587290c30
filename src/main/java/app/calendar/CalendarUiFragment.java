/*
 * Abstract base for calendar widgets. Subclasses supply data binding, selection, scrolling and
 * month and year queries, while the base fixes the layout they are drawn in.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.team.calendar.CalendarData;

import java.util.Date;

abstract public class CalendarUiFragment extends Fragment
{
	public static final int DEFAULT_VALUE = 0;

	public abstract void setCalendarData(CalendarData data);
	public abstract void notifyDataChanged();
	public abstract void scrollToToday();
	public abstract void initCalendar();
	public abstract Date getSelectedDate();
	public abstract int getDisplayedMonth();
	public abstract void setSelectionListener(CalendarSelectionListener listener);

	public abstract int getDisplayedYear();
	public abstract boolean isSixWeeksInCalendar();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself. The method is final, so subclasses cannot swap the layout.
        return inflater.inflate(R.layout.fragment_calendar_ui, container, false);
	}
}
