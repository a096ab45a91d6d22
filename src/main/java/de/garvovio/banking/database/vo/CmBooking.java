/*
 * Stores a single booking line of a statement, advice or DTI file: amounts and dates, references,
 * party data, currency codes and the links to account, statement, page, parent booking and
 * charges. Static methods build statement and page queries through one shared order() helper.
 * Further static methods count bookings, find them by msgId, find the newest statement booking,
 * and navigate from a collective booking to its single bookings, their statements and their types.
 * Currency fields are stored as ISO codes and converted on read by toCurrency, which turns codes
 * it cannot resolve into null.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.util.Currency;

import io.ebean.ExpressionList;
import io.ebean.Query;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * A booking (entry) of a statement, advice or DTI file. Single bookings reported separately for
 * a collective booking point to it as their parentBooking.
 */
@Entity
public class CmBooking {

	/**
	 * The order in which the bookings of a statement are listed.
	 */
	public enum BookingSorting {
		/**
		 * In the sortings, "debit asc" lists credits (false) before debits, and "debit desc" lists
		 * debits first.
		 */
		UNMODIFIED, CREDIT_DEBIT_AMOUNT, DEBIT_CREDIT_AMOUNT, CREDIT_DEBIT_VALUEDATE_AMOUNT, DEBIT_CREDIT_VALUEDATE_AMOUNT
	}

	@Id
	private Integer id;

	/**
	 * Every booking must belong to an account; statement, page and parentBooking may be null.
	 */
	@ManyToOne(optional = false)
	private Account account;

	@ManyToOne
	private CmStatement statement;

	@ManyToOne
	private CmPage page;

	/**
	 * Set on a single booking to point at its collective booking. Queries that want only top-level
	 * bookings test this field for null.
	 */
	@ManyToOne
	private CmBooking parentBooking;

	/**
	 * The relation is owned by CmCharge.booking, so adding to this list alone does not link a
	 * charge. The list starts empty.
	 */
	@OneToMany(mappedBy = "booking")
	private List<CmCharge> charges = new ArrayList<>();

	/**
	 * Position of the booking within its page; together with the page number it gives the order in
	 * which the statement lists its bookings.
	 */
	private int pos;

	private Date bookingDate;

	private Date valueDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal amount;

	private boolean debit;

	private boolean reversal;

	@Column(length = 3)
	private String currencyCode;

	@Column(precision = 38, scale = 3)
	private BigDecimal balance;

	/**
	 * Three-valued on purpose: isCollective reads null as false.
	 */
	private Boolean collective;

	private Integer countTransactions;

	private boolean signedPayments;

	@Column(length = 3)
	private String gvc;

	@Column(length = 10)
	private String primanota;

	@Column(length = 10)
	private String textKeyAppendix;

	@Column(length = 10)
	private String bookingKey;

	@Column(length = 255)
	private String bookingText;

	@Column(length = 35)
	private String transactionCode;

	@Column(length = 35)
	private String domainCode;

	@Column(length = 35)
	private String familyCode;

	@Column(length = 35)
	private String subFamilyCode;

	@Column(length = 35)
	private String transactionId;

	@Column(length = 35)
	private String customerReference;

	private Date customerReferenceDate;

	@Column(length = 35)
	private String bankReference;

	@Column(length = 35)
	private String ntryRef;

	@Column(length = 35)
	private String msgId;

	@Column(length = 35)
	private String pmtInfId;

	@Column(length = 35)
	private String instrId;

	@Column(length = 35)
	private String endToEndId;

	@Column(length = 4000)
	private String purpose;

	@Column(length = 35)
	private String purposeCode;

	@Column(length = 255)
	private String purposeOverview;

	@Column(length = 4000)
	private String additionalInformation;

	@Column(length = 140)
	private String counterParty;

	@Column(length = 140)
	private String ultimateCounterParty;

	@Column(length = 34)
	private String counterPartyAccountNumber;

	@Column(length = 35)
	private String counterPartyBankCode;

