/*
 * Stores a bank's PTK protocol entries, each with a time, a numeric action, a result code, an
 * order type and number, and the protocol text. A shared private helper builds the filter on bank,
 * order type and order number with optional time bounds. The query, count and action lookups all
 * start from that helper, so they select the same rows. Further methods check for an exact entry
 * and delete entries by time and action, by age or by bank.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.ExpressionList;
import io.ebean.Query;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

/**
 * An entry of the customer protocol in PTK form: action and result for an order at a time, with
 * the protocol text.
 */
@Entity
public class PtkEntry {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	private Timestamp ptkTime;

	/**
	 * The action is a primitive and always has a value, while the result is a wrapper and may be
	 * null.
	 */
	private int action;

	private Integer result;

	@Column(length = 100)
	private String orderType;

	@Column(length = 10)
	private String orderNumber;

	@Lob
	private String data;

	/**
	 * Matches order type and number for equality. Each time bound is inclusive and is left out
	 * when null, so passing null for both spans all times.
	 */
	private static ExpressionList<PtkEntry> where(BankSettings bank, String orderType, String orderNumber, Timestamp minTime, Timestamp maxTime) {
		final ExpressionList<PtkEntry> where = DB.find(PtkEntry.class).where().eq("bank", bank).eq("orderType", orderType).eq("orderNumber", orderNumber);
		if (minTime != null) {
			where.ge("ptkTime", minTime);
		}
		if (maxTime != null) {
			where.le("ptkTime", maxTime);
		}
		return where;
	}

	public static Query<PtkEntry> queryByOrderType(BankSettings bank, String orderType, String orderNumber, Timestamp minTime, Timestamp maxTime) {
		// Returns the query without running it. Ordering by id after time keeps entries with equal
		// times in a fixed order.
		return where(bank, orderType, orderNumber, minTime, maxTime).orderBy("ptkTime, id").query();
	}

	public static Integer countByOrderType(BankSettings bank, String orderType, String orderNumber, Timestamp minTime, Timestamp maxTime) {
		return where(bank, orderType, orderNumber, minTime, maxTime).findCount();
	}

	/**
	 * The entries of the order with one of the actions, oldest first.
	 */
	public static List<PtkEntry> findByAction(BankSettings bank, String orderType, String orderNumber, Timestamp minTime, Timestamp maxTime,
			Integer... actions) {
		// Adds a match on any of the given action codes to the shared filter.
		return where(bank, orderType, orderNumber, minTime, maxTime).in("action", Arrays.asList(actions)).orderBy("ptkTime, id").findList();
	}

	public static Boolean exists(BankSettings bank, Timestamp ptkTime, int action, String orderType, String orderNumber) {
		// Matches on all five values, so one order can hold entries with the same action at
		// different times.
		return DB.find(PtkEntry.class).where().eq("bank", bank).eq("ptkTime", ptkTime).eq("action", action).eq("orderType", orderType)
				.eq("orderNumber", orderNumber).findCount() > 0;
	}

	public static int deleteByTimeAndAction(BankSettings bank, Timestamp time, int action) {
		// Not limited to one order: every entry of the bank with this time and action is removed.
		return DB.find(PtkEntry.class).where().eq("bank", bank).eq("ptkTime", time).eq("action", action).delete();
	}

	public static Integer findOlderThan(Timestamp oldest) {
		// Counts, rather than loads, the entries strictly before the cutoff, using the same
		// condition as deleteOlderThan.
		return DB.find(PtkEntry.class).where().lt("ptkTime", oldest).findCount();
	}

	public static Integer deleteOlderThan(Timestamp oldest) {
		return DB.find(PtkEntry.class).where().lt("ptkTime", oldest).delete();
	}

	public static int deleteAll(BankSettings bank) {
		// Removes all of the bank's entries in bulk and returns the count.
		return DB.find(PtkEntry.class).where().eq("bank", bank).delete();
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public Timestamp getPtkTime() {
		return ptkTime;
	}

	public void setPtkTime(Timestamp ptkTime) {
		this.ptkTime = ptkTime;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public Integer getResult() {
		return result;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
