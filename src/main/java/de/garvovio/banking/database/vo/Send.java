/*
 * Persists orders uploaded to a bank in table send_item, with order or file type, order number,
 * state, file, payment totals and status codes, and offers the queries and bulk updates around
 * them. Most lookups filter by bank and order number and sort by sent then id, both descending, so
 * the first element is the latest order. Deletion always goes through deleteAll, which first
 * clears references from other orders, signed payments and notifications, then deletes the signed
 * payments of the orders, and only then the orders. A group of bulk updates moves stored orders
 * between EBICS 2.5 order types and the EBICS 3.0 form, where orderType is BTU and fileType holds
 * the BTF.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.validation.RegularExpressions;

import io.ebean.ExpressionList;
import io.ebean.SqlRow;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An order sent (uploaded) to a bank, with its file and state. EBICS 3.0 orders have the order
 * type BTU and their BTF in fileType.
 */
@Entity
@Table(name = "send_item")
public class Send {

	public enum State {
		NOT_CONFIRMED, CONFIRMED, SENT, SIGNATURE_STILL_MISSING, WAITING_IN_DS, FINISHED_OK, FINISHED_ERROR, CANCELED
	}

	/**
	 * The order type of EBICS 3.0 uploads.
	 */
	private static final String BTU = "BTU";

	@Id
	private Integer id;

	/**
	 * Every order needs a bank; all queries below filter by it.
	 */
	@ManyToOne(optional = false)
	private BankSettings bank;

	/**
	 * The links live in join table send_item_account, which deleteByAccount edits with plain SQL.
	 */
	@ManyToMany
	private List<Account> accounts = new ArrayList<>();

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileType;

	/**
	 * Order numbers are at most four characters; together with bank and order or file type they
	 * identify an order in the lookups below.
	 */
	@Column(length = 4)
	private String orderNumber;

	/**
	 * Stored as the ordinal of PmtType; findPmtTypesOfEbics30Orders turns the raw column value
	 * back into a constant by index.
	 */
	private PaymentTransferType.PmtType pmtType;

	@Column(length = 50)
	private String scheme;

	private State state;

	private Timestamp sent;

	@Column(length = 140)
	private String sender;

	@ManyToOne
	private WorkspaceFile file;

	@Column(length = 255)
	private String origFileName;

	/**
	 * File size as a primitive, so an order without a file reads as 0.
	 */
	private long size;

	@Column(length = 100)
	private String originalSendType;

	@Column(length = 255)
	private String additionalOrderInfo;

	@Column(length = 35)
	private String msgId;

	private Integer nbOfTxs;

	/**
	 * Scale 3 keeps three decimal places of the total amount.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String currency;

	@Column(length = 128)
	private String signatureHash;

	/**
	 * Primitive flag, read through hasManualApproval.
	 */
	private boolean manualApproval;

	private Boolean withSalaries;

	@Column(length = 10)
	private String errorCode;

	@Column(length = 10)
	private String sts;

	@Column(length = 10)
	private String vopSts;

	@Column(length = 10)
	private String cancellationStatus;

	/**
	 * The recall (camt.055) order sent for this order.
	 */
	@ManyToOne
	private Send callback;

	public static int countByBank(BankSettings bank) {
		return DB.find(Send.class).where().eq("bank", bank).findCount();
	}

	/**
	 * The ids are collected first so that an empty result returns 0 without running the reference
	 * updates; the count returned covers orders only, not their deleted payments.
	 */
	public static int deleteByBank(BankSettings bank) {
		final List<Object> ids = DB.find(Send.class).where().eq("bank", bank).findIds();
		if (ids.isEmpty()) {
			return 0;
		}
		return deleteAll(ids);
	}

	/**
	 * Deletes the orders with their single payments; recalls, notifications and payments that
	 * refer to them lose the reference.
	 */
	private static int deleteAll(List<Object> ids) {
		// Recall references are cleared first so no remaining order or payment points at a deleted
		// order; this also covers an order whose recall is deleted in the same batch.
		DB.update(Send.class).set("callback", null).where().in("callback.id", ids).update();
		DB.update(SignedPayment.class).set("callback", null).where().in("callback.id", ids).update();
		DB.update(Notification.class).set("send", null).where().in("send.id", ids).update();
		DB.update(NotificationTrx.class).set("send", null).where().in("send.id", ids).update();
		// the single payments of the orders go with them
		final List<Object> paymentIds = DB.find(SignedPayment.class).where().in("send.id", ids).findIds();
		// Skipping the block for no payments avoids in() conditions with an empty list.
		if (!paymentIds.isEmpty()) {
			DB.update(AwzelEntry.class).set("signedPayment", null).where().in("signedPayment.id", paymentIds).update();
			DB.update(NotificationTrx.class).set("signedPayment", null).where().in("signedPayment.id", paymentIds).update();
			DB.deleteAll(SignedPayment.class, paymentIds);
		}
		// Runs last, after every row that referenced these orders has been detached or deleted.
		return DB.deleteAll(Send.class, ids);
	}

