/*
 * Stores one fetch schedule per row: the bank and login user it runs for, cron-style month, day,
 * hour and minute strings or an Interval, what to fetch with its parameter, the last error and the
 * time of the last fetch. The bank user is derived from bank and login user and cached in a
 * transient field. setBank and setLoginUser drop that cache so the next getBankUser looks it up
 * again, while setBankUser fills all three at once.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * A fetch schedule: which order or file types (or which PreScheduler class) are fetched from a
 * bank as which login user, and when (cron-like month, days, hour and minute, or an interval).
 */
@Entity
public class Scheduler {

	public enum Interval {
		NONE, FIVE_MINUTES, FIFTEEN_MINUTES, THIRTY_MINUTES, HOURLY
	}

	@Id
	private Integer id;

	@ManyToOne
	private BankSettings bank;

	@ManyToOne
	private User loginUser;

	@Column(name = "cron_month", length = 100)
	private String month;

	@Column(name = "cron_days", length = 100)
	private String days;

	@Column(name = "cron_hour", length = 100)
	private String hour;

	@Column(name = "cron_minute", length = 200)
	private String minute;

	@Column(name = "fetch_interval")
	private Interval interval;

	@Column(length = 1000)
	private String orderOrFileType;

	@Column(length = 1000)
	private String parameter;

	@Column(length = 2000)
	private String error;

	private Timestamp lastFetch;

	/**
	 * The bank user of loginUser at the bank, looked up once.
	 */
	@Transient
	private BankUser bankUser;

	/**
	 * Binds the bank's id to the bank property and removes every schedule of that bank in one
	 * statement; returns the number of rows deleted, 0 when the bank has none.
	 */
	public static int deleteAll(BankSettings bank) {
		return DB.createUpdate(Scheduler.class, "DELETE FROM Scheduler WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public BankUser getBankUser() {
		// The lookup runs only when both bank and login user are set; if it finds nothing the
		// cache stays null, so every later call queries again.
		if (bankUser == null && bank != null && loginUser != null) {
			bankUser = BankUser.findBankUser(bank, loginUser);
		}
		return bankUser;
	}

	/**
	 * Sets bank and login user from the bank user.
	 */
	public void setBankUser(BankUser bankUser) {
		// Passing null clears bank and login user as well, so the three fields never describe
		// different pairings.
		this.bankUser = bankUser;
		this.bank = bankUser == null ? null : bankUser.getBank();
		this.loginUser = bankUser == null ? null : bankUser.getUser();
	}

	public void setLoginUser(User loginUser) {
		this.loginUser = loginUser;
		// Dropping the cache keeps getBankUser from returning the bank user of the previous login
		// user.
		this.bankUser = null;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
		this.bankUser = null;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public User getLoginUser() {
		return loginUser;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public Interval getInterval() {
		return interval;
	}

	public void setInterval(Interval interval) {
		this.interval = interval;
	}

	public String getOrderOrFileType() {
		return orderOrFileType;
	}

	public void setOrderOrFileType(String orderOrFileType) {
		this.orderOrFileType = orderOrFileType;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Timestamp getLastFetch() {
		return lastFetch;
	}

	public void setLastFetch(Timestamp lastFetch) {
		this.lastFetch = lastFetch;
	}
}