	@Column(length = 35)
	private String counterPartyCreditorId;

	@Column(length = 35)
	private String counterPartyMandateReference;

	@Column(length = 140)
	private String localParty;

	@Column(length = 140)
	private String ultimateLocalParty;

	@Column(length = 34)
	private String localPartyAccountNumber;

	@Column(length = 35)
	private String localPartyBankCode;

	@Column(length = 35)
	private String localPartyCreditorId;

	@Column(length = 35)
	private String localPartyMandateReference;

	@Column(precision = 38, scale = 3)
	private BigDecimal originalAmount;

	@Column(length = 3)
	private String originalCurrency;

	@Column(precision = 38, scale = 3)
	private BigDecimal convertedAmount;

	@Column(length = 3)
	private String convertedCurrency;

	@Column(precision = 38, scale = 3)
	private BigDecimal settlementAmount;

	@Column(length = 3)
	private String settlementCurrency;

	@Column(precision = 38, scale = 10)
	private BigDecimal exchangeRate;

	private Date exchangeRateDate;

	@Column(precision = 38, scale = 3)
	private BigDecimal chargesAmount;

	@Column(length = 3)
	private String chargesCurrency;

	@Column(length = 35)
	private String feeType;

	@Column(length = 10)
	private String sts;

	@Column(length = 10)
	private String entryNumber;

	private Boolean exemption;

	@Column(length = 10)
	private String interbankTransactionCode;

	@Column(length = 10)
	private String rejectionCauseCode;

	private Boolean unavailabiltyRating;

	private static void order(Query<CmBooking> query, BookingSorting sorting) {
		// A null sorting is treated like UNMODIFIED, which falls through to the default branch.
		if (sorting == null) {
			sorting = BookingSorting.UNMODIFIED;
		}
		switch (sorting) {
		case CREDIT_DEBIT_AMOUNT:
			// Every sorting ends with pos and id, so bookings with equal leading keys still come
			// back in a fixed order.
			query.orderBy("debit asc, amount asc, pos asc, id asc");
			break;
		case DEBIT_CREDIT_AMOUNT:
			query.orderBy("debit desc, amount asc, pos asc, id asc");
			break;
		case CREDIT_DEBIT_VALUEDATE_AMOUNT:
			query.orderBy("debit asc, valueDate asc, amount asc, pos asc, id asc");
			break;
		case DEBIT_CREDIT_VALUEDATE_AMOUNT:
			// For example, with DEBIT_CREDIT_VALUEDATE_AMOUNT, two debits on the same value date
			// with amounts 50 and 20 come back as 20 then 50, and credits follow after all debits.
			query.orderBy("debit desc, valueDate asc, amount asc, pos asc, id asc");
			break;
		default:
			// positions restart on every page of a statement
			query.orderBy("page.pageNumber asc, pos asc, id asc");
		}
	}

	/**
	 * The statement's own bookings (not the single bookings of other files), with the page loaded
	 * when withPages is set.
	 */
	public static Query<CmBooking> findByStatement(CmStatement statement, BookingSorting sorting, boolean withPages) {
		final Query<CmBooking> query = DB.find(CmBooking.class);
		if (withPages) {
			// fetch("page") loads the page with each booking in the same query, so reading
			// getPage() later needs no extra query per booking.
			query.fetch("page");
		}
		query.where().eq("statement", statement);
		// The query is returned unexecuted, so callers can page it or add conditions before
		// running it.
		order(query, sorting);
		return query;
	}

	public static Query<CmBooking> findByPage(CmPage page, BookingSorting sorting) {
		// query() returns the underlying Query, which order() needs in order to set the sort.
		final Query<CmBooking> query = DB.find(CmBooking.class).where().eq("page", page).query();
		order(query, sorting);
		return query;
	}

	public static int findCountByStatement(CmStatement statement) {
		return DB.find(CmBooking.class).where().eq("statement", statement).findCount();
	}

	public static int findCountByPage(CmPage page) {
		return DB.find(CmBooking.class).where().eq("page", page).findCount();
	}

