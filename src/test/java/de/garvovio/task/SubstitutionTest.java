/*
 * Tests the date expressions of Substitution, resolved against the date given to its constructor,
 * and CronBitSet.getNextRun across months that lack the requested day.
 */
package de.garvovio.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

/**
 * Date substitution and the next run of a cron spec.
 */
class SubstitutionTest {

	@Test
	void substitutesDate() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Substitution s = new Substitution(f.parse("2026-12-05"));
		// From 2026-12-05, -10d gives 2026-11-25, and FIRST_OF_PREVIOUS_MONTH then gives
		// 2026-10-01.
		assertEquals("2026-10-01", s.substitute("$(DATE-10d FIRST_OF_PREVIOUS_MONTH)"));
		// A pattern after DATE formats the date: yyMMdd of 2026-12-05 is 261205.
		assertEquals("file_261205.txt", s.substitute("file_$(DATE yyMMdd).txt"));
		// main with no arguments only has to finish without an exception.
		Substitution.main(new String[0]);
	}

	@Test
	void nextRunSkipsShortMonths() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar start = Calendar.getInstance();
		start.setTime(f.parse("2026-01-31 10:00"));
		// day 30 at 02:15: not in February
		Calendar next = CronBitSet.getNextRun(start, new CronBitSet("30", Calendar.DAY_OF_MONTH),
				new CronBitSet("2", Calendar.HOUR_OF_DAY), new CronBitSet("15", Calendar.MINUTE));
		// From 31 January, the next day 30 is in March.
		assertEquals("2026-03-30 02:15", f.format(next.getTime()));
	}

	@Test
	void nextRunGivesUpWhenNoDateExists() throws Exception {
		// If the search never stops, the timeout fails the test instead of letting it hang; null
		// is the expected give-up result.
		Calendar start = Calendar.getInstance();
		start.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-01-31 10:00"));
		// day 31 of April, June, September or November never comes
		assertNull(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> CronBitSet.getNextRun(start,
				new CronBitSet("3,5,8,10", Calendar.MONTH), new CronBitSet("31", Calendar.DAY_OF_MONTH),
				new CronBitSet("2", Calendar.HOUR_OF_DAY), new CronBitSet("15", Calendar.MINUTE))));
	}
}
