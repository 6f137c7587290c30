/*
 * Formats a start and end time as a pair of date strings and leaves the year out where it can be
 * inferred. It also holds a version-guarded transition-group setter and a terminated check for an
 * Rx SingleSubject.
 */
package app.data;

import android.os.Build;
import android.view.ViewGroup;

import com.google.android.material.datepicker.y0_2;

import androidx.core.view.ViewGroupCompat;


import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import android.util.Pair;

public abstract class DateRangeFormatter {
	/**
	 * If both dates fall in the current year, the result is two MMMd strings. If both fall in the
	 * same other year, it is MMMd then yMMMd, so the year appears once. If the years differ, it is
	 * yMMMd twice. A null side stays null, and the other side is formatted alone by formatDate.
	 */
	public static Pair formatDateRange(Long startDate, Long endDate) {
		Pair formattedDateRange;
		if (startDate == null && endDate == null) {
			formattedDateRange = new Pair(null, null);
		} else if (startDate == null) {
			formattedDateRange = new Pair(null, formatDate(endDate));
		} else if (endDate == null) {
			formattedDateRange = new Pair(formatDate(startDate), null);
		} else {
			Calendar nowCal = y0_2.f();
			Calendar startCal = y0_2.g(null);
			startCal.setTimeInMillis(startDate);
			Calendar endCal = y0_2.g(null);
			endCal.setTimeInMillis(endDate);
			// Calendar field 1 is YEAR, so these checks compare calendar years, not elapsed time.
			if (startCal.get(1) == endCal.get(1)) {
				if (startCal.get(1) == nowCal.get(1)) {
					formattedDateRange = new Pair(formatMonthDay(startDate, Locale.getDefault()), formatMonthDay(endDate, Locale.getDefault()));
				} else {
					formattedDateRange = new Pair(formatMonthDay(startDate, Locale.getDefault()), formatYearMonthDay(endDate, Locale.getDefault()));
				}
			} else {
				formattedDateRange = new Pair(formatYearMonthDay(startDate, Locale.getDefault()), formatYearMonthDay(endDate, Locale.getDefault()));
			}
		}

		return formattedDateRange;
	}

	/**
	 * Uses the MMMd form only when the date's year equals the year of the calendar from y0_2.f().
	 * Otherwise it uses yMMMd.
	 */
	public static String formatDate(long date) {
		Calendar nowCal = y0_2.f();
		Calendar dateCal = y0_2.g(null);
		dateCal.setTimeInMillis(date);
		String formatted;
		if (nowCal.get(1) == dateCal.get(1)) {
			formatted = formatMonthDay(date, Locale.getDefault());
		} else {
			formatted = formatYearMonthDay(date, Locale.getDefault());
		}

		return formatted;
	}

	public static String formatMonthDay(long date, Locale locale) {
		return y0_2.b("MMMd", locale).format(new Date(date));
	}

	public static String formatYearMonthDay(long date, Locale locale) {
		return y0_2.b("yMMMd", locale).format(new Date(date));
	}

	public static boolean reflectionEnabled = true;
	public static Method transitionGroupMethod;
	public static boolean transitionGroupMethodFailed;

	// Below API 29 the call may be missing; after the first failure it is no longer tried.
	public static void setTransitionGroup(ViewGroup viewGroup, boolean newValue) {
		if (Build.VERSION.SDK_INT >= 29) {
			ViewGroupCompat.setTransitionGroup(viewGroup, newValue);
		} else if (reflectionEnabled) {
			try {
				ViewGroupCompat.setTransitionGroup(viewGroup, newValue);
			} catch (NoSuchMethodError e) {
				// The flag is static, so one failure stops the call for every view group for the
				// rest of the process.
				reflectionEnabled = false;
			}
		}

	}

	/**
	 * A null subject counts as terminated; otherwise true only when it holds a value or an error.
	 */
	public static boolean isTerminated(io.reactivex.subjects.SingleSubject subject) {
		boolean terminatedResult;
		if (subject != null) {
			// When both checks are false, the subject has neither succeeded nor failed yet.
			if (!subject.hasValue() && !subject.hasThrowable()) {
				terminatedResult = false;
				return terminatedResult;
			}

			terminatedResult = true;
		} else {
			terminatedResult = true;
		}

		return terminatedResult;
	}
}
