/*
 * Tests the DateUtils operations that move a Calendar to TARGET working days and to month, quarter
 * and year ultimo days.
 */
package de.garvovio.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

/**
 * The TARGET2 calendar: weekends, 1 January, Good Friday, Easter Monday, 1 May, 25 and 26 December.
 */
class DateUtilsTest {

	/**
	 * Also checks that the operation returns the Calendar it was given, so the date is changed in
	 * place.
	 */
	private static String apply(String date, UnaryOperator<Calendar> op) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(f.parse(date));
		Calendar result = op.apply(c);
		assertEquals(c, result, "changed in place");
		return f.format(c.getTime());
	}

	@Test
	void targetDays() throws Exception {
		// Good Friday 2026-04-03 and Easter Monday 2026-04-06
		assertEquals("2026-04-07", apply("2026-04-03", DateUtils::getTargetDay));
		assertEquals("2026-04-02", apply("2026-04-02", DateUtils::getTargetDay));
		// Thursday 30 April: 1 May is a Friday holiday, then the weekend, so Monday 4 May.
		assertEquals("2026-05-04", apply("2026-04-30", DateUtils::getNextWorkingDay));
		assertEquals("2026-12-28", apply("2026-12-24", DateUtils::getNextWorkingDay));
		// Thursday 31 December: 1 January 2027 is a Friday holiday, then the weekend.
		assertEquals("2027-01-04", apply("2026-12-31", DateUtils::getNextWorkingDay));
	}

	@Test
	void ultimoTargetDays() throws Exception {
		// 2026-05-31 is a Sunday
		assertEquals("2026-05-29", apply("2026-05-10", DateUtils::getMonthUltimoTargetDay));
		// Easter 2024 is 31 March: Good Friday 29 March
		assertEquals("2024-03-28", apply("2024-02-15", DateUtils::getQuarterUltimoTargetDay));
		// 31 December 2026 is a Thursday and not a TARGET holiday, so it is its own ultimo.
		assertEquals("2026-12-31", apply("2026-02-01", DateUtils::getYearsUltimoTargetDay));
	}
}
