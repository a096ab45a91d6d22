/*
 * Keeps each single payment of a sent order in table pmt_signed, with its identifiers, recipient,
 * amount, raw payment data and the status codes reported for it. Queries select payments by order,
 * by payment information block, or, across all orders of a bank, recalled payments by their
 * identifiers. Bulk updates attach a booking to payments or copy an order-level status code onto
 * every payment of an order. A payment counts as booked when booking is set and as recalled when
 * callback references a recall order; Send.deleteAll removes these rows when their order is
 * deleted.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A single payment of a sent order, kept to follow its status (pain.002), recall (camt.029) and
 * booking on the account statement.
 */
@Entity
@Table(name = "pmt_signed")
public class SignedPayment {

	@Id
	private Integer id;

	/**
	 * Every payment belongs to one order; Send.deleteAll relies on this link to find and delete
	 * the payments with their order.
	 */
	@ManyToOne(optional = false)
	private Send send;

	@ManyToOne
	private Account account;

	private PaymentTransferType.PmtType pmtType;

	/**
	 * Position of the payment within the order; together with paymentNumber it gives the order of
	 * findBySend.
	 */
	private Integer logicalFile;

	private Integer paymentNumber;

	@Column(length = 35)
	private String pmtInfId;

	@Column(length = 35)
	private String endToEndId;

	/**
	 * Nullable flags, like rejected and salaryPayment; their getters turn null into false.
	 */
	private Boolean credit;

	private Boolean salaryPayment;

	@Column(length = 140)
	private String recipient;

	@Column(length = 60)
	private String recipientAccount;

	/**
	 * Scale 3 matches the amount column of Send.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String amountCurrency;

	@Column(length = 140)
	private String purpose;

	@Column(length = 35)
	private String reference;

	private Timestamp executionDate;

	/**
	 * Raw bytes of the payment as sent, kept as a large object.
	 */
	@Lob
	private byte[] paymentData;

	/**
	 * Uses Send.State, stored by ordinal like the order's own state.
	 */
	private Send.State state;

	private Boolean rejected;

	@Column(length = 10)
	private String sts;

	@Column(length = 10)
	private String vopSts;

	@Column(length = 10)
	private String cancellationStatus;

	@Column(length = 1000)
	private String statusReasonInfo;

	@ManyToOne
	private CmBooking booking;

	/**
	 * The recall order sent for this payment.
	 */
	@ManyToOne
	private Send callback;

	@ManyToOne
	private WorkspaceFile document;

	/**
	 * Sorted by logical file, then payment number, with id breaking ties, so payments come back in
	 * their sequence within the order.
	 */
	public static List<SignedPayment> findBySend(Send send) {
		return DB.find(SignedPayment.class).where().eq("send", send).orderBy("logicalFile, paymentNumber, id").findList();
	}

	public static List<SignedPayment> findByPmtInfId(Send send, String pmtInfId) {
		return DB.find(SignedPayment.class).where().eq("send", send).eq("pmtInfId", pmtInfId).orderBy("paymentNumber, id").findList();
	}

	public static int findCountBySend(Send send) {
		return DB.find(SignedPayment.class).where().eq("send", send).findCount();
	}

	/**
	 * Compared with findCountBySend this shows how far an order is booked; for example, 10
	 * payments of which 7 have a booking gives 7 here.
	 */
	public static int findCountBookedBySend(Send send) {
		return DB.find(SignedPayment.class).where().eq("send", send).isNotNull("booking").findCount();
	}

	/**
	 * Counts payments that have a recall order set.
	 */
	public static int findCountBySendWithCallbackFlag(Send send) {
		return DB.find(SignedPayment.class).where().eq("send", send).isNotNull("callback").findCount();
	}

	/**
	 * Searches every order of the bank through the send.bank join and returns only payments with a
	 * recall set, oldest id first.
	 */
	public static List<SignedPayment> findCancelledByEndToEndId(BankSettings bank, String endToEndId) {
		return DB.find(SignedPayment.class).where().eq("send.bank", bank).eq("endToEndId", endToEndId).isNotNull("callback").orderBy("id").findList();
	}

