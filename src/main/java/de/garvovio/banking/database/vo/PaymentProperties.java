/*
 * Holds at most one set of payment file settings per bank, read through findExistingForBank or
 * findForBank and written back with save. Every setting uses a wrapper type, so null stays
 * distinct from a stored zero or false. findForBank always returns an object and attaches the bank
 * to a new one, so that object can be saved without further setup.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * Payment file settings of a bank; a null value means the default of the payment format applies.
 */
@Entity
public class PaymentProperties {

	@Id
	private Integer id;

	/**
	 * This is a required one-to-one link. It has no setter, so it is only assigned by findForBank
	 * for new objects or when a row is loaded.
	 */
	@OneToOne(optional = false)
	private BankSettings bank;

	@Column(length = 50)
	private String sepaCreditFileType;

	@Column(length = 50)
	private String sepaCoreDebitFileType;

	@Column(length = 50)
	private String sepaB2bDebitFileType;

	private Integer sepaLeadTimeForDebits;

	private Integer sepaMaxUrgentPaymentsPerFile;

	/**
	 * This is a Boolean rather than a boolean, so an unset value stays null and differs from an
	 * explicit false.
	 */
	private Boolean dtazvOneLogicalFilePerOrder;

	@Column(name = "mt101_one_logical_file_per_order")
	private Boolean mt101OneLogicalFilePerOrder;

	@Column(name = "mt101_swift_header", length = 255)
	private String mt101SwiftHeader;

	@Column(name = "save_mt101_account_currency")
	private Boolean saveMt101AccountCurrency;

	/**
	 * The stored properties of the bank, or null.
	 */
	public static PaymentProperties findExistingForBank(BankSettings bank) {
		// setMaxRows(1) returns the first matching row, or null when the bank has none.
		return DB.find(PaymentProperties.class).where().eq("bank", bank).setMaxRows(1).findOne();
	}

	/**
	 * The stored properties of the bank, or new unsaved ones with all values unset.
	 */
	public static PaymentProperties findForBank(BankSettings bank) {
		// Looks up the stored row first and builds a new object only on a miss. That object stays
		// unsaved until save is called.
		PaymentProperties properties = findExistingForBank(bank);
		if (properties == null) {
			properties = new PaymentProperties();
			// The bank must be set here because the link is required and the class offers no
			// setter for it.
			properties.bank = bank;
		}
		return properties;
	}

	/**
	 * Hands the object to DB.save. A new object from findForBank becomes the bank's stored row
	 * only through this call.
	 */
	public void save() {
		DB.save(this);
	}

	public BankSettings getBank() {
		return bank;
	}

	public String getSepaCreditFileType() {
		return sepaCreditFileType;
	}

	public void setSepaCreditFileType(String sepaCreditFileType) {
		this.sepaCreditFileType = sepaCreditFileType;
	}

	public String getSepaCoreDebitFileType() {
		return sepaCoreDebitFileType;
	}

	public void setSepaCoreDebitFileType(String sepaCoreDebitFileType) {
		this.sepaCoreDebitFileType = sepaCoreDebitFileType;
	}

	public String getSepaB2bDebitFileType() {
		return sepaB2bDebitFileType;
	}

	public void setSepaB2bDebitFileType(String sepaB2bDebitFileType) {
		this.sepaB2bDebitFileType = sepaB2bDebitFileType;
	}

	public Integer getSepaLeadTimeForDebits() {
		return sepaLeadTimeForDebits;
	}

	public void setSepaLeadTimeForDebits(Integer sepaLeadTimeForDebits) {
		this.sepaLeadTimeForDebits = sepaLeadTimeForDebits;
	}

	public Integer getSepaMaxUrgentPaymentsPerFile() {
		return sepaMaxUrgentPaymentsPerFile;
	}

	public void setSepaMaxUrgentPaymentsPerFile(Integer sepaMaxUrgentPaymentsPerFile) {
		this.sepaMaxUrgentPaymentsPerFile = sepaMaxUrgentPaymentsPerFile;
	}

	public Boolean getDtazvOneLogicalFilePerOrder() {
		return dtazvOneLogicalFilePerOrder;
	}

	public void setDtazvOneLogicalFilePerOrder(Boolean dtazvOneLogicalFilePerOrder) {
		this.dtazvOneLogicalFilePerOrder = dtazvOneLogicalFilePerOrder;
	}

	public Boolean getMT101OneLogicalFilePerOrder() {
		return mt101OneLogicalFilePerOrder;
	}

	public void setMT101OneLogicalFilePerOrder(Boolean mt101OneLogicalFilePerOrder) {
		this.mt101OneLogicalFilePerOrder = mt101OneLogicalFilePerOrder;
	}

	public String getMT101SwiftHeader() {
		return mt101SwiftHeader;
	}

	public void setMT101SwiftHeader(String mt101SwiftHeader) {
		this.mt101SwiftHeader = mt101SwiftHeader;
	}

	public Boolean getSaveMt101AccountCurrency() {
		return saveMt101AccountCurrency;
	}

	public void setSaveMt101AccountCurrency(Boolean saveMt101AccountCurrency) {
		this.saveMt101AccountCurrency = saveMt101AccountCurrency;
	}
}
