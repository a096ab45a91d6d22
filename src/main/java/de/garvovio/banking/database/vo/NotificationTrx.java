/*
 * Maps one transaction line of a status report: the original instruction and end-to-end ids, the
 * status code and reason, the amount, and the originator, recipient and mandate data. Each row
 * belongs to a notification and may point to its payment information block, to the order and to
 * the signed payment it was matched to; Notification uses the signed payment link to find a
 * payment's newest report. findVopNotifications looks up earlier payee verification results by
 * recipient IBAN, recipient name and status code.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * The status of one transaction reported in a notification, linked to the signed payment where
 * it could be matched.
 */
@Entity
public class NotificationTrx {

	@Id
	private Integer id;

	/**
	 * Required. Notification deletes these rows before it deletes itself, and again before
	 * removing a bank's notifications.
	 */
	@ManyToOne(optional = false)
	private Notification notification;

	@ManyToOne
	private NotificationPmtInf pmtInf;

	@ManyToOne
	private Send send;

	/**
	 * Left null when no signed payment was matched. Only rows with this link are seen by
	 * Notification's per-payment finders.
	 */
	@ManyToOne
	private SignedPayment signedPayment;

	@Column(length = 35)
	private String orgnlInstrId;

	@Column(length = 35)
	private String orgnlEndToEndId;

	/**
	 * The short status code; findVopNotifications compares it with the requested result codes.
	 */
	@Column(length = 10)
	private String txSts;

	@Column(length = 1000)
	private String statusReasonInfo;

	/**
	 * Scale 3, as for the control sums in Notification and NotificationPmtInf.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String amountCurrency;

	private Timestamp executionDate;

	@Column(length = 140)
	private String originator;

	/**
	 * 34 characters is the longest IBAN. findVopNotifications compares the recipient IBAN with the
	 * recipient column of this pair.
	 */
	@Column(length = 34)
	private String originatorAccountNumber;

	/**
	 * 11 characters is the length of a full BIC.
	 */
	@Column(length = 11)
	private String originatorBankCode;

	@Column(length = 140)
	private String recipient;

	@Column(length = 34)
	private String recipientAccountNumber;

	@Column(length = 11)
	private String recipientBankCode;

	@Column(length = 35)
	private String creditorId;

	@Column(length = 35)
	private String mandateId;

	private Date mandateSignDate;

	@Column(length = 140)
	private String purpose;

	public static List<NotificationTrx> find(Notification notification) {
		// The transactions of one notification in id order; the list is empty when there are none.
		return DB.find(NotificationTrx.class).where().eq("notification", notification).orderBy("id").findList();
	}

	public static List<NotificationTrx> find(NotificationPmtInf pmtInf) {
		// Same as above, limited to the transactions that point to this block.
		return DB.find(NotificationTrx.class).where().eq("pmtInf", pmtInf).orderBy("id").findList();
	}

	public static int findCountByNotification(Notification notification) {
		// Counts in the database without loading the rows.
		return DB.find(NotificationTrx.class).where().eq("notification", notification).findCount();
	}

	/**
	 * The verification-of-payee results for the recipient (IBAN and name) with one of the result
	 * codes (transaction status), newest first.
	 */
	public static List<NotificationTrx> findVopNotifications(String recipientIban, String recipientName, Collection<String> resultCodes) {
		// An empty code list returns an immutable empty list and runs no query. A null collection
		// is not handled here and throws.
		if (resultCodes.isEmpty()) {
			return Collections.emptyList();
		}
		// IBAN and name must match exactly, so a name that differs only in spelling or spacing
		// finds nothing. Ties on fetch time are broken by this row's id, newest first.
		return DB.find(NotificationTrx.class).where().eq("notification.type", Notification.Type.Pain002Vop)
				.eq("recipientAccountNumber", recipientIban).eq("recipient", recipientName).in("txSts", resultCodes)
				.orderBy("notification.fetched desc, id desc").findList();
	}

	public static List<NotificationTrx> findVopNotifications(String recipientIban, String recipientName, String resultCode) {
		// Single-code form. A null code is passed on inside a one-element list, so the empty-list
		// shortcut does not apply to it.
		return findVopNotifications(recipientIban, recipientName, Collections.singletonList(resultCode));
	}

	public void save() {
		DB.save(this);
	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	public void setPmtInf(NotificationPmtInf pmtInf) {
		this.pmtInf = pmtInf;
	}

	public void setSend(Send send) {
		this.send = send;
	}

	public void setSignedPayment(SignedPayment signedPayment) {
		this.signedPayment = signedPayment;
	}

	public void setOrgnlInstrId(String orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}

	public String getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}

	public void setOrgnlEndToEndId(String orgnlEndToEndId) {
		this.orgnlEndToEndId = orgnlEndToEndId;
	}

	public String getTxSts() {
		return txSts;
	}

	public void setTxSts(String txSts) {
		this.txSts = txSts;
	}

	public String getStatusReasonInfo() {
		return statusReasonInfo;
	}

	public void setStatusReasonInfo(String statusReasonInfo) {
		this.statusReasonInfo = statusReasonInfo;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setAmountCurrency(String amountCurrency) {
		this.amountCurrency = amountCurrency;
	}

	public void setExecutionDate(Timestamp executionDate) {
		this.executionDate = executionDate;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public void setOriginatorAccountNumber(String originatorAccountNumber) {
		this.originatorAccountNumber = originatorAccountNumber;
	}

	public void setOriginatorBankCode(String originatorBankCode) {
		this.originatorBankCode = originatorBankCode;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getRecipientAccountNumber() {
		return recipientAccountNumber;
	}

	public void setRecipientAccountNumber(String recipientAccountNumber) {
		this.recipientAccountNumber = recipientAccountNumber;
	}

	public void setRecipientBankCode(String recipientBankCode) {
		this.recipientBankCode = recipientBankCode;
	}

	public void setCreditorId(String creditorId) {
		this.creditorId = creditorId;
	}

	public void setMandateId(String mandateId) {
		this.mandateId = mandateId;
	}

	public void setMandateSignDate(Date mandateSignDate) {
		this.mandateSignDate = mandateSignDate;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
}
