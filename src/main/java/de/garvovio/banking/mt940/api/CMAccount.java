/*
 * Wraps one Account for cash-management views and lazily loads, then caches, its newest statement,
 * advice and statement booking, plus its value balances for the period end date and the two
 * following days. Each lazy getter pairs a cached value with a nullable Boolean: null means not
 * yet queried and false means the lookup found nothing, so a miss is not queried again. Free
 * liquidity starts from either today's value balance or the newest statement's closing balance,
 * chosen by a user preference, and adds the credit limit and investment amount. Equality and
 * hashing use only the wrapped account.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.CmPreferenceConstants;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

public class CMAccount {

	private final Account account;
	private final Date periodStartDate;
	private final Date periodEndDate;
	private CmStatement newestStatement;
	private Boolean hasAnyStatements = null;
	private CmStatement newestAdvice;
	private Boolean hasAnyAdvices = null;
	private CmBooking newestStatementBooking;
	private Boolean hasAnyStatementBookings = null;
	private BigDecimal freeLiquidity;
	private Boolean hasFreeLiquidity = null;
	private CmBalance vbToday;
	private Boolean hasVbToday;
	private CmBalance vbTomorrow;
	private Boolean hasVbTomorrow;
	private CmBalance vbAfterTomorrow;
	private Boolean hasVbAfterTomorrow;
	private final boolean valueBalanceWithAdvice;
	private final boolean relateFreeLiquidityToValueBalance;

	/**
	 * Both period dates are null here, so lookups receive a null end date and the day offsets
	 * count from the current time.
	 */
	public CMAccount(Account account, User user) {
		this(account, null, null, user);
	}

	public CMAccount(Account account, Date periodStartDate, Date periodEndDate, User user) {
		super();
		this.account = account;
		this.periodStartDate = periodStartDate;
		this.periodEndDate = periodEndDate;
		// Both preferences are read only once, here, so later preference changes do not affect an
		// existing instance.
		DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.CM, user);
		valueBalanceWithAdvice = store.getBoolean(CmPreferenceConstants.BALANCES_WITH_ADVICE_INFO);
		relateFreeLiquidityToValueBalance = store.getBoolean(CmPreferenceConstants.RELATE_FREE_LIQUIDITY_TO_VALUE_BALANCE);
	}

	public String getDisplayName() {
		return Account.getDefaultDisplayName(account);
	}

	public Account getAccount() {
		return account;
	}

	public CmStatement getNewestAdvice() {
		// The query runs only while nothing is cached and the flag is not FALSE; after a miss the
		// flag becomes false and later calls return null without querying.
		if (!Boolean.FALSE.equals(hasAnyAdvices) && newestAdvice == null) {
			newestAdvice = CmStatement.findNewestAdvice(account, periodEndDate);
			hasAnyAdvices = newestAdvice != null;
		}
		return newestAdvice;
	}

	public CmStatement getNewestStatement() {
		if (!Boolean.FALSE.equals(hasAnyStatements) && newestStatement == null) {
			newestStatement = CmStatement.findNewestStatement(account, periodEndDate);
			hasAnyStatements = newestStatement != null;
		}
		return newestStatement;
	}

	public CmBooking getNewestStatementBooking() {
		if (!Boolean.FALSE.equals(hasAnyStatementBookings) && newestStatementBooking == null) {
			newestStatementBooking = CmBooking.findNewestStatementBooking(account, periodEndDate);
			hasAnyStatementBookings = newestStatementBooking != null;
		}
		return newestStatementBooking;
	}

	public BigDecimal getFreeLiquidity() {
		if (!Boolean.FALSE.equals(hasFreeLiquidity) && freeLiquidity == null) {
			// The preference picks the base amount: today's value balance, with or without advice
			// info, or else the newest statement's closing balance.
			if (relateFreeLiquidityToValueBalance) {
				CmBalance cmBalance = getVbToday();
				if (cmBalance != null) {
					BigDecimal tmp = valueBalanceWithAdvice ? cmBalance.getValueBalanceWithAdvice()
							: cmBalance.getValueBalance();
					addToFreeLiquidity(tmp);
				}
			} else {
				if (getNewestStatement() != null) {
					// getNewestStatement() has just filled newestStatement, so the field can be
					// read directly.
					BigDecimal tmp = newestStatement.getClosingBalance();
					addToFreeLiquidity(tmp);
				}
			}
			// If there was no base amount, or the account has neither a credit limit nor an
			// investment amount, freeLiquidity stays null and the flag turns false, so it is not
			// computed again.
			hasFreeLiquidity = freeLiquidity != null;
		}
		return freeLiquidity;
	}

	private void addToFreeLiquidity(BigDecimal start) {
		// Example: a base of 1000 with credit limit 500 and no investment amount gives 1500. If
		// both account amounts are null, nothing is stored even when the base is non-null.
		if (start != null
				&& (account.getInvestmentAmount() != null || account.getCreditLimit() != null)) {
			if (account.getCreditLimit() != null) {
				start = start.add(account.getCreditLimit());
			}
			if (account.getInvestmentAmount() != null) {
				start = start.add(account.getInvestmentAmount());
			}
			freeLiquidity = start;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only the account counts, so two instances over different periods are equal and hash
		// alike.
		return account.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CMAccount other = (CMAccount) obj;
		return account.equals(other.account);
	}

	/**
	 * @return the vbToday
	 */
	public CmBalance getVbToday() {
		if (!Boolean.FALSE.equals(hasVbToday) && vbToday == null) {
			vbToday = CmBalance.getForDate(account, periodEndDate);
			hasVbToday = vbToday != null;
		}
		return vbToday;
	}

	/**
	 * @return the vbTomorrow
	 */
	public CmBalance getVbTomorrow() {
		if (!Boolean.FALSE.equals(hasVbTomorrow) && vbTomorrow == null) {
			// Uses the balance one day after the period end date; getVbAfterTomorrow uses two days
			// after.
			vbTomorrow = CmBalance.getForDate(account, getDayAfterPeriodEndDate(1));
			hasVbTomorrow = vbTomorrow != null;
		}
		return vbTomorrow;
	}

	/**
	 * @return the vbAfterTomorrow
	 */
	public CmBalance getVbAfterTomorrow() {
		if (!Boolean.FALSE.equals(hasVbAfterTomorrow) && vbAfterTomorrow == null) {
			vbAfterTomorrow = CmBalance.getForDate(account, getDayAfterPeriodEndDate(2));
			hasVbAfterTomorrow = vbAfterTomorrow != null;
		}
		return vbAfterTomorrow;
	}

	public Date getPeriodStartDate() {
		return periodStartDate;
	}

	public Date getPeriodEndDate() {
		return periodEndDate;
	}

	private Date getDayAfterPeriodEndDate(int numberOfDays) {
		Calendar cal = Calendar.getInstance();
		// Without an end date the calendar keeps the current time. Otherwise the end date's time
		// of day is kept, and the day offset is added on top of it.
		if (periodEndDate != null) {
			cal.setTimeInMillis(periodEndDate.getTime());
		}
		cal.add(Calendar.DAY_OF_MONTH, numberOfDays);
		return new Date(cal.getTimeInMillis());
	}
}
