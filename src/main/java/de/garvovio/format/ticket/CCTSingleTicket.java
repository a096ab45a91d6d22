/*
 * Holds one payment-information block's identification, debtor, execution date, payment count and
 * control sum, and prints them as aligned key-value lines.
 */
package de.garvovio.format.ticket;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CCTSingleTicket implements Serializable {

	private static final long serialVersionUID = 1L;
	String paymentInformationIdentification;
	String debitorBIC;
	String debitorAccount;
	String debitorName;
	YYMMDD requestedExecutionDate;
	/**
	 * Starts at zero, so a block with no amounts prints 0.00 and adds nothing to a total.
	 */
	BigDecimal ctrlSum = BigDecimal.ZERO;
	int numberOfPayments = 0;
	/**
	 * Not serialized, so it is null after deserialization. getDebitorAccountCcy then returns null
	 * instead of a Currency.
	 */
	transient String debitorAccountCcy;

	/**
	 * Sum of all payment amounts within this sequence.
	 */
	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public String getDebitorAccount() {
		return debitorAccount;
	}

	@Deprecated
	public Currency getDebitorAccountCcy() {
		return debitorAccountCcy != null ? Currency.getInstance(debitorAccountCcy)
				: null;
	}

	public String getDebitorBIC() {
		return debitorBIC;
	}

	public String getDebitorName() {
		return debitorName;
	}

	/**
	 * Number of payments in this sequence.
	 */
	public int getNumberOfPayments() {
		return numberOfPayments;
	}

	/**
	 * Adjust key width for display.
	 */
	public void calculateKeyWidth(AbstractDisplayMessage message) {
		// Same keys that append writes, so the longest label sets the alignment for the whole
		// block.
		message.calculateKeyWidth("PMT_INF_ID", "BANK_CODE", "ACCOUNT_NUMBER",
				"ORIGINATOR2", "ANZAHL_DER_ZAHLUNGSSAETZE", "CTRL_SUM_EUR",
				"EXECUTION_DATE");
	}

	/**
	 * Print into message.
	 */
	public void append(AbstractDisplayMessage message) {
		message.minorSeparator();
		message.writeKeyValue("PMT_INF_ID", paymentInformationIdentification);
		message.writeKeyValue("BANK_CODE", debitorBIC);
		message.writeKeyValue("ACCOUNT_NUMBER", debitorAccount);
		message.writeKeyValue("ORIGINATOR2", debitorName);
		message.writeKeyValue("ANZAHL_DER_ZAHLUNGSSAETZE",
				Integer.toString(numberOfPayments));
		// At least one integer digit and always two decimals. 1234.5 prints as "1,234.50" with
		// English symbols and as "1.234,50" with German ones.
		DecimalFormat df = new DecimalFormat("#,##0.00",
				new DecimalFormatSymbols(message.locale));
		message.writeKeyValue("CTRL_SUM_EUR", df.format(ctrlSum));
		message.writeDate("EXECUTION_DATE", "DATE_FORMAT",
				requestedExecutionDate);
	}

	/**
	 * Payment information identification of this sequence.
	 */
	public String getPaymentInformationIdentification() {
		return paymentInformationIdentification;
	}

	/**
	 * Requested execution date for all payments within this sequence.
	 */
	public YYMMDD getRequestedExecutionDate() {
		return requestedExecutionDate;
	}
}
