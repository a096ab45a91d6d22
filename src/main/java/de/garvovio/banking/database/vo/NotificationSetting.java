/*
 * Maps the per-bank settings for fetching payment status reports: a master switch, the fetch mode,
 * the day of the last fetch, and for each report kind (credit, debit, foreign, relay, instant,
 * urgent, callback, payee verification) a flag plus the type used to fetch it. get reads the
 * bank's row and deleteByBank removes it with one bulk statement; the other members are plain
 * accessors.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * Which payment status notifications (pain.002 etc.) of a bank are fetched, with their order
 * types and the fetch mode.
 */
@Entity
public class NotificationSetting {

	@Id
	private Integer id;

	/**
	 * The link is one-to-one, but get still caps its query at one row, so findOne returns the
	 * first row if several exist.
	 */
	@OneToOne(optional = false)
	private BankSettings bank;

	/**
	 * Master switch; the flags for each kind are stored on their own and keep their values while
	 * it is off.
	 */
	private boolean active;

	private CmBank.FetchMode fetchMode;

	/**
	 * java.sql.Date holds only the day, so the last fetch is known per calendar date, not to the
	 * second.
	 */
	private Date lastFetch;

	private boolean bundesbank;

	private boolean creditNotifications;

	/**
	 * Each FetchType column pairs with the boolean just above it and holds the order or file type
	 * used for that kind, up to 50 characters.
	 */
	@Column(length = 50)
	private String creditFetchType;

	private boolean debitNotifications;

	@Column(length = 50)
	private String debitFetchType;

	private boolean foreignNotifications;

	@Column(length = 50)
	private String foreignFetchType;

	private boolean relayNotifications;

	@Column(length = 50)
	private String relayFetchType;

	private boolean instantNotifications;

	@Column(length = 50)
	private String instantFetchType;

	private boolean urgentNotifications;

	@Column(length = 50)
	private String urgentFetchType;

	private boolean callbackNotifications;

	@Column(length = 50)
	private String callbackFetchType;

	/**
	 * Payee verification has its own flag and type, like the separate Pain002Vop type in
	 * Notification.
	 */
	private boolean vopNotifications;

	@Column(length = 50)
	private String vopFetchType;

	public static NotificationSetting get(BankSettings bank) {
		// Returns null when the bank has no settings row.
		return DB.find(NotificationSetting.class).where().eq("bank", bank).setMaxRows(1).findOne();
	}

	public static int deleteByBank(BankSettings bank) {
		// Runs as a single delete bound to the bank's id without loading the row. It returns the
		// number of rows removed, which is 0 when none exist.
		return DB.createUpdate(NotificationSetting.class, "DELETE FROM NotificationSetting WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public BankSettings getBank() {
		return bank;
	}

	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public CmBank.FetchMode getFetchMode() {
		return fetchMode;
	}

	public void setFetchMode(CmBank.FetchMode fetchMode) {
		this.fetchMode = fetchMode;
	}

	public Date getLastFetch() {
		return lastFetch;
	}

	public void setLastFetch(Date lastFetch) {
		this.lastFetch = lastFetch;
	}

	public boolean isBundesbank() {
		return bundesbank;
	}

	public void setBundesbank(boolean bundesbank) {
		this.bundesbank = bundesbank;
	}

	public boolean isCreditNotifications() {
		return creditNotifications;
	}

	public void setCreditNotifications(boolean creditNotifications) {
		this.creditNotifications = creditNotifications;
	}

	public String getCreditFetchType() {
		return creditFetchType;
	}

	public void setCreditFetchType(String creditFetchType) {
		this.creditFetchType = creditFetchType;
	}

	public boolean isDebitNotifications() {
		return debitNotifications;
	}

	public void setDebitNotifications(boolean debitNotifications) {
		this.debitNotifications = debitNotifications;
	}

	public String getDebitFetchType() {
		return debitFetchType;
	}

	public void setDebitFetchType(String debitFetchType) {
		this.debitFetchType = debitFetchType;
	}

	public boolean isForeignNotifications() {
		return foreignNotifications;
	}

	public void setForeignNotifications(boolean foreignNotifications) {
		this.foreignNotifications = foreignNotifications;
	}

	public String getForeignFetchType() {
		return foreignFetchType;
	}

	public void setForeignFetchType(String foreignFetchType) {
		this.foreignFetchType = foreignFetchType;
	}

	public boolean isRelayNotifications() {
		return relayNotifications;
	}

	public void setRelayNotifications(boolean relayNotifications) {
		this.relayNotifications = relayNotifications;
	}

	public String getRelayFetchType() {
		return relayFetchType;
	}

	public void setRelayFetchType(String relayFetchType) {
		this.relayFetchType = relayFetchType;
	}

	public boolean isInstantNotifications() {
		return instantNotifications;
	}

	public void setInstantNotifications(boolean instantNotifications) {
		this.instantNotifications = instantNotifications;
	}

	public String getInstantFetchType() {
		return instantFetchType;
	}

	public void setInstantFetchType(String instantFetchType) {
		this.instantFetchType = instantFetchType;
	}

	public boolean isUrgentNotifications() {
		return urgentNotifications;
	}

	public void setUrgentNotifications(boolean urgentNotifications) {
		this.urgentNotifications = urgentNotifications;
	}

	public String getUrgentFetchType() {
		return urgentFetchType;
	}

	public void setUrgentFetchType(String urgentFetchType) {
		this.urgentFetchType = urgentFetchType;
	}

	public boolean isCallbackNotifications() {
		return callbackNotifications;
	}

	public void setCallbackNotifications(boolean callbackNotifications) {
		this.callbackNotifications = callbackNotifications;
	}

	public String getCallbackFetchType() {
		return callbackFetchType;
	}

	public void setCallbackFetchType(String callbackFetchType) {
		this.callbackFetchType = callbackFetchType;
	}

	public boolean isVopNotifications() {
		return vopNotifications;
	}

	public void setVopNotifications(boolean vopNotifications) {
		this.vopNotifications = vopNotifications;
	}

	public String getVopFetchType() {
		return vopFetchType;
	}

	public void setVopFetchType(String vopFetchType) {
		this.vopFetchType = vopFetchType;
	}
}
