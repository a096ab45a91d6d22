/*
 * Common read-only view of a CAMT.05x booking entry, covering amounts and currencies, booking and
 * value dates, bank transaction codes, references, charges, both parties and the direct-debit and
 * reversal flags. BaseBooking backs most getters with fields it makes final and leaves dates,
 * references, charges and purpose to subclasses.
 */
package de.garvovio.format.camt05x;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Defines a common interface for various CAMT.05x bookings.
 * 
 */
public interface Booking {

	BigDecimal getAmount();
	Currency getCurrency();
	Date getBookingDate();
	Date getValueDate();
	String getStatus();
	String getTransactionCode();
	/**
	 * In BaseBooking the code is split at '+': a four-character first part starting with N yields
	 * the three characters after N here, and any other first part goes to getTransactionCode cut
	 * to four characters. For example, "NABC+12345+X+Y" gives booking key "ABC", GVC "123",
	 * primanota "X" and text key appendix "Y".
	 */
	String getBookingKey();
	String getGvc();
	String getPrimanota();
	String getTextKeyAppendix();
	String getDomainCode();
	String getFamilyCode();
	String getSubFamilyCode();
	String getDtiReference();
	String getMsgId();
	String getPmtInfId();
	String getEndToEndId();
	String getTransactionId();
	String getInstructionId();
	String getMandateId();
	String getBankReference();
	String getAdditionalInformation();
	BigDecimal getOriginalAmount();
	Currency getOriginalCurrency();
	BigDecimal getConvertedAmount();
	Currency getConvertedCurrency();
	BigDecimal getExchangeRate();
	BigDecimal getTotalChargesAmount();
	String getTotalChargesCurrencyCode();
	BigDecimal getCalculatedTotalChargesAmount();
	String getCalculatedTotalChargesCurrencyCode();
	List<ChargeRecord> getChargesRecordsOnTxLevel();
	List<ChargeRecord> getChargesRecordsOnNtryLevel();
	String getCounterParty();
	String getCounterPartyAccount();
	String getCounterPartyBankCode();
	String getCounterPartyCreditorId();
	String getUltimateCounterParty();
	String getLocalParty();
	String getLocalPartyAccount();
	String getLocalPartyBankCode();
	String getLocalPartyCreditorId();
	String getUltimateLocalParty();
	String[] getPurpose();
	String getPurposeCode();
	/**
	 * In BaseBooking this is true when the GVC counts as direct debit, or when the mandate id or
	 * either creditor id is non-empty.
	 */
	boolean isDirectDebit();
	boolean isReversal();
	String getRejectionCode();
	String getNtryRef();
	Integer getNbOfTxs();

}
