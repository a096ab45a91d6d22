/*
 * Holds one payment-information group of a direct debit; package-private fields are filled by code
 * in this package, and append renders them as key-value lines into a display message.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * A non typed single ticket aka Payment333 (SDD)
 * 
 *
 */
public class CDxSingleTicket implements Serializable {
	private static final long serialVersionUID = 1L;
	
	String paymentInformationIdentification;
	String creditorBIC;

	/**
	 * IBAN der Gläubigerbank
	 */
	String creditorAccount;

	/**
	 * Währung der Kontoverbindung
	 */
	transient String creditorAccountCcy;

	/**
	 * Gläubigername
	 */
	String creditorName;

	/**
	 * Gewünschtes Einzugsdatum
	 */
	YYMMDD requestedCollectionDate;

	/**
	 * Summe DEV-Beträge der Transaktion
	 */
	BigDecimal ctrlSum = BigDecimal.ZERO;

	/**
	 * Count of transactions in the group; append prints it and CDxTicket sums it.
	 */
	int numberOfPayments = 0;

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public String getCreditorAccount() {
		return creditorAccount;
	}

	@Deprecated
	public Currency getCreditorAccountCcy() {
		// The code is converted to a Currency on each call; the field is transient, so after
		// deserialization this returns null.
		return creditorAccountCcy == null ? null : Currency.getInstance(creditorAccountCcy);
	}

	public String getCreditorBIC() {
		return creditorBIC;
	}

	public String getCreditorName() {
		return creditorName;
	}

	public int getNumberOfPayments() {
		return numberOfPayments;
	}

	/**
	 * Writes the group after a minor separator; the control sum uses grouping and two decimals in
	 * the message locale, e.g. 1234.5 becomes 1,234.50 in English and 1.234,50 in German.
	 */
	protected void append(final AbstractDisplayMessage message) {
		message.minorSeparator();
		message.writeKeyValue("PMT_INF_ID", paymentInformationIdentification);
		message.writeKeyValue("BANK_CODE", creditorBIC);
		message.writeKeyValue("ACCOUNT_NUMBER", creditorAccount);
		message.writeKeyValue("ORIGINATOR2", creditorName);
		message.writeKeyValue("ANZAHL_DER_ZAHLUNGSSAETZE", Integer
				.toString(numberOfPayments));
		DecimalFormat df = new DecimalFormat("#,##0.00",
				new DecimalFormatSymbols(message.locale));
		message.writeKeyValue("CTRL_SUM_EUR", df.format(ctrlSum));
		message.writeDate("COLLECTION_DATE", "DATE_FORMAT",
				requestedCollectionDate);
	}

	public String getPaymentInformationIdentification() {
		return paymentInformationIdentification;
	}

	public YYMMDD getRequestedCollectionDate() {
		return requestedCollectionDate;
	}
	
	/**
	 * Lists the same keys that append writes, so all values line up in one column.
	 */
	public void calculateKeyWidth(final AbstractDisplayMessage message) {
		message.calculateKeyWidth("PMT_INF_ID", "BANK_CODE", "ACCOUNT_NUMBER", "ORIGINATOR2", "ANZAHL_DER_ZAHLUNGSSAETZE", "CTRL_SUM_EUR", "COLLECTION_DATE");
	}
}
