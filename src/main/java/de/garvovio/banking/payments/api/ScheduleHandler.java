/*
 * Computes the execution dates of a periodic payment and writes them back into the PeriodicPayment
 * it wraps. All date arithmetic goes through calculateMultiple, which moves a Calendar by a
 * multiple of the execution interval. Month and year intervals keep the starting day of month
 * where the target month allows, ultimo intervals are snapped through DateUtils helpers, and
 * weekly intervals add days. Each calculate method reads the first, last, previous or next dates
 * from the payment and sets one of them. The stored next date is the base for the following step.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.PeriodicPayment.ExecutionInterval;
import de.garvovio.util.DateUtils;

import java.sql.Date;
import java.util.Calendar;

public final class ScheduleHandler {
	
	private final PeriodicPayment periodicPayment;

	public ScheduleHandler(PeriodicPayment periodicPayment) {
		this.periodicPayment = periodicPayment;
	}
	
	public PeriodicPayment getPeriodicPayment() {
		return periodicPayment;
	}

	/**
	 * The last date is the first date plus (executions - 1) intervals. Example: monthly from 15
	 * Jan with 3 executions gives 15 Mar. Zero executions, a missing first date or a missing
	 * interval clears the last date.
	 */
	public void calculateLastExecutionDate(int executions) {
		if (periodicPayment.getFirstExecutionDate() == null || periodicPayment.getExecutionInterval() == null || executions == 0) {
			periodicPayment.setLastExecutionDate(null);
			return;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(periodicPayment.getFirstExecutionDate());
		calculateMultiple(cal, periodicPayment.getExecutionInterval(), executions-1);
		periodicPayment.setLastExecutionDate(new Date(cal.getTimeInMillis()));
	}
	
	/**
	 * If the first date is already in the past or a last date exists, the first date is derived
	 * backwards from the last date by (executions - 1) intervals. Otherwise the first date is
	 * shifted by zero intervals, which can move it to the period end for the ultimo intervals.
	 */
	public void calculateFirstExecutionDate(int executions) {
		Calendar cal = Calendar.getInstance();
		if ((periodicPayment.getFirstExecutionDate() != null && DateUtils.getCurrentDateWithoutTimeStamp().after(periodicPayment.getFirstExecutionDate())) || periodicPayment.getLastExecutionDate() != null) {
			// A past first date without a last date leaves the first date unchanged.
			if (periodicPayment.getLastExecutionDate() == null) {
				return;
			}
			cal.setTime(periodicPayment.getLastExecutionDate());
			calculateMultiple(cal, periodicPayment.getExecutionInterval(), -(executions-1));
		} else {
			if (periodicPayment.getFirstExecutionDate() == null) {
				return;
			}
			cal.setTime(periodicPayment.getFirstExecutionDate());
			calculateMultiple(cal, periodicPayment.getExecutionInterval(), 0);
		}
		periodicPayment.setFirstExecutionDate(new Date(cal.getTimeInMillis()));
	}
	
	/**
	 * currendDate must not be null. A date before the first execution yields the first date, and a
	 * date after the last execution yields null.
	 */
	public void calculateNextExecutionDate(java.util.Date currendDate) {
		if (periodicPayment.getFirstExecutionDate() == null || periodicPayment.getExecutionInterval() == null) {
			periodicPayment.setNextExecutionDate(null);
			return;
		}
		
		if (currendDate.before(periodicPayment.getFirstExecutionDate())) {
			periodicPayment.setNextExecutionDate(periodicPayment.getFirstExecutionDate());
			return;
		}
		if (periodicPayment.getLastExecutionDate() != null && currendDate.after(periodicPayment.getLastExecutionDate())) {
			periodicPayment.setNextExecutionDate(null);
			return;
		}
		
		Calendar cal = Calendar.getInstance();
		// Because a stored next date is the base when present, each call advances it by one more
		// interval rather than recomputing it from currendDate.
		if (periodicPayment.getNextExecutionDate() != null) {
			cal.setTime(periodicPayment.getNextExecutionDate());
		} else if (periodicPayment.getPreviousExecutionDate() != null) {
			cal.setTime(periodicPayment.getPreviousExecutionDate());
		} else {
			cal.setTime(periodicPayment.getFirstExecutionDate());
		}
		calculateMultiple(cal, periodicPayment.getExecutionInterval(), 1);
		
		// A step that passes the last execution date ends the schedule with a null next date.
		if (periodicPayment.getLastExecutionDate() != null) {
			if (periodicPayment.getLastExecutionDate().before(cal.getTime())) {
				periodicPayment.setNextExecutionDate(null);
				return;
			}
		}
		periodicPayment.setNextExecutionDate(new Date(cal.getTimeInMillis()));
	}
	
	/**
	 * Each candidate is recomputed from the first date as first + n intervals, so a day clipped in
	 * a short month does not carry over to later steps. Example: monthly from 31 Jan to 31 Mar
	 * gives 28 Feb and then 31 Mar, so the result is 3. A last date between grid dates counts the
	 * first grid date after it. A null interval gives 1, and a missing first or last date gives 0.
	 */
	public int determineNumberOfExecutions() {
		if (periodicPayment.getFirstExecutionDate() != null && periodicPayment.getLastExecutionDate() != null) {
			int executions = 1;
			Calendar cal = Calendar.getInstance();
			cal.setTime(periodicPayment.getFirstExecutionDate());
			while (periodicPayment.getExecutionInterval() != null && cal.getTime().before(periodicPayment.getLastExecutionDate())) {
				cal.setTime(periodicPayment.getFirstExecutionDate());
				calculateMultiple(cal, periodicPayment.getExecutionInterval(), executions);
				executions++;
			}
			return executions;
		} else {
			return 0;
		}
	}
	
	/**
	 * The day of month is read before the add, because Calendar.add clips it to the end of a
	 * shorter month. An unknown or null interval leaves cal unchanged.
	 */
	private void calculateMultiple(Calendar cal, ExecutionInterval executionInterval, int multiple) {
		if (executionInterval == ExecutionInterval.MONTHLY) {
			int targetDay = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.MONTH, multiple);
			checkDayOfMonth(cal, targetDay);
		} else if (executionInterval == ExecutionInterval.TWO_MONTHS) {
			int targetDay = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.MONTH, multiple * 2);
			checkDayOfMonth(cal, targetDay);
		} else if (executionInterval == ExecutionInterval.THREE_MONTHS) {
			int targetDay = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.MONTH, multiple * 3);
			checkDayOfMonth(cal, targetDay);
		} else if (executionInterval == ExecutionInterval.SIX_MONTHS) {
			int targetDay = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.MONTH, multiple * 6);
			checkDayOfMonth(cal, targetDay);
		} else if (executionInterval == ExecutionInterval.YEAR) {
			int targetDay = cal.get(Calendar.DAY_OF_MONTH);
			cal.add(Calendar.YEAR, multiple);
			checkDayOfMonth(cal, targetDay);
		} else if (executionInterval == ExecutionInterval.MONTH_ULTIMO) {
			cal.add(Calendar.MONTH, multiple);
			DateUtils.getMonthUltimoTargetDay(cal);
		} else if (executionInterval == ExecutionInterval.QUARTER_ULTIMO) {
			cal.add(Calendar.MONTH, multiple * 3);
			DateUtils.getQuarterUltimoTargetDay(cal);
		} else if (executionInterval == ExecutionInterval.YEAR_ULTIMO) {
			cal.add(Calendar.YEAR, multiple);
			DateUtils.getYearsUltimoTargetDay(cal);
		} else if (executionInterval == ExecutionInterval.WEEKLY) {
			cal.add(Calendar.DAY_OF_MONTH, multiple * 7);
		} else if (executionInterval == ExecutionInterval.TWO_WEEKS) {
			cal.add(Calendar.DAY_OF_MONTH, multiple * 14);
		}
	}
	
	// Restores the original day of month if it was clipped by a shorter month, without leaving the month
	private Calendar checkDayOfMonth(Calendar cal, int targetDay) {
		// Example: target day 31 in February; setting day 31 rolls the lenient Calendar into
		// March, and the loop steps back one day at a time to the last day of February.
		if (cal.get(Calendar.DAY_OF_MONTH) < targetDay) {
			int originalMonth = cal.get(Calendar.MONTH);
			cal.set(Calendar.DAY_OF_MONTH, targetDay);
			while (cal.get(Calendar.MONTH) != originalMonth) {
				cal.add(Calendar.DATE, -1);
			}
		}
		return cal;
	}
}
