package de.garvovio.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates on the TARGET2 calendar: business days are Monday to Friday except New Year's Day, Good
 * Friday, Easter Monday, 1 May, 25 and 26 December. The methods taking a Calendar change it in
 * place and return it.
 */
public class DateUtils {

	private DateUtils() {
	}

	private static boolean isTargetDay(Calendar cal) {
		int dow = cal.get(Calendar.DAY_OF_WEEK);
		if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) return false;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);
		if (month == Calendar.JANUARY && day == 1) return false;
		if (month == Calendar.MAY && day == 1) return false;
		if (month == Calendar.DECEMBER && (day == 25 || day == 26)) return false;
		// Easter is computed again for each day tested, for the year of cal.
		Calendar easter = getEasterSunday(cal.get(Calendar.YEAR));
		int doy = cal.get(Calendar.DAY_OF_YEAR);
		int easterDoy = easter.get(Calendar.DAY_OF_YEAR);
		// Good Friday is two days before Easter Sunday and Easter Monday one day after. Easter
		// falls in March or April, so day-of-year arithmetic never crosses a year boundary.
		return doy != easterDoy - 2 && doy != easterDoy + 1;
	}

	/**
	 * Moves cal to the next TARGET2 business day after it.
	 */
	public static Calendar getNextWorkingDay(Calendar cal) {
		// Starts from the following day, so a cal already on a business day still moves forward.
		cal.add(Calendar.DATE, 1);
		return getTargetDay(cal);
	}

	/**
	 * Leaves cal on its day if that is a TARGET2 business day, else moves it forward to the next
	 * one.
	 */
	public static Calendar getTargetDay(Calendar cal) {
		// Ends within a few days, as holidays and weekends never cover more than a few days in a
		// row.
		while (!isTargetDay(cal)) {
			cal.add(Calendar.DATE, 1);
		}
		return cal;
	}

	/**
	 * Today at 00:00:00.000.
	 */
	public static Date getCurrentDateWithoutTimeStamp() {
		Calendar cal = Calendar.getInstance();
		// HOUR_OF_DAY rather than HOUR, so an afternoon time becomes 00:00 and not 12:00. Today
		// means today in the default time zone.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Moves cal to the last TARGET2 business day of its month.
	 */
	public static Calendar getMonthUltimoTargetDay(Calendar cal) {
		// getActualMaximum allows for month length and leap years, e.g. 29 for February of a leap
		// year.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return getPreviousTargetDay(cal);
	}

	/**
	 * Moves cal to the last TARGET2 business day of its quarter.
	 */
	public static Calendar getQuarterUltimoTargetDay(Calendar cal) {
		// The day is set to 1 first so that changing the month cannot roll over. From 31 July,
		// setting September without it would give 1 October.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		// Months count from 0. Example: May (4) gives 4 / 3 * 3 + 2 = 5, June, the last month of
		// the second quarter.
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3 + 2);
		return getMonthUltimoTargetDay(cal);
	}

	/**
	 * Moves cal to the last TARGET2 business day of its year.
	 */
	public static Calendar getYearsUltimoTargetDay(Calendar cal) {
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Calendar.DECEMBER);
		return getMonthUltimoTargetDay(cal);
	}

	private static Calendar getPreviousTargetDay(Calendar cal) {
		while (!isTargetDay(cal)) {
			// Steps backward, so the result never lies after the last day of the month.
			cal.add(Calendar.DATE, -1);
		}
		return cal;
	}

	/**
	 * Easter Sunday of the Gregorian calendar (anonymous Gregorian algorithm).
	 */
	private static Calendar getEasterSunday(int year) {
		int a = year % 19;
		int b = year / 100;
		int c = year % 100;
		int d = b / 4;
		int e = b % 4;
		int f = (b + 8) / 25;
		int g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30;
		int i = c / 4;
		int k = c % 4;
		int l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		// A 1-based month, 3 or 4, hence month - 1 below.
		int month = (h + l - 7 * m + 114) / 31;
		int day = (h + l - 7 * m + 114) % 31 + 1;
		Calendar easter = Calendar.getInstance();
		// Clears the time and the current date, so only year, month and day are set.
		easter.clear();
		easter.set(year, month - 1, day);
		return easter;
	}
}
