/*
 * Stores, for one account and value date, a booking balance, a value balance and a value balance
 * with advices. The static queries read these rows back by account: a date range, counts before a
 * date or in total, and the single balance valid on a given date. Every ordering adds id after
 * valueDate, so rows sharing a date come back in a fixed order.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * The booking and value balances of an account at a value date (kept by ValueBalanceCalculator).
 */
@Entity
public class CmBalance {

	@Id
	private Integer id;

	/**
	 * Every balance row must belong to an account.
	 */
	@ManyToOne(optional = false)
	private Account account;

	private Date valueDate;

	/**
	 * All three balances are stored with scale 3, meaning three decimal places.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal bookingBalance;

	@Column(precision = 38, scale = 3)
	private BigDecimal valueBalance;

	@Column(precision = 38, scale = 3)
	private BigDecimal valueBalanceWithAdvice;

	/**
	 * The balances from one date to the other, oldest first.
	 */
	public static List<CmBalance> findByDateRange(Account account, Date from, Date to, boolean valueBalances) {
		// Both bounds are inclusive, because ge and le are used on valueDate.
		return DB.find(CmBalance.class).where().eq("account", account).ge("valueDate", from).le("valueDate", to)
				.orderBy("valueDate, id").findList();
	}

	public static Integer findCountForAccountBeforeDate(Account account, Date date) {
		// lt makes the bound exclusive, so a balance dated exactly on the date is not counted.
		return DB.find(CmBalance.class).where().eq("account", account).lt("valueDate", date).findCount();
	}

	public static int findTotalCountForAccount(Account account) {
		return DB.find(CmBalance.class).where().eq("account", account).findCount();
	}

	/**
	 * The balance valid on the date: the one of the latest value date up to it.
	 */
	public static CmBalance getForDate(Account account, Date date) {
		// Sorting descending and taking one row gives the latest value date up to and including
		// the date, and the highest id among rows of that date. The result is null when the
		// account has no balance on or before the date.
		return DB.find(CmBalance.class).where().eq("account", account).le("valueDate", date).orderBy("valueDate desc, id desc")
				.setMaxRows(1).findOne();
	}

	public static CmBalance getForDate(Account account, Date date, boolean valueBalances) {
		// Gives the same result as getForDate(account, date).
		return getForDate(account, date);
	}

	public void save() {
		DB.save(this);
	}

	public Date getVauleDate() {
		return valueDate;
	}

	public void setVauleDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public BigDecimal getBookingBalance() {
		return bookingBalance;
	}

	public void setBookingBalance(BigDecimal bookingBalance) {
		this.bookingBalance = bookingBalance;
	}

	public BigDecimal getValueBalance() {
		return valueBalance;
	}

	public void setValueBalance(BigDecimal valueBalance) {
		this.valueBalance = valueBalance;
	}

	public BigDecimal getValueBalanceWithAdvice() {
		return valueBalanceWithAdvice;
	}

	public void setValueBalanceWithAdvice(BigDecimal valueBalanceWithAdvice) {
		this.valueBalanceWithAdvice = valueBalanceWithAdvice;
	}
}
