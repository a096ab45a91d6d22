package de.garvovio.banking.transfer.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Scheduler;

import java.util.Calendar;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The scheduling rules of the banking service - the next run from a Scheduler row's cron
 * fields, and the types a run fetches.
 */
class FetchSchedulerTest {

	private static final FetchScheduler.EbicsWorkerFactory NO_WORKER = bankUser -> null;

	private static Scheduler scheduler(int id, String month, String days, String hour, String minute, Scheduler.Interval interval) {
		Scheduler s = new Scheduler();
		s.setId(id);
		s.setMonth(month);
		s.setDays(days);
		s.setHour(hour);
		s.setMinute(minute);
		s.setInterval(interval);
		return s;
	}

	/** The time FetchScheduler reports for the armed row (it adds 30 seconds to the delay). */
	private static long armed(Scheduler s) {
		try {
			assertTrue(FetchScheduler.fetch(s, NO_WORKER) != null);
			return FetchScheduler.nextFetch(s.getId()).getTime() - 30_000L;
		} finally {
			FetchScheduler.remove(s.getId());
		}
	}

	private static Calendar nextMinute() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.MINUTE, 1);
		return c;
	}

	@Test
	void nextRunFromCronFields() {
		// without a month the days are days of the week (1 = Sunday ... 7 = Saturday): today's
		// weekday, this hour, the minute after next
		Calendar expected = nextMinute();
		expected.add(Calendar.MINUTE, 1);
		Scheduler s = scheduler(9001, null, String.valueOf(expected.get(Calendar.DAY_OF_WEEK)),
				String.valueOf(expected.get(Calendar.HOUR_OF_DAY)), String.valueOf(expected.get(Calendar.MINUTE)), null);
		assertEquals(expected.getTimeInMillis(), armed(s), 2000);

		// with a month the days are days of the month; months count from 0
		expected = Calendar.getInstance();
		expected.set(Calendar.DAY_OF_MONTH, 1);
		expected.add(Calendar.MONTH, 1);
		expected.set(Calendar.HOUR_OF_DAY, 3);
		expected.set(Calendar.MINUTE, 7);
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		s = scheduler(9002, String.valueOf(expected.get(Calendar.MONTH)), "1", "3", "7", Scheduler.Interval.NONE);
		assertEquals(expected.getTimeInMillis(), armed(s), 2000);
	}

	@Test
	void intervalOverridesMinutes() {
		// every fifteen minutes, whatever the minute field says
		Scheduler s = scheduler(9003, null, "1-7", "0-23", "59", Scheduler.Interval.FIFTEEN_MINUTES);
		Calendar expected = nextMinute();
		while (expected.get(Calendar.MINUTE) % 15 != 0) {
			expected.add(Calendar.MINUTE, 1);
		}
		assertEquals(expected.getTimeInMillis(), armed(s), 2000);
		// hourly without a minute runs on the full hour
		s = scheduler(9004, null, "1-7", "0-23", null, Scheduler.Interval.HOURLY);
		long next = armed(s);
		Calendar c = Calendar.getInstance();
		// the reported time may lie a few milliseconds before the run
		c.setTimeInMillis(next + 1000);
		assertEquals(0, c.get(Calendar.MINUTE));
		assertTrue(next > System.currentTimeMillis() && next <= System.currentTimeMillis() + 3_600_000L);
	}

	@Test
	void noNextRunArmsNothing() {
		// February 30th never comes
		Scheduler s = scheduler(9005, "1", "30", "0", "0", null);
		assertNull(FetchScheduler.fetch(s, NO_WORKER));
		assertNull(FetchScheduler.nextFetch(9005));
	}

	@Test
	void fetchTypesByPreScheduler() {
		Scheduler s = scheduler(9006, null, "1-7", "0", "0", null);
		s.setOrderOrFileType("STA,C53");
		// without a bank nothing is fetched
		assertTrue(FetchScheduler.getOrderTypes(s).isEmpty());
		s.setBank(new BankSettings());
		assertEquals(Set.of("STA", "C53"), FetchScheduler.getOrderTypes(s));
		// a PreScheduler class name hands the choice to that class
		s.setOrderOrFileType(FreePreScheduler.class.getName());
		s.setParameter("true;7;1;C53,C54;/out");
		assertEquals(Set.of("C53", "C54"), FetchScheduler.getOrderTypes(s));
		// without order types the free PreScheduler asks for everything
		s.setParameter("false;0;0;;");
		assertNull(FetchScheduler.getOrderTypes(s));
	}
}