	/**
	 * Removes the account from the orders that name it.
	 */
	public static int deleteByAccount(Account account) {
		// Deletes only the link rows, so the orders stay but no longer list the account; returns
		// the number of links removed.
		return DB.sqlUpdate("DELETE FROM send_item_account WHERE account_id = :account").setParameter("account", account.getId()).execute();
	}

	/**
	 * Shared base of the lookups: bank and order number, to which each caller adds its own type
	 * condition.
	 */
	private static ExpressionList<Send> whereBankOrderNumber(BankSettings bank, String orderNumber) {
		return DB.find(Send.class).where().eq("bank", bank).eq("orderNumber", orderNumber);
	}

	public static List<Send> find(BankSettings bank, String orderType, String orderNumber) {
		return whereBankOrderNumber(bank, orderNumber).eq("orderType", orderType).orderBy("sent desc, id desc").findList();
	}

	public static List<Send> findByFileType(BankSettings bank, String fileType, String orderNumber) {
		return whereBankOrderNumber(bank, orderNumber).eq("fileType", fileType).orderBy("sent desc, id desc").findList();
	}

	/**
	 * Matches every BTF whose text begins with the prefix; for example, the prefix X matches X and
	 * XY but not YX.
	 */
	public static List<Send> findByBTFStartsWith(BankSettings bank, String btfPrefix, String orderNumber) {
		return whereBankOrderNumber(bank, orderNumber).startsWith("fileType", btfPrefix).orderBy("sent desc, id desc").findList();
	}

	/**
	 * The orders with this order number and file type (or order type) sent at the submission time
	 * of a distributed-signature order, or, without exact match, with that order number.
	 */
	public static List<Send> findByOrderDetails(BankSettings bank, String fileType, String orderNumber, Timestamp submissionDate) {
		// The or() matches the value against fileType or orderType, so an EBICS 3.0 order (BTF in
		// fileType) and an EBICS 2.5 order (type in orderType) are found with the same argument.
		final List<Send> list = whereBankOrderNumber(bank, orderNumber).or()
				.eq("fileType", fileType).eq("orderType", fileType).endOr().orderBy("sent desc, id desc").findList();
		// Without a submission date, or when no order was sent at exactly that time, the whole
		// list is returned; for example, three orders with the number and one sent at the
		// submission time give a list of that one order.
		if (submissionDate != null) {
			final List<Send> exact = new ArrayList<>();
			for (Send send : list) {
				if (submissionDate.equals(send.getSent())) {
					exact.add(send);
				}
			}
			if (!exact.isEmpty()) {
				return exact;
			}
		}
		return list;
	}

	/**
	 * Takes the first element, which is the newest by sent and then id, or null when nothing
	 * matches.
	 */
	public static Send findByDsOrderDetails(DsOrderDetails details) {
		final List<Send> list = findByOrderDetails(details.getBank(), details.getFileType(), details.getOrderId(), details.getSubmissionDate());
		return list.isEmpty() ? null : list.get(0);
	}

	public static List<Send> findByMessageId(BankSettings bank, String msgId) {
		return findByMessageId(bank, msgId, null, null);
	}

	/**
	 * Both bounds are inclusive and optional; with neither, every order of the bank with this
	 * message id is returned.
	 */
	public static List<Send> findByMessageId(BankSettings bank, String msgId, Timestamp from, Timestamp to) {
		final ExpressionList<Send> where = DB.find(Send.class).where().eq("bank", bank).eq("msgId", msgId);
		if (from != null) {
			where.ge("sent", from);
		}
		if (to != null) {
			where.le("sent", to);
		}
		return where.orderBy("sent desc, id desc").findList();
	}

	/**
	 * The order the given recall was sent for.
	 */
	public static Send findCalledBackOrder(Send callback) {
		// No orderBy is set, so if several orders name the same recall, which one comes back is
		// not fixed.
		return DB.find(Send.class).where().eq("callback", callback).setMaxRows(1).findOne();
	}

	/**
	 * The newest order whose stored file has this MD5 hash (of the file as sent).
	 */
	public static Send findNewestByHash(String md5Hash) {
		// Joins the WorkspaceFile of each order to compare its stored hash; an order without a
		// file never matches.
		return DB.find(Send.class).where().eq("file.md5Hash", md5Hash).orderBy("sent desc, id desc").setMaxRows(1).findOne();
	}

