/*
 * Stores one order fetched from the distributed signature overview for a bank user, with its
 * amount, submitter, raw display ticket and optional order data file. Its signatures are separate
 * DsOpenOrderSigner rows pointing here, so deleteByBank removes signers before orders.
 * getTicketAsString turns the stored ticket bytes into text through getTicket.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

/**
 * An order waiting for signatures in the bank's distributed signature (VEU), as last fetched for
 * a bank user.
 */
@Entity
public class DsOpenOrder {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankUser bankUser;

	@Column(length = 10)
	private String orderId;

	@Column(length = 100)
	private String fileType;

	private PaymentTransferType.PmtType pmtType;

	@Column(length = 35)
	private String customerId;

	@Column(length = 35)
	private String userId;

	@Column(length = 140)
	private String userName;

	private Date submissionDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String amountCurrency;

	/**
	 * Raw bytes of the display file, read as text only through getTicket.
	 */
	@Lob
	private byte[] ticket;

	@ManyToOne
	private WorkspaceFile orderData;

	/**
	 * The text of a ticket (display file): UTF-8, or ISO-8859-1 where it is not valid UTF-8.
	 */
	public static String getTicket(byte[] ticket) {
		if (ticket == null) {
			return null;
		}
		try {
			// The decoder reports malformed or unmappable input instead of replacing it, so
			// invalid UTF-8 throws and reaches the fallback. The plain String constructor would
			// insert replacement characters instead.
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(ticket)).toString();
		} catch (CharacterCodingException e) {
			// ISO-8859-1 maps every byte to one character, so this step never fails. A lone byte
			// 0xE4 is invalid UTF-8 and comes out here as ä.
			return new String(ticket, StandardCharsets.ISO_8859_1);
		}
	}

	public static int deleteByBank(BankSettings bank) {
		// The ids are read first so both deletes work on the same set of orders; the filter goes
		// through the bank user's bank.
		final List<Object> ids = DB.find(DsOpenOrder.class).where().eq("bankUser.bank", bank).findIds();
		// No orders means no deletes and a count of 0, so the IN lists below are never empty.
		if (ids.isEmpty()) {
			return 0;
		}
		// Signers are removed first because each signer row references its order through
		// openOrder.
		DB.find(DsOpenOrderSigner.class).where().in("openOrder.id", ids).delete();
		// The result counts deleted orders only, not signers.
		return DB.deleteAll(DsOpenOrder.class, ids);
	}

	public String getTicketAsString() {
		return getTicket(ticket);
	}

	public Integer getId() {
		return id;
	}

	public BankUser getBankUser() {
		return bankUser;
	}

	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public Date getSubmissionDate() {
		return submissionDate;
	}

	public void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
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

	public byte[] getTicket() {
		return ticket;
	}

	public void setTicket(byte[] ticket) {
		this.ticket = ticket;
	}

	public WorkspaceFile getOrderData() {
		return orderData;
	}

	public void setOrderData(WorkspaceFile orderData) {
		this.orderData = orderData;
	}
}
