package de.garvovio.banking.payments.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.PeriodicPayment.ExecutionInterval;

import java.sql.Date;

import org.junit.jupiter.api.Test;

/**
 * The execution dates of periodic payments.
 */
class ScheduleHandlerTest {

	/**
	 * Sets only the interval and the first date; the last and next dates stay unset until the
	 * handler computes them.
	 */
	private static PeriodicPayment payment(ExecutionInterval interval, String first) {
		PeriodicPayment p = new PeriodicPayment();
		p.setExecutionInterval(interval);
		p.setFirstExecutionDate(Date.valueOf(first));
		return p;
	}

	/** Executes the payment due on its next date and computes the one after. */
	private static Date execute(ScheduleHandler handler) {
		PeriodicPayment p = handler.getPeriodicPayment();
		Date due = p.getNextExecutionDate();
		// Records the due date as the previous execution before computing the next, in the order a
		// run does it.
		p.setPreviousExecutionDate(due);
		handler.calculateNextExecutionDate(due);
		// Returns a copy, so the result does not change with the payment's own field. Null means
		// no date is left within the last date.
		return p.getNextExecutionDate() == null ? null : new Date(p.getNextExecutionDate().getTime());
	}

	@Test
	void monthlyPaymentRunsThreeTimes() {
		ScheduleHandler handler = new ScheduleHandler(payment(ExecutionInterval.MONTHLY, "2030-01-15"));
		// Monthly from 15 January, three executions are 15 January, 15 February and 15 March, so
		// the last date is 15 March.
		handler.calculateLastExecutionDate(3);
		assertEquals(Date.valueOf("2030-03-15"), handler.getPeriodicPayment().getLastExecutionDate());
		// A reference date before the first date yields the first date itself.
		handler.calculateNextExecutionDate(Date.valueOf("2029-12-01"));
		assertEquals(Date.valueOf("2030-01-15"), handler.getPeriodicPayment().getNextExecutionDate());
		assertEquals(Date.valueOf("2030-02-15"), execute(handler));
		assertEquals(Date.valueOf("2030-03-15"), execute(handler));
		// After 15 March nothing is left within the last date, so the next date becomes null.
		assertNull(execute(handler));
		assertEquals(3, handler.determineNumberOfExecutions());
	}

	@Test
	void intervalRules() {
		// the 31st stays the month's last day, a quarter from the 31st of January ends on the 30th of April
		ScheduleHandler handler = new ScheduleHandler(payment(ExecutionInterval.MONTHLY, "2030-01-31"));
		handler.calculateLastExecutionDate(3);
		assertEquals(Date.valueOf("2030-03-31"), handler.getPeriodicPayment().getLastExecutionDate());
		assertEquals(3, handler.determineNumberOfExecutions());
		handler = new ScheduleHandler(payment(ExecutionInterval.THREE_MONTHS, "2030-01-31"));
		handler.calculateLastExecutionDate(2);
		assertEquals(Date.valueOf("2030-04-30"), handler.getPeriodicPayment().getLastExecutionDate());
		// ultimo: the last TARGET2 business day (31 March 2030 is a Sunday)
		handler = new ScheduleHandler(payment(ExecutionInterval.MONTH_ULTIMO, "2030-01-31"));
		handler.calculateNextExecutionDate(Date.valueOf("2029-12-01"));
		// 28 February 2030 is the month's last day and a Thursday, so it stays as it is.
		assertEquals(Date.valueOf("2030-02-28"), execute(handler));
		assertEquals(Date.valueOf("2030-03-29"), execute(handler));
		// two weeks; the last date bounds the next one
		handler = new ScheduleHandler(payment(ExecutionInterval.TWO_WEEKS, "2030-01-01"));
		handler.getPeriodicPayment().setLastExecutionDate(Date.valueOf("2030-01-20"));
		// 15 January lies within the last date of 20 January; 29 January would not, hence null
		// after one run.
		handler.calculateNextExecutionDate(Date.valueOf("2030-01-01"));
		assertEquals(Date.valueOf("2030-01-15"), handler.getPeriodicPayment().getNextExecutionDate());
		assertNull(execute(handler));
		// a first date in the past is worked back from the last date
		handler = new ScheduleHandler(payment(ExecutionInterval.WEEKLY, "2020-01-01"));
		handler.getPeriodicPayment().setLastExecutionDate(Date.valueOf("2030-01-29"));
		// Weekly with three executions ending 29 January gives 29, 22 and 15 January. This
		// replaces the 2020 first date.
		handler.calculateFirstExecutionDate(3);
		assertEquals(Date.valueOf("2030-01-15"), handler.getPeriodicPayment().getFirstExecutionDate());
	}
}
