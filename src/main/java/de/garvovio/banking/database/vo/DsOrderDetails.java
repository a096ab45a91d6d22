/*
 * Stores distributed-signature orders per bank and finds, counts and deletes them through Ebean
 * queries started from DB. Lookups match bank, file type and order id, and can be narrowed to a
 * window around a time and to one customer. findBySend runs a sent order's data through that
 * lookup and keeps the earliest match. Signers are DsSigningInfo rows pointing back to their order
 * and accounts are linked through a join table, so both order delete methods remove signer rows
 * before the orders.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.ExpressionList;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * An order of the distributed signature (VEU) that was signed or rejected here, kept with its
 * ticket (display file), data file and signers.
 */
@Entity
public class DsOrderDetails {

	public enum Type {
		SIGNED, REJECTED
	}

	public enum State {
		WAITING, CONFIRMED, FINISHED, FINISHED_FINAL, FINISHED_ERROR, CANCELLED
	}

	/**
	 * How far an order's submission may lie from the protocol time it is looked up by.
	 */
	private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;

	@Id
	private Integer id;

	/**
	 * Required; every query and bulk delete in this class filters by it.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	private Type type;

	private State state;

	@Column(length = 100)
	private String fileType;

	private PaymentTransferType.PmtType pmtType;

	/**
	 * Matched exactly by findByOrder; findBySend fills it from the send's order number.
	 */
	@Column(length = 10)
	private String orderId;

	@Column(length = 35)
	private String customerId;

	@Column(length = 35)
	private String userId;

	@Column(length = 140)
	private String userName;

	private Timestamp submissionDate;

	private Integer numSigRequired;

	private Integer numSigDone;

	/**
	 * Ticket bytes, stored as a large object; getter and setter hand out this same array, not a
	 * copy.
	 */
	@Lob
	private byte[] ticket;

	@ManyToOne
	private WorkspaceFile dataFile;

	@ManyToOne
	private WorkspaceFile paymentData;

	private Long datasize;

	@Column(length = 255)
	private String filename;

	@Column(length = 255)
	private String additionalOrderInfo;

	/**
	 * Precision 38 with scale 3 leaves room for 35 digits before the decimal point and 3 after it.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String amountCurrency;

	@Column(length = 128)
	private String signatureHash;

	@Column(length = 10)
	private String errorCode;

	/**
	 * These links live in the join table that deleteByAccount clears by account id.
	 */
	@ManyToMany
	private List<Account> accounts = new ArrayList<>();

	/**
	 * Owned through DsSigningInfo.dsOrderDetails, and saves or deletes made through this bean
	 * cascade to the entries of this list.
	 */
	@OneToMany(mappedBy = "dsOrderDetails", cascade = CascadeType.ALL)
	private List<DsSigningInfo> signingInfos = new ArrayList<>();

	/**
	 * The orders of the bank with this order id and one of the file types, submitted within 30
	 * days of the time (any time when null), for the customer when one is given.
	 */
	public static List<DsOrderDetails> findByOrder(BankSettings bank, List<String> fileTypes, String orderId, Timestamp time, String customerId) {
		// No file type can match, so return at once, which also keeps an empty IN list out of the
		// query.
		if (fileTypes.isEmpty()) {
			return Collections.emptyList();
		}
		final ExpressionList<DsOrderDetails> where = DB.find(DsOrderDetails.class).where().eq("bank", bank).in("fileType", fileTypes)
				.eq("orderId", orderId);
		// THIRTY_DAYS is 2,592,000,000 ms, beyond the int range, so it is computed in long. With
		// time t the window runs from t minus 30 days to t plus 30 days, both ends included
		// because between is inclusive.
		if (time != null) {
			where.between("submissionDate", new Timestamp(time.getTime() - THIRTY_DAYS), new Timestamp(time.getTime() + THIRTY_DAYS));
		}
		// Without a customer, orders of every customer of the bank match.
		if (customerId != null) {
			where.eq("customerId", customerId);
		}
		// Earliest submission first, with id breaking ties, so a caller that takes the first entry
		// always gets the same one.
		return where.orderBy("submissionDate, id").findList();
	}

