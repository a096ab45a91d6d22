/*
 * Stores reusable payments per bank, optionally tied to an account, with the transfer type, order
 * and file type, and prefilled fields such as recipient, amount and purpose. Static methods query
 * templates or change them in bulk by bank, account or name. The bulk deletes and updates go
 * straight to the database and return the number of rows affected. The file type column may hold a
 * BTF value, which getFileType hides and getFileTypeOrBTF returns as stored.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A named payment kept to be used again.
 */
@Entity
@Table(name = "pmt_template")
public class PaymentTemplate {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	@ManyToOne
	private Account account;

	@Column(length = 140, nullable = false)
	private String name;

	private PaymentTransferType.PmtType pmtType;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String fileType;

	/**
	 * Both flags are wrapper columns, so a null credit or urgent flag reads as false in isCredit
	 * and isUrgent.
	 */
	@Column(name = "is_credit")
	private Boolean credit;

	@Column(name = "is_urgent")
	private Boolean urgent;

	@Column(length = 140)
	private String recipient;

	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	@Column(length = 3)
	private String amountCurrency;

	@Column(length = 140)
	private String genericPurpose;

	@Lob
	private byte[] paymentData;

	/**
	 * Unlike credit and urgent, this flag is returned as stored, so callers may see null.
	 */
	private Boolean salaryPayment;

	/**
	 * The template with this name, in any tenant.
	 */
	public static PaymentTemplate findTemplateByName(String name) {
		// The lookup is not limited by bank or tenant. When the same name exists in several banks,
		// setMaxRows(1) yields only one of them.
		return DB.find(PaymentTemplate.class).where().eq("name", name).setMaxRows(1).findOne();
	}

	public static Integer getNumberOfPaymentTemplates(BankSettings bank) {
		return DB.find(PaymentTemplate.class).where().eq("bank", bank).findCount();
	}

	public static int deleteAll(Account account) {
		// Deletes in bulk by the account's id and returns the number of rows removed. No template
		// instance is loaded.
		return DB.createUpdate(PaymentTemplate.class, "DELETE FROM PaymentTemplate WHERE account=:account").setParameter("account", account.getId()).execute();
	}

	public static int deleteAll(BankSettings bank) {
		// Same as the account variant, but keyed by the bank id.
		return DB.createUpdate(PaymentTemplate.class, "DELETE FROM PaymentTemplate WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public static int updateFileTypeAndOrderType(BankSettings bank, PaymentTransferType.PmtType pmtType, String fileType, String orderType) {
		// Sets both columns on every template of the bank that has this payment type, and returns
		// how many rows changed.
		return DB.update(PaymentTemplate.class).set("fileType", fileType).set("orderType", orderType).where().eq("pmtType", pmtType)
				.eq("bank", bank).update();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * The file type unless it is a BTF.
	 */
	public String getFileType() {
		// A null file type yields null, as does a value matching the BTF service pattern. Any
		// other value is returned unchanged.
		return fileType != null && !RegularExpressions.BTF_SERVICE_PATTERN.matches(fileType) ? fileType : null;
	}

	public String getFileTypeOrBTF() {
		return fileType;
	}

	public boolean isCredit() {
		// Null reads as false.
		return credit != null && credit;
	}

	public void setCredit(boolean credit) {
		this.credit = credit;
	}

	public boolean isUrgent() {
		return urgent != null && urgent;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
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

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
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

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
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

	public String getGenericPurpose() {
		return genericPurpose;
	}

	public void setGenericPurpose(String genericPurpose) {
		this.genericPurpose = genericPurpose;
	}

	public byte[] getPaymentData() {
		return paymentData;
	}

	public void setPaymentData(byte[] paymentData) {
		this.paymentData = paymentData;
	}

	public Boolean getSalaryPayment() {
		return salaryPayment;
	}

	public void setSalaryPayment(Boolean salaryPayment) {
		this.salaryPayment = salaryPayment;
	}
}
