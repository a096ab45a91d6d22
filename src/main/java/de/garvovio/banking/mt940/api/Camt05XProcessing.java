/*
 * Base class for reading camt.05x bank files into the cash-management database. process hands the
 * input stream to a ZipHandler that gets this object as its ZipProcessing callback, then keeps the
 * handler's result for getProcessingResult. Subclasses supply processBookingData and
 * getBookingDateFromStatement. findOrCreateBooking looks a booking up by statement, page and
 * position, has the subclass fill it (the final setBookingData copies the parsed fields), then
 * saves or updates it. Account lookup works on the inherited accountIdentifier and currency
 * fields, and charge records become separate CmCharge rows tied to a booking.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmCharge;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.format.camt05x.Booking;
import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.util.List;

public abstract class Camt05XProcessing extends CMProcessingDb implements ZipProcessing {

	protected String originalFilename;
	
	/**
	 * Stays null until process has run, and keeps its old value if the handler throws before the
	 * assignment.
	 */
	private ZipProcessingResult processingResult;
	
	public ZipProcessingResult getProcessingResult() {
		return processingResult;
	}
	
	protected Camt05XProcessing(BLLogger logger, EncryptData encryptData, DatabasePreferenceStore prefStore) {
		super(logger, encryptData, prefStore);
	}
	
	protected Camt05XProcessing(CmStatement.Type type, BankSettings bank, CmReporter reporter, String formatDirName, BLLogger logger, EncryptData encryptData, DatabasePreferenceStore prefStore) {
		super(bank, reporter, formatDirName, logger, encryptData, prefStore);
	}

	protected Account findOrCreateAccount(String accountIdentifier, Currency currency) throws IOException {
		// The inherited fields are set first because the no-argument overload reads them; they
		// also stay set for later calls on this instance.
		this.accountIdentifier = accountIdentifier;
		this.currency = currency;
		return findOrCreateAccount();
	}

	@Override
	protected Account findOrCreateAccount() {
		// Anything that fails the IBAN check is looked up as a cash-management identifier instead,
		// with the same bank and currency.
		if (IbanUtil.checkIban(accountIdentifier))
			return findOrCreateAccountByIban(bank, accountIdentifier, currency);
		else
			return findOrCreateAccountByCmIdentifier(bank, accountIdentifier, currency);
	}
	
	/**
	 * Does the pre-processing of the file via a {@link ZipHandler} and keeps its processing result.
	 * @param in InputStream to read from
	 * @throws Exception any exception that showed up during processing
	 */
	@Override
	public void process(InputStream in) throws Exception {
		// The handler calls back into this instance through the ZipProcessing interface, so the
		// subclass's processing runs inside this call.
		ZipHandler zipHandler = new ZipHandler(this, logger);
		zipHandler.process(in);
		processingResult = zipHandler.getProcessingResult();
	}

	protected CmBooking findOrCreateBooking(CmStatement s, CmPage page, int pos, Booking booking, CmBooking parent, boolean collective) {
		// An existing booking at the same statement, page and position is reused and overwritten,
		// so running the same import again updates rows instead of adding them.
		CmBooking b = findBooking(s, page, pos);
		if (b == null) {
			b = new CmBooking();
			// Only new bookings get their position here; a found booking already has it.
			b.setPos(pos);
		}
		processBookingData(b, s, page, booking, parent, collective);
		// A null id means the booking was never stored, so it is inserted; otherwise the existing
		// row is updated.
		if (b.getId() == null)
			DB.save(b);
		else
			DB.update(b);
		return b;
	}
	
	protected abstract void processBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parent,
			boolean collective);
	
	protected final void setBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parentBooking, boolean collective) {
		// The account comes from the inherited latestAccount field, not from the statement, so it
		// reflects the most recent account lookup.
		b.setAccount(latestAccount);
		b.setStatement(s);
		b.setPage(page);
		b.setParentBooking(parentBooking);
		b.setCollective(collective);
		b.setAmount(booking.getAmount());
		// Currency, booking date source and value date are only overwritten when present; a reused
		// booking keeps its earlier value date if the new data has none.
		if (booking.getCurrency() != null)
			b.setCurrency(booking.getCurrency());
		if (booking.getBookingDate() != null)
			b.setBookingDate(new Date(booking.getBookingDate().getTime()));
		else
			b.setBookingDate(getBookingDateFromStatement(s));
		if (booking.getValueDate() != null)
			b.setValueDate(new Date(booking.getValueDate().getTime()));
		
		b.setSts(booking.getStatus());
		b.setTransactionCode(booking.getTransactionCode());
		b.setBookingKey(booking.getBookingKey());
		b.setGvc(booking.getGvc());
		b.setPrimanota(booking.getPrimanota());
		b.setTextKeyAppendix(booking.getTextKeyAppendix());
		b.setDomainCode(booking.getDomainCode());
		b.setFamilyCode(booking.getFamilyCode());
		b.setSubFamilyCode(booking.getSubFamilyCode());

		String customerRef = booking.getDtiReference();
		
		// check for incorrect use of BIC in field DtiReference
		if (customerRef != null && customerRef.length() > 19){
			// A reference longer than 19 characters can hold an 11-character BIC plus an 8-digit
			// date with at least one character left over. If the first 11 characters form a BIC
			// they are cut off; if the next 8 then parse as a date, that date becomes the customer
			// reference date and is cut off too. Without a date prefix the reference keeps
			// everything after the BIC.
			if (PaymentUtils.isBIC(customerRef.substring(0, 0+11))) {
				customerRef = customerRef.substring(11);
				java.util.Date date = startsWithYYYYMMDD(customerRef);
				if (date != null) {
					b.setCustomerReferenceDate(new Date(date.getTime()));
					customerRef = customerRef.substring(8);
				}
			}
		}
		b.setCustomerReference(customerRef);
		
		b.setMsgId(booking.getMsgId());
		b.setPmtInfId(booking.getPmtInfId());
		b.setEndToEndId(booking.getEndToEndId());
		b.setTransactionId(booking.getTransactionId());
		b.setInstrId(booking.getInstructionId());
		b.setBankReference(booking.getBankReference());
		b.setAdditionalInformation(booking.getAdditionalInformation());
		// Original and converted amounts are copied only together with their currency, so an
		// amount is never stored without one.
		Currency originalCurrency = booking.getOriginalCurrency();
		if (originalCurrency != null) {
			b.setOriginalAmount(booking.getOriginalAmount());
			b.setOriginalCurrency(originalCurrency.getCurrencyCode());
		}
		Currency convertedCurrency = booking.getConvertedCurrency(); 
		if (convertedCurrency != null) {
			b.setConvertedAmount(booking.getConvertedAmount());
			b.setConvertedCurrency(convertedCurrency.getCurrencyCode());
		}
		b.setExchangeRate(booking.getExchangeRate());
		// Charges stated in the file take priority over calculated totals; if neither currency is
		// present the booking's charge fields are left untouched.
		if (booking.getTotalChargesCurrencyCode() != null) {
			b.setChargesAmount(booking.getTotalChargesAmount());
			b.setChargesCurrency(booking.getTotalChargesCurrencyCode());
		} else if (booking.getCalculatedTotalChargesCurrencyCode() != null) {
			// we write the calculated charges, to k.i.s.s.-statements at least
			b.setChargesAmount(booking.getCalculatedTotalChargesAmount());
			b.setChargesCurrency(booking.getCalculatedTotalChargesCurrencyCode());
		}
		
		b.setCounterParty(booking.getCounterParty());
		b.setCounterPartyAccountNumber(booking.getCounterPartyAccount());
		b.setCounterPartyBankCode(booking.getCounterPartyBankCode());
		b.setUltimateCounterParty(booking.getUltimateCounterParty());
		b.setLocalParty(booking.getLocalParty());
		b.setLocalPartyAccountNumber(booking.getLocalPartyAccount());
		b.setLocalPartyBankCode(booking.getLocalPartyBankCode());
		b.setUltimateLocalParty(booking.getUltimateLocalParty());

		String[] purpose = booking.getPurpose();
		// The full purpose keeps one line per array entry, while the overview joins them with
		// spaces and is cut to 140 characters.
		b.setPurpose(StringUtils.getStringFromStringArray(purpose, "\n"));
		b.setPurposeOverview(StringUtils.shorten(StringUtils.getStringFromStringArray(purpose, " "), 140));

		String purposeCode = booking.getPurposeCode();
		// Purpose code and rejection code are set only when present, so a reused booking keeps any
		// earlier value.
		if (purposeCode != null)
			b.setPurposeCode(purposeCode);
		b.setReversal(booking.isReversal());
		if (booking.getRejectionCode() != null)
			b.setRejectionCauseCode(booking.getRejectionCode());

		// for credit transfers the creditor ID is the PAYEE or UCRD partys creditor ID!
		// for direct debits the creditor ID is the final creditor (the bill generator),
		// so it is the initiating party or the UCDT party
		
		String mandateReference = StringUtils.checkNullAndTrim(booking.getMandateId());
		
		// Both ids are tested by length below, so a blank or whitespace-only creditor id counts as
		// absent.
		String counterPartyCreditorId = StringUtils.checkNullAndTrim(booking.getCounterPartyCreditorId());
		String localPartyCreditorId = StringUtils.checkNullAndTrim(booking.getLocalPartyCreditorId());
		
		// The mandate reference goes to the side opposite the creditor id: a counterparty creditor
		// id sets the local party's mandate reference and the other way round. If both creditor
		// ids are present, both mandate references get the same value.
		if (counterPartyCreditorId.length() > 0){
			b.setCounterPartyCreditorId(counterPartyCreditorId);
			if (mandateReference.length() > 0)
				b.setLocalPartyMandateReference(mandateReference);
		}
		if (localPartyCreditorId.length() > 0){
			b.setLocalPartyCreditorId(localPartyCreditorId);
			if (mandateReference.length() > 0)
				b.setCounterPartyMandateReference(mandateReference);
		}
		
		b.setDebit(booking.isDirectDebit());
		b.setNtryRef(booking.getNtryRef());
		b.setCountTransactions(booking.getNbOfTxs());
	}

	protected abstract Date getBookingDateFromStatement(CmStatement s);

	/**
	 * Each record is saved on its own; an empty list creates nothing.
	 */
	protected void createChargeRecords(CmBooking b, CmStatement s, CmPage p, List<ChargeRecord> chargeRecords) {
		for (ChargeRecord chargeRecord : chargeRecords)
			createChargeRecord(b, s, p, chargeRecord);
	}

	/**
	 * The booking, statement and page passed in are linked as given; the row is written at once
	 * with DB.save.
	 */
	protected void createChargeRecord(CmBooking b, CmStatement s, CmPage p, ChargeRecord chargeRecord) {
		CmCharge c = new CmCharge();
		c.setBooking(b);
		c.setStatement(s);
		c.setPage(p);
		c.setAmount(chargeRecord.getAmount());
		c.setCurrencyCode(chargeRecord.getCurrencyCode());
		c.setRate(chargeRecord.getRate());
		c.setIncluded(chargeRecord.isIncluded());
		c.setBankIdentification(chargeRecord.getBankIdentification());
		c.setType(chargeRecord.getType());
		c.setChargeBearerType(chargeRecord.getChargeBearerType());
		c.setTaxIdentification(chargeRecord.getTaxIdentification());
		c.setTaxAmount(chargeRecord.getTaxAmount());
		c.setTaxCurrencyCode(chargeRecord.getTaxCurrencyCode());
		c.setTaxRate(chargeRecord.getTaxRate());
		DB.save(c);
	}
	
	/**
	 * Cuts to the first maxLengh characters; null stays null. Example: "ABCDE" with 3 gives "ABC",
	 * with 5 or more it is returned unchanged. A negative length makes substring throw.
	 */
	public static String shorten(String in, int maxLengh) {
		if (in == null)
			return null;
		if (in.length() <= maxLengh)
			return in;
		return in.substring(0, maxLengh);
	}
}
