/*
 * Holds the data of one reversed payment information block and writes it as key/value lines of a
 * display message. Fields are package-private and set directly by the parser; the getters prefer
 * totals counted from individual reversals and fall back to the block's original values when none
 * were counted.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

public class C07SingleTicket implements Serializable {
	private static final long serialVersionUID = 1L;

	String originalPaymentInformationIdentification;
	Date originalRequestedCollectionDate;
	BigDecimal orgnlCtrlSum = BigDecimal.ZERO;
	long orgnlNbOfTxs;
	String creditorName;
	String creditorAccount;
	String creditorAccountCcy;
	String creditorBIC;
	/**
	 * Starts at zero and grows with each reversed amount; zero is what makes getCtrlSum fall back
	 * to orgnlCtrlSum.
	 */
	BigDecimal ctrlSum = BigDecimal.ZERO;
	long numberOfReversals;


	public String getOriginalPaymentInformationIdentification() {
		return originalPaymentInformationIdentification;
	}

	public Date getOriginalRequestedCollectionDate() {
		return originalRequestedCollectionDate;
	}

	public String getCreditorName() {
		return creditorName;
	}

	public String getCreditorAccount() {
		return creditorAccount;
	}

	/**
	 * Converts the stored code on each call rather than keeping a Currency object.
	 */
	public Currency getCreditorAccountCcy() {
		return Currency.getInstance(creditorAccountCcy);
	}

	public String getCreditorBIC() {
		return creditorBIC;
	}

	/**
	 * @return the control sum for the single reversals that were added, if any, otherwise the control sum of the pmt inf block
	 */
	public BigDecimal getCtrlSum() {
		// The test is on the value, not on whether reversals were added: amounts that add up to
		// exactly 0.00 also return the original sum.
		return ctrlSum.compareTo(BigDecimal.ZERO) == 0 ? orgnlCtrlSum : ctrlSum;
	}

	/**
	 * @return The number of reversals that were added, if any, otherwise the number of reversals in the pmt inf block
	 */
	public long getNumberOfReversals() {
		return numberOfReversals > 0 ? numberOfReversals : orgnlNbOfTxs;
	}


	/**
	 * A minor separator opens each block so consecutive blocks are set apart in the message.
	 */
	protected void append(AbstractDisplayMessage message) {
		message.minorSeparator();
		message.writeKeyValue("PMT_INF_ID", originalPaymentInformationIdentification);
		message.writeKeyValue("BANK_CODE", creditorBIC);
		message.writeKeyValue("ACCOUNT_NUMBER", creditorAccount);
		message.writeKeyValue("ORIGINATOR2", creditorName);
		message.writeKeyValue("NB_OF_RVSL", Long.toString(getNumberOfReversals()));
		// Uses the message locale's separators: 1234.5 prints as 1,234.50 with English symbols and
		// 1.234,50 with German ones.
		DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(message.locale));
		message.writeKeyValue("CTRL_SUM", format.format(getCtrlSum()));
		message.writeDate("COLLECTION_DATE", "DATE_FORMAT", originalRequestedCollectionDate);
	}

	public void calculateKeyWidth(AbstractDisplayMessage message) {
		// Lists the same keys append writes, so a key added to append must be added here for the
		// widths to fit.
		message.calculateKeyWidth("PMT_INF_ID", "BANK_CODE", "ACCOUNT_NUMBER", "ORIGINATOR2", "NB_OF_RVSL", "CTRL_SUM", "COLLECTION_DATE");
	}
}