	public static List<DsOrderDetails> findByOrder(BankSettings bank, String fileType, String orderId, Timestamp time, String customerId) {
		return findByOrder(bank, Collections.singletonList(fileType), orderId, time, customerId);
	}

	/**
	 * The signature order the sent order went through, or null.
	 */
	public static DsOrderDetails findBySend(Send send) {
		// The send's original type serves as file type and its sent time centres the window. No
		// customer is given, so if several orders match, the one submitted earliest is returned.
		final List<DsOrderDetails> list = findByOrder(send.getBank(), send.getOriginalSendType(), send.getOrderNumber(), send.getSent(), null);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The orders of the type submitted before the date.
	 */
	public static List<DsOrderDetails> findByAge(Date oldest, Type type) {
		// Strictly before: an order submitted exactly at oldest is not returned.
		return DB.find(DsOrderDetails.class).where().eq("type", type).lt("submissionDate", oldest).orderBy("id").findList();
	}

	public static int findCountByBank(BankSettings bank) {
		return DB.find(DsOrderDetails.class).where().eq("bank", bank).findCount();
	}

	/**
	 * Deletes the order with its signers.
	 */
	public static void delete(DsOrderDetails details) {
		// Signer rows point to the order through a required reference, so they are removed first
		// and none is left referring to a deleted order.
		DB.find(DsSigningInfo.class).where().eq("dsOrderDetails", details).delete();
		DB.delete(details);
	}

	public static int deleteByBank(BankSettings bank) {
		// Ids are read once so that the signer delete and the order delete act on the same set of
		// orders.
		final List<Object> ids = DB.find(DsOrderDetails.class).where().eq("bank", bank).findIds();
		if (ids.isEmpty()) {
			return 0;
		}
		// Signers of all these orders go first, as in delete. The returned count covers only the
		// orders.
		DB.find(DsSigningInfo.class).where().in("dsOrderDetails.id", ids).delete();
		return DB.deleteAll(DsOrderDetails.class, ids);
	}

	/**
	 * Removes the account from the orders that name it.
	 */
	public static int deleteByAccount(Account account) {
		// Only join rows are removed, so the orders stay and merely lose the link to the account.
		// Returns the number of join rows deleted.
		return DB.sqlUpdate("DELETE FROM ds_order_details_account WHERE account_id = :account").setParameter("account", account.getId()).execute();
	}

	/**
	 * Inserts while id is null and updates afterwards, cascading to the entries in signingInfos.
	 */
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

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Timestamp getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(Timestamp submissionDate) {
		this.submissionDate = submissionDate;
	}

	public Integer getNumSigRequired() {
		return numSigRequired;
	}

	public void setNumSigRequired(Integer numSigRequired) {
		this.numSigRequired = numSigRequired;
	}

	public Integer getNumSigDone() {
		return numSigDone;
	}

	public void setNumSigDone(Integer numSigDone) {
		this.numSigDone = numSigDone;
	}

	public byte[] getTicket() {
		return ticket;
	}

	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}

	public WorkspaceFile getDataFile() {
		return dataFile;
	}

	public void setDataFile(WorkspaceFile dataFile) {
		this.dataFile = dataFile;
	}

	public WorkspaceFile getPaymentData() {
		return paymentData;
	}

	public void setPaymentData(WorkspaceFile paymentData) {
		this.paymentData = paymentData;
	}

	public Long getDatasize() {
		return datasize;
	}

	public void setDatasize(Long datasize) {
		this.datasize = datasize;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getAdditionalOrderInfo() {
		return additionalOrderInfo;
	}

	public void setAdditionalOrderInfo(String additionalOrderInfo) {
		this.additionalOrderInfo = additionalOrderInfo;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getAmountCurrency() {
		return amountCurrency;
	}

	public void setAmountCurrency(String amountCurrency) {
		this.amountCurrency = amountCurrency;
	}

	public String getSignatureHash() {
		return signatureHash;
	}

	public void setSignatureHash(String signatureHash) {
		this.signatureHash = signatureHash;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public List<Account> getAccounts() {
		return accounts;
	}

	public List<DsSigningInfo> getSigningInfos() {
		return signingInfos;
	}
}