	public static List<CmBooking> findByMsgId(String msgId, Account account) {
		// Passing null bounds leaves the booking dates unrestricted.
		return findByMsgId(msgId, account, null, null);
	}

	public static List<CmBooking> findByMsgId(String msgId, Account account, Date from, Date to) {
		final ExpressionList<CmBooking> where = DB.find(CmBooking.class).where().eq("account", account).eq("msgId", msgId);
		// Each bound is applied only when given, and both are inclusive on bookingDate; the
		// results are ordered by id.
		if (from != null) {
			where.ge("bookingDate", from);
		}
		if (to != null) {
			where.le("bookingDate", to);
		}
		return where.orderBy("id").findList();
	}

	/**
	 * The newest booking of the account's statements booked up to the date (any when null).
	 */
	public static CmBooking findNewestStatementBooking(Account account, Date until) {
		// isNull("parentBooking") keeps single bookings out, and the in-condition keeps only
		// bookings of the statement types listed in CmStatement.StatementTypes.
		final ExpressionList<CmBooking> where = DB.find(CmBooking.class).where().eq("account", account).isNull("parentBooking")
				.in("statement.type", CmStatement.StatementTypes);
		if (until != null) {
			where.le("bookingDate", until);
		}
		// Ties on the booking date go to the statement created last, then to the highest position,
		// then to the highest id. The result is null when nothing matches.
		return where.orderBy("bookingDate desc, statement.creationDate desc, pos desc, id desc").setMaxRows(1).findOne();
	}

	/**
	 * The single bookings of a collective booking, in their order.
	 */
	public static List<CmBooking> findSingleBookings(CmBooking parent, boolean ordered) {
		final Query<CmBooking> query = DB.find(CmBooking.class).where().eq("parentBooking", parent).query();
		// ordered = true passes UNMODIFIED and false passes null, which order() also turns into
		// UNMODIFIED, so both calls return page, pos and id order.
		order(query, ordered ? BookingSorting.UNMODIFIED : null);
		return query.findList();
	}

	public static List<CmBooking> findSingleBookings(CmBooking parent, Boolean ordered, CmStatement.Type statementType) {
		// Narrows the children to those whose statement has the given type.
		final Query<CmBooking> query = DB.find(CmBooking.class).where().eq("parentBooking", parent).eq("statement.type", statementType).query();
		order(query, BookingSorting.UNMODIFIED);
		return query.findList();
	}

	/**
	 * The single bookings of the collective booking that are in its own statement.
	 */
	public static List<CmBooking> findSingleBookingsInSameStatement(CmBooking parent, boolean ordered) {
		// Reads parent.getStatement(), so the parent must not be null; only children whose
		// statement equals the parent's are returned.
		final Query<CmBooking> query = DB.find(CmBooking.class).where().eq("parentBooking", parent).eq("statement", parent.getStatement()).query();
		order(query, BookingSorting.UNMODIFIED);
		return query.findList();
	}

	/**
	 * The statement (DTI file) holding the single bookings of the collective booking, or null.
	 */
	public static CmStatement findSingleBookingsStatement(CmBooking parent) {
		// The child with the lowest id decides. fetch("statement") loads its statement in the same
		// query; the result is null when there are no children or that child has no statement.
		final CmBooking child = DB.find(CmBooking.class).fetch("statement").where().eq("parentBooking", parent).orderBy("id")
				.setMaxRows(1).findOne();
		return child == null ? null : child.getStatement();
	}

	/**
	 * The distinct statement types of the files holding single bookings of the booking.
	 */
	public static List<CmStatement.Type> findChildStatementTypes(CmBooking parent) {
		final List<CmStatement.Type> types = new ArrayList<>();
		// Only the statement's type is fetched. Children without a statement are skipped, and
		// contains() drops repeats while keeping the first-seen order: children in DTI, DTI,
		// CAMT054 give [DTI, CAMT054].
		for (CmBooking child : DB.find(CmBooking.class).fetch("statement", "type").where().eq("parentBooking", parent).findList()) {
			if (child.getStatement() != null && !types.contains(child.getStatement().getType())) {
				types.add(child.getStatement().getType());
			}
		}
		return types;
	}