	public static List<SignedPayment> findCancelledByPmtInfId(BankSettings bank, String pmtInfId) {
		return DB.find(SignedPayment.class).where().eq("send.bank", bank).eq("pmtInfId", pmtInfId).isNotNull("callback").orderBy("id").findList();
	}

	/**
	 * Links the payments of the payment information block of the order to the booking.
	 */
	public static int setBookingId(CmBooking booking, Send send, String pmtInfId) {
		// Writes the booking id onto every payment of the block in one update; a block of three
		// payments returns 3, and an unknown pmtInfId returns 0.
		return DB.update(SignedPayment.class).set("booking", booking.getId()).where().eq("send", send).eq("pmtInfId", pmtInfId).update();
	}

	public static int setBookingId(CmBooking booking, Send send, String pmtInfId, String endToEndId) {
		// Narrows the block to the payments with this end-to-end id, so only that payment is
		// linked.
		return DB.update(SignedPayment.class).set("booking", booking.getId()).where().eq("send", send).eq("pmtInfId", pmtInfId).eq("endToEndId", endToEndId)
				.update();
	}

	/**
	 * Overwrites sts on every payment of the order with the same code, replacing any code set per
	 * payment.
	 */
	public static void setStatusCode(String sts, Send send) {
		DB.update(SignedPayment.class).set("sts", sts).where().eq("send", send).update();
	}

	public static void setVopStatusCode(String vopSts, Send send) {
		DB.update(SignedPayment.class).set("vopSts", vopSts).where().eq("send", send).update();
	}

	/**
	 * Deletes the account's payments whatever order they belong to; returns the number of rows
	 * removed.
	 */
	public static int deleteAll(Account account) {
		return DB.createUpdate(SignedPayment.class, "DELETE FROM SignedPayment WHERE account=:account").setParameter("account", account.getId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public Boolean isCredit() {
		// A null flag counts as false, as in isRejected and isSalaryPayment.
		return credit != null && credit;
	}

	public Boolean isRejected() {
		return rejected != null && rejected;
	}

	public Boolean isSalaryPayment() {
		return salaryPayment != null && salaryPayment;
	}

	public void setCancellationSatus(String cancellationStatus) {
		this.cancellationStatus = cancellationStatus;
	}

	public Send getSend() {
		return send;
	}

	public void setSend(Send send) {
		this.send = send;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
	}

	public Integer getLogicalFile() {
		return logicalFile;
	}

	public void setLogicalFile(Integer logicalFile) {
		this.logicalFile = logicalFile;
	}

	public Integer getPaymentNumber() {
		return paymentNumber;
	}

	public void setPaymentNumber(Integer paymentNumber) {
		this.paymentNumber = paymentNumber;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public void setPmtInfId(String pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public String getEndToEndId() {
		return endToEndId;
	}

	public void setEndToEndId(String endToEndId) {
		this.endToEndId = endToEndId;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getRecipientAccount() {
		return recipientAccount;
	}

	public void setRecipientAccount(String recipientAccount) {
		this.recipientAccount = recipientAccount;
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

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public Timestamp getExecutionDate() {
		return executionDate;
	}

	public void setExecutionDate(Timestamp executionDate) {
		this.executionDate = executionDate;
	}

	public byte[] getPaymentData() {
		return paymentData;
	}

	public void setPaymentData(byte[] paymentData) {
		this.paymentData = paymentData;
	}

	public Send.State getState() {
		return state;
	}

	public void setState(Send.State state) {
		this.state = state;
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

	public String getStatusReasonInfo() {
		return statusReasonInfo;
	}

	public void setStatusReasonInfo(String statusReasonInfo) {
		this.statusReasonInfo = statusReasonInfo;
	}

	public CmBooking getBooking() {
		return booking;
	}

	public void setBooking(CmBooking booking) {
		this.booking = booking;
	}

	public Send getCallback() {
		return callback;
	}

	public void setCallback(Send callback) {
		this.callback = callback;
	}

	public WorkspaceFile getDocument() {
		return document;
	}

	public void setDocument(WorkspaceFile document) {
		this.document = document;
	}
}
