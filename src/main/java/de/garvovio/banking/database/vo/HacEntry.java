/*
 * Stores the bank's customer protocol entries and answers lookups for one order. All order queries
 * start from the private where helper, which filters by bank, one type column and order number,
 * and adds customer and time bounds only when they are given. The public methods differ in whether
 * they match order type or file type, whether they add one action or a set of actions, and whether
 * they return a query, a count or a list. Sorted results run by hacTime, then id. exists checks
 * for a matching row, and the delete methods clear entries by bank, by time and action, or by age.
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
 * An entry of the customer protocol in HAC form (EBICS 3.0): what happened to an order
 * (action) at which time, with reason and additional information.
 */
@Entity
public class HacEntry {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	/**
	 * Time of the recorded action; the time bounds and the age methods compare against it.
	 */
	private Timestamp hacTime;

	/**
	 * Numeric action code, compared only for equality or membership in a set here.
	 */
	private Integer action;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileType;

	@Column(length = 10)
	private String orderNumber;

	@Column(length = 35)
	private String customerId;

	@Column(length = 35)
	private String userId;

	@Column(length = 35)
	private String reason;

	/**
	 * Stored as a large object; the additional-info finders return only rows where it is not null.
	 */
	@Lob
	private String additionalInformation;

	/**
	 * typeProperty names the column, orderType or fileType, that type is compared with. Type and
	 * order number are always compared, while customer and times are left out when null.
	 */
	private static ExpressionList<HacEntry> where(BankSettings bank, String customerId, String typeProperty, String type, String orderNumber,
			Timestamp minTime, Timestamp maxTime) {
		final ExpressionList<HacEntry> where = DB.find(HacEntry.class).where().eq("bank", bank).eq(typeProperty, type).eq("orderNumber", orderNumber);
		if (customerId != null) {
			where.eq("customerId", customerId);
		}
		// Both bounds are inclusive; with minTime 10:00 and maxTime 10:05 an entry at exactly
		// 10:05 is kept.
		if (minTime != null) {
			where.ge("hacTime", minTime);
		}
		if (maxTime != null) {
			where.le("hacTime", maxTime);
		}
		return where;
	}

	public static Query<HacEntry> queryByOrderType(BankSettings bank, String customerId, String orderType, String orderNumber, Timestamp minTime,
			Timestamp maxTime) {
		// Returned unrun so the caller can run, page or count it.
		return where(bank, customerId, "orderType", orderType, orderNumber, minTime, maxTime).orderBy("hacTime, id").query();
	}

	public static Query<HacEntry> queryByFileType(BankSettings bank, String customerId, String fileType, String orderNumber, Timestamp minTime,
			Timestamp maxTime) {
		return where(bank, customerId, "fileType", fileType, orderNumber, minTime, maxTime).orderBy("hacTime, id").query();
	}

	public static Query<HacEntry> queryByOrderTypeAndAction(BankSettings bank, String customerId, String orderType, Integer action,
			String orderNumber, Timestamp minTime, Timestamp maxTime) {
		// As queryByOrderType, narrowed to the single action.
		return where(bank, customerId, "orderType", orderType, orderNumber, minTime, maxTime).eq("action", action).orderBy("hacTime, id").query();
	}

	public static Query<HacEntry> queryByFileTypeAndAction(BankSettings bank, String customerId, String fileType, Integer action,
			String orderNumber, Timestamp minTime, Timestamp maxTime) {
		return where(bank, customerId, "fileType", fileType, orderNumber, minTime, maxTime).eq("action", action).orderBy("hacTime, id").query();
	}

	public static Integer countByOrderType(BankSettings bank, String orderType, String orderNumber, Timestamp minTime, Timestamp maxTime) {
		// Customer is passed as null, so entries of every customer are counted.
		return where(bank, null, "orderType", orderType, orderNumber, minTime, maxTime).findCount();
	}

	public static Integer countByFileType(BankSettings bank, String fileType, String orderNumber, Timestamp minTime, Timestamp maxTime) {
		return where(bank, null, "fileType", fileType, orderNumber, minTime, maxTime).findCount();
	}

	/**
	 * The entries of the order with one of the actions that carry additional information, oldest
	 * first.
	 */
	public static List<HacEntry> findEntriesWithAdditionalInfoByOrderType(BankSettings bank, String orderType, String orderNumber,
			Timestamp minTime, Timestamp maxTime, Integer... actions) {
		// The varargs become the IN list of actions. Entries whose additional information is null
		// are dropped even when their action matches.
		return where(bank, null, "orderType", orderType, orderNumber, minTime, maxTime).in("action", Arrays.asList(actions))
				.isNotNull("additionalInformation").orderBy("hacTime, id").findList();
	}

	public static List<HacEntry> findEntriesWithAdditionalInfoByFileType(BankSettings bank, String fileType, String orderNumber,
			Timestamp minTime, Timestamp maxTime, Integer... actions) {
		return where(bank, null, "fileType", fileType, orderNumber, minTime, maxTime).in("action", Arrays.asList(actions))
				.isNotNull("additionalInformation").orderBy("hacTime, id").findList();
	}

	public static Boolean exists(BankSettings bank, Timestamp hacTime, int action, String orderType, String orderNumber, String fileType,
			String customerId, String userId) {
		// Every field is compared with eq, so a row counts only if it agrees on all eight; true
		// once one such row exists.
		return DB.find(HacEntry.class).where().eq("bank", bank).eq("hacTime", hacTime).eq("action", action).eq("orderType", orderType)
				.eq("orderNumber", orderNumber).eq("fileType", fileType).eq("customerId", customerId).eq("userId", userId).findCount() > 0;
	}

	/**
	 * Deletes the bank's entries of the action recorded at the time.
	 */
	public static int deleteByTimeAndAction(BankSettings bank, Timestamp time, int action) {
		// Covers every order type and customer of the bank that has this action at exactly this
		// time.
		return DB.find(HacEntry.class).where().eq("bank", bank).eq("hacTime", time).eq("action", action).delete();
	}

	public static Integer findOlderThan(Timestamp oldest) {
		// Counts entries strictly older than oldest across all banks, the same set deleteOlderThan
		// removes.
		return DB.find(HacEntry.class).where().lt("hacTime", oldest).findCount();
	}

	public static Integer deleteOlderThan(Timestamp oldest) {
		return DB.find(HacEntry.class).where().lt("hacTime", oldest).delete();
	}

	public static int deleteAll(BankSettings bank) {
		// Every entry of the bank, whatever its time, type or action.
		return DB.find(HacEntry.class).where().eq("bank", bank).delete();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * The file type (BTF) where there is one, else the order type.
	 */
	public String getGeneralizedOrderType() {
		return fileType != null ? fileType : orderType;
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

	public Timestamp getHacTime() {
		return hacTime;
	}

	public void setHacTime(Timestamp hacTime) {
		this.hacTime = hacTime;
	}

	public Integer getAction() {
		return action;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}
}