	/**
	 * Among several child statement types the DTI types win over camt.054, which wins over the
	 * made-up statements of sent payments.
	 */
	public static CmStatement.Type getPreferredChildStatementType(List<CmStatement.Type> types, CmBooking booking) {
		final CmStatement.Type[] preference = { CmStatement.Type.DTI, CmStatement.Type.YG2, CmStatement.Type.YWA, CmStatement.Type.CAMT054,
				CmStatement.Type.CAMT054Advice, CmStatement.Type.LOGICAL_PAYMENT_FILE };
		// The array order is the priority: for [CAMT054, YWA] the loop reaches YWA first and
		// returns it.
		for (CmStatement.Type type : preference) {
			if (types.contains(type)) {
				return type;
			}
		}
		// When no listed type is present, the first element is returned; an empty list gives null.
		return types.isEmpty() ? null : types.get(0);
	}

	public void save() {
		DB.save(this);
	}

	public Currency getCurrency() {
		return toCurrency(currencyCode);
	}

	/**
	 * The currency of an ISO code; null for null or an unknown code.
	 */
	private static Currency toCurrency(String code) {
		if (code == null) {
			return null;
		}
		try {
			// Any runtime exception from the lookup becomes null, so a stored code that cannot be
			// resolved reads as having no currency.
			return Currency.getInstance(code);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void setCurrency(Currency currency) {
		// Only the ISO code is stored; null clears it.
		this.currencyCode = currency == null ? null : currency.getCurrencyCode();
	}

	/**
	 * Returns the raw stored code, while getChargesCurrency converts the same field to a Currency.
	 */
	public String getChargesCurrencyCode() {
		return chargesCurrency;
	}

	/**
	 * The counter party, or for a booking without one the local party.
	 */
	public String getCounterOrLocalParty() {
		// An empty string counts as missing: counterParty "" with localParty "Shop A" gives "Shop
		// A", and the result is null when both are null.
		return counterParty != null && !counterParty.isEmpty() ? counterParty : localParty;
	}

	/**
	 * The customer reference, or the payment information id where there is none.
	 */
	public String getCustomerReferenceOrPmtInfId() {
		// "NONREF" is treated like a missing reference, so it yields pmtInfId, which may itself be
		// null.
		return customerReference != null && !customerReference.isEmpty() && !"NONREF".equals(customerReference) ? customerReference : pmtInfId;
	}

	public Boolean isCollective() {
		// Never returns null despite the Boolean type: a stored null reads as false.
		return collective != null && collective;
	}

	public void setCollective(Boolean collective) {
		this.collective = collective;
	}

	public Integer getId() {
		return id;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public CmStatement getStatement() {
		return statement;
	}

	public void setStatement(CmStatement statement) {
		this.statement = statement;
	}

	public CmPage getPage() {
		return page;
	}

	public void setPage(CmPage page) {
		this.page = page;
	}

	public CmBooking getParentBooking() {
		return parentBooking;
	}

	public void setParentBooking(CmBooking parentBooking) {
		this.parentBooking = parentBooking;
	}

	public List<CmCharge> getCharges() {
		// Returns the field itself, so changes to the returned list change this entity's list.
		return charges;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public Date getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(Date bookingDate) {
		this.bookingDate = bookingDate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public boolean isDebit() {
		return debit;
	}

	public void setDebit(boolean debit) {
		this.debit = debit;
	}

	public boolean isReversal() {
		return reversal;
	}

	public void setReversal(boolean reversal) {
		this.reversal = reversal;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public Integer getCountTransactions() {
		return countTransactions;
	}

	public void setCountTransactions(Integer countTransactions) {
		this.countTransactions = countTransactions;
	}

	public boolean isSignedPayments() {
		return signedPayments;
	}

	public void setSignedPayments(boolean signedPayments) {
		this.signedPayments = signedPayments;
	}

	public String getGvc() {
		return gvc;
	}

	public void setGvc(String gvc) {
		this.gvc = gvc;
	}

	public String getPrimanota() {
		return primanota;
	}

	public void setPrimanota(String primanota) {
		this.primanota = primanota;
	}

	public String getTextKeyAppendix() {
		return textKeyAppendix;
	}

	public void setTextKeyAppendix(String textKeyAppendix) {
		this.textKeyAppendix = textKeyAppendix;
	}

	public String getBookingKey() {
		return bookingKey;
	}

	public void setBookingKey(String bookingKey) {
		this.bookingKey = bookingKey;
	}

	public String getBookingText() {
		return bookingText;
	}

	public void setBookingText(String bookingText) {
		this.bookingText = bookingText;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public String getDomainCode() {
		return domainCode;
	}

	public void setDomainCode(String domainCode) {
		this.domainCode = domainCode;
	}

	public String getFamilyCode() {
		return familyCode;
	}

	public void setFamilyCode(String familyCode) {
		this.familyCode = familyCode;
	}

	public String getSubFamilyCode() {
		return subFamilyCode;
	}

	public void setSubFamilyCode(String subFamilyCode) {
		this.subFamilyCode = subFamilyCode;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}

	public Date getCustomerReferenceDate() {
		return customerReferenceDate;
	}

	public void setCustomerReferenceDate(Date customerReferenceDate) {
		this.customerReferenceDate = customerReferenceDate;
	}

	public String getBankReference() {
		return bankReference;
	}

	public void setBankReference(String bankReference) {
		this.bankReference = bankReference;
	}

	public String getNtryRef() {
		return ntryRef;
	}

	public void setNtryRef(String ntryRef) {
		this.ntryRef = ntryRef;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public void setPmtInfId(String pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public String getInstrId() {
		return instrId;
	}

	public void setInstrId(String instrId) {
		this.instrId = instrId;
	}

	public String getEndToEndId() {
		return endToEndId;
	}

	public void setEndToEndId(String endToEndId) {
		this.endToEndId = endToEndId;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getPurposeCode() {
		return purposeCode;
	}

	public void setPurposeCode(String purposeCode) {
		this.purposeCode = purposeCode;
	}

	public String getPurposeOverview() {
		return purposeOverview;
	}

	public void setPurposeOverview(String purposeOverview) {
		this.purposeOverview = purposeOverview;
	}

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	public String getCounterParty() {
		return counterParty;
	}

	public void setCounterParty(String counterParty) {
		this.counterParty = counterParty;
	}

	public String getUltimateCounterParty() {
		return ultimateCounterParty;
	}

	public void setUltimateCounterParty(String ultimateCounterParty) {
		this.ultimateCounterParty = ultimateCounterParty;
	}

	public String getCounterPartyAccountNumber() {
		return counterPartyAccountNumber;
	}

	public void setCounterPartyAccountNumber(String counterPartyAccountNumber) {
		this.counterPartyAccountNumber = counterPartyAccountNumber;
	}

	public String getCounterPartyBankCode() {
		return counterPartyBankCode;
	}

	public void setCounterPartyBankCode(String counterPartyBankCode) {
		this.counterPartyBankCode = counterPartyBankCode;
	}

	public String getCounterPartyCreditorId() {
		return counterPartyCreditorId;
	}

	public void setCounterPartyCreditorId(String counterPartyCreditorId) {
		this.counterPartyCreditorId = counterPartyCreditorId;
	}

	public String getCounterPartyMandateReference() {
		return counterPartyMandateReference;
	}

	public void setCounterPartyMandateReference(String counterPartyMandateReference) {
		this.counterPartyMandateReference = counterPartyMandateReference;
	}

	public String getLocalParty() {
		return localParty;
	}

	public void setLocalParty(String localParty) {
		this.localParty = localParty;
	}

	public String getUltimateLocalParty() {
		return ultimateLocalParty;
	}

	public void setUltimateLocalParty(String ultimateLocalParty) {
		this.ultimateLocalParty = ultimateLocalParty;
	}

	public String getLocalPartyAccountNumber() {
		return localPartyAccountNumber;
	}

	public void setLocalPartyAccountNumber(String localPartyAccountNumber) {
		this.localPartyAccountNumber = localPartyAccountNumber;
	}

	public String getLocalPartyBankCode() {
		return localPartyBankCode;
	}

	public void setLocalPartyBankCode(String localPartyBankCode) {
		this.localPartyBankCode = localPartyBankCode;
	}

	public String getLocalPartyCreditorId() {
		return localPartyCreditorId;
	}

	public void setLocalPartyCreditorId(String localPartyCreditorId) {
		this.localPartyCreditorId = localPartyCreditorId;
	}

	public String getLocalPartyMandateReference() {
		return localPartyMandateReference;
	}

	public void setLocalPartyMandateReference(String localPartyMandateReference) {
		this.localPartyMandateReference = localPartyMandateReference;
	}

	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	public Currency getOriginalCurrency() {
		// The setter takes the raw ISO code while this getter converts it, so a code toCurrency
		// cannot resolve reads back as null.
		return toCurrency(originalCurrency);
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	public BigDecimal getConvertedAmount() {
		return convertedAmount;
	}

	public void setConvertedAmount(BigDecimal convertedAmount) {
		this.convertedAmount = convertedAmount;
	}

	public Currency getConvertedCurrency() {
		// Same conversion as getOriginalCurrency: the raw code is stored and converted on read.
		return toCurrency(convertedCurrency);
	}

	public void setConvertedCurrency(String convertedCurrency) {
		this.convertedCurrency = convertedCurrency;
	}

	public BigDecimal getSettlementAmount() {
		return settlementAmount;
	}

	public void setSettlementAmount(BigDecimal settlementAmount) {
		this.settlementAmount = settlementAmount;
	}

	public Currency getSettlementCurrency() {
		// The settlement code is converted on read in the same way; an unresolvable code gives
		// null.
		return toCurrency(settlementCurrency);
	}

	public void setSettlementCurrency(String settlementCurrency) {
		this.settlementCurrency = settlementCurrency;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public Date getExchangeRateDate() {
		return exchangeRateDate;
	}

	public void setExchangeRateDate(Date exchangeRateDate) {
		this.exchangeRateDate = exchangeRateDate;
	}

	public BigDecimal getChargesAmount() {
		return chargesAmount;
	}

	public void setChargesAmount(BigDecimal chargesAmount) {
		this.chargesAmount = chargesAmount;
	}

	public Currency getChargesCurrency() {
		return toCurrency(chargesCurrency);
	}

	public void setChargesCurrency(String chargesCurrency) {
		this.chargesCurrency = chargesCurrency;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getSts() {
		return sts;
	}

	public void setSts(String sts) {
		this.sts = sts;
	}

	public String getEntryNumber() {
		return entryNumber;
	}

	public void setEntryNumber(String entryNumber) {
		this.entryNumber = entryNumber;
	}

	public Boolean getExemption() {
		// A Boolean that stays null when no value was set, unlike the primitive flags.
		return exemption;
	}

	public void setExemption(Boolean exemption) {
		this.exemption = exemption;
	}

	public String getInterbankTransactionCode() {
		return interbankTransactionCode;
	}

	public void setInterbankTransactionCode(String interbankTransactionCode) {
		this.interbankTransactionCode = interbankTransactionCode;
	}

	public String getRejectionCauseCode() {
		return rejectionCauseCode;
	}

	public void setRejectionCauseCode(String rejectionCauseCode) {
		this.rejectionCauseCode = rejectionCauseCode;
	}

	public Boolean getUnavailabiltyRating() {
		// The name is used as it stands; the Boolean may be null when no value was set.
		return unavailabiltyRating;
	}

	public void setUnavailabiltyRating(Boolean unavailabiltyRating) {
		this.unavailabiltyRating = unavailabiltyRating;
	}
}
