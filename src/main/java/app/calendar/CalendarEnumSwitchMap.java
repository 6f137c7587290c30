/*
 * Maps enum ordinals to fixed case numbers, so switches over EditCalendarEventInputError and
 * DateInputField use stable values. Each array is sized by its enum's constant count and starts
 * all zero. Only the constants named here get the numbers 1 to 4.
 */
package app.calendar;

import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.calendar.enums.EditCalendarEventInputError;

public abstract class CalendarEnumSwitchMap
{
	public static final int[] $SwitchMap$com$application$hunting$team$calendar$enums$EditCalendarEventInputError = new int[EditCalendarEventInputError.values().length];
	public static final int[] $SwitchMap$com$application$hunting$team$calendar$enums$DateInputField;

	static
	{
		// A missing constant raises NoSuchFieldError, which is ignored, leaving its slot at 0 so a
		// switch falls to its default.
		try {
			$SwitchMap$com$application$hunting$team$calendar$enums$EditCalendarEventInputError[EditCalendarEventInputError.EMPTY_TITLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$application$hunting$team$calendar$enums$EditCalendarEventInputError[EditCalendarEventInputError.START_LATER_THAN_END.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }
		$SwitchMap$com$application$hunting$team$calendar$enums$DateInputField = new int[DateInputField.values().length];
		try {
			$SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.START.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.END.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }
		try {
			// For example, RSVP's ordinal slot holds 3, while any DateInputField constant not
			// listed here keeps 0.
			$SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.RSVP.ordinal()] = 3;
		} catch (NoSuchFieldError e) { }
		try {
			$SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.REM2.ordinal()] = 4;
		} catch (NoSuchFieldError e) { }
	}
}