	public static List<PaymentTransferType.PmtType> findPmtTypesOfEbics30Orders(BankSettings bank) {
		final List<PaymentTransferType.PmtType> types = new ArrayList<>();
		// Raw SQL uses the column names bank_id, order_type and pmt_type; DISTINCT yields each
		// payment type once, and the stored ordinal is mapped back through values(), so reordering
		// PmtType breaks this mapping.
		for (SqlRow row : DB.sqlQuery("SELECT DISTINCT pmt_type FROM send_item WHERE bank_id = :bank AND order_type = :btu AND pmt_type IS NOT NULL")
				.setParameter("bank", bank.getBankId()).setParameter("btu", BTU).findList()) {
			types.add(PaymentTransferType.PmtType.values()[row.getInteger("pmt_type")]);
		}
		return types;
	}

	/**
	 * EBICS 3.0: the orders sent with orderType become BTU orders with the BTF as file type.
	 */
	public static int updateSendOrdersForEbics30(BankSettings bank, String orderType, String btf) {
		// Rewrites every order of the bank with the given order type; afterwards the old type
		// exists only in original rows of other banks. Returns the number of orders changed.
		return DB.update(Send.class).set("orderType", BTU).set("fileType", btf).where().eq("bank", bank).eq("orderType", orderType).update();
	}

	/**
	 * Back to EBICS 2.5: the BTU orders of the payment type with this BTF get the order type.
	 */
	public static Integer updateOrderTypeOfEbics30Orders(BankSettings bank, PaymentTransferType.PmtType pmtType, String btf, String orderType) {
		// Only BTU orders of this payment type whose file type equals the BTF get the order type
		// back; fileType itself is left as it is.
		return DB.update(Send.class).set("orderType", orderType).where().eq("bank", bank).eq("pmtType", pmtType).eq("orderType", BTU)
				.eq("fileType", btf).update();
	}

	public static Integer updateOrderTypeOfEbics30Orders(BankSettings bank, PaymentTransferType.PmtType pmtType, String orderType) {
		// Without a BTF, every BTU order of the payment type at this bank gets the order type.
		return DB.update(Send.class).set("orderType", orderType).where().eq("bank", bank).eq("pmtType", pmtType).eq("orderType", BTU).update();
	}

	/**
	 * The orders of the payment type sent with an EBICS 2.5 order type get the BTF as file type.
	 */
	public static int updateFileTypeOfEbics25Orders(BankSettings bank, PaymentTransferType.PmtType pmtType, String btf) {
		// ne excludes orders already stored as BTU; in SQL an order whose orderType is null does
		// not match either, since a comparison with NULL is not true.
		return DB.update(Send.class).set("fileType", btf).where().eq("bank", bank).eq("pmtType", pmtType).ne("orderType", BTU).update();
	}

	public void save() {
		DB.save(this);
	}

	public void delete() {
		// Goes through deleteAll so references are cleared and the order's payments are deleted
		// too; List.of rejects a null id, so the order must have one.
		deleteAll(List.of(id));
	}

	/**
	 * The BTF where the file type is one, else null.
	 */
	public String getBTF() {
		// Returns fileType only when it fits the BTF pattern, so an EBICS 2.5 file type gives null
		// here.
		return fileType != null && RegularExpressions.BTF_SERVICE_PATTERN.matches(fileType) ? fileType : null;
	}

	public String getFileTypeOrBTF() {
		return fileType;
	}

	public boolean hasManualApproval() {
		return manualApproval;
	}

	public Boolean isWithSalaries() {
		// A null flag counts as false, so callers never receive null.
		return withSalaries != null && withSalaries;
	}

	public void setCancellationSatus(String cancellationStatus) {
		this.cancellationStatus = cancellationStatus;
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

	public List<Account> getAccounts() {
		return accounts;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public Timestamp getSent() {
		return sent;
	}

	public void setSent(Timestamp sent) {
		this.sent = sent;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public WorkspaceFile getFile() {
		return file;
	}

	public void setFile(WorkspaceFile file) {
		this.file = file;
	}

	public String getOrigFileName() {
		return origFileName;
	}

	public void setOrigFileName(String origFileName) {
		this.origFileName = origFileName;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getOriginalSendType() {
		return originalSendType;
	}

	public void setOriginalSendType(String originalSendType) {
		this.originalSendType = originalSendType;
	}

	public String getAdditionalOrderInfo() {
		return additionalOrderInfo;
	}

	public void setAdditionalOrderInfo(String additionalOrderInfo) {
		this.additionalOrderInfo = additionalOrderInfo;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public Integer getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Integer nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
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

	public String getSts() {
		return sts;
	}

	public void setSts(String sts) {
		this.sts = sts;
	}

	public String getVopSts() {
		return vopSts;
	}

	public void setVopSts(String vopSts) {
		this.vopSts = vopSts;
	}

	public String getCancellationStatus() {
		return cancellationStatus;
	}

	public Send getCallback() {
		return callback;
	}

	public void setCallback(Send callback) {
		this.callback = callback;
	}
}
