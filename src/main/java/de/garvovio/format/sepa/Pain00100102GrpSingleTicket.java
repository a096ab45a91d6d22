/*
 * Collects the debtor data and running totals of one payment instruction from a credit transfer
 * request, and renders them as a localized text summary. The caller must first call
 * startPaymentInstructionInformation to reset the totals, then handleTransaction for each
 * transaction. After that, endPaymentInstructionInformation copies the identification, debtor
 * agent, account, name and execution date from the instruction. appendText and appendMost read all
 * of these fields, so they belong after that sequence.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A Ticket of a SEPADE Credit Transfer request. This Ticket contains the
 * debitor data and a sum of all transactions.
 */
public class Pain00100102GrpSingleTicket implements CCTTicketI, Serializable {
	private static final long serialVersionUID = 1L;
	private String paymentInformationIdentification;
	private String debitorBIC;
	private String debitorAccount;
	private String debitorName;
	private YYMMDD requestedExecutionDate;
	
	// in EURO, the sum in different currencies is not considered
	private BigDecimal ctrlSum;

	private int numberOfPayments;

	public Pain00100102GrpSingleTicket() {
		super();
	}

	public void startPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf) {
		// This reset is also the only initialization of the sum, so handleTransaction called
		// before it would add to a null sum.
		this.ctrlSum = BigDecimal.ZERO;
		this.numberOfPayments = 0;
	}

	public void endPaymentInstructionInformation(PaymentInstructionInformation3 pmtInf) {
		this.paymentInformationIdentification=pmtInf.getPmtInfId();
		this.debitorBIC = pmtInf.getDbtrAgt().getFinInstnId().getBic();
		this.debitorAccount = pmtInf.getDbtrAcct().getId().getIban();
		this.debitorName = pmtInf.getDbtr().getNm();
		this.requestedExecutionDate = pmtInf.getReqdExctnDt().getDate();
	}

	@Override
	public BigDecimal getGivenCtrlSum() {
		// No control sum is taken from the file, so this returns null, and
		// getGivenNumberOfPayments likewise returns -1; only the counted totals are kept.
		return null;
	}

	@Override
	public int getGivenNumberOfPayments() {
		return -1;
	}

	@Override
	public BigDecimal getCtrlSum() {
		return this.ctrlSum;
	}

	@Override
	public String getDebitorAccount() {
		return this.debitorAccount;
	}

	@Override
	public Currency getDebitorAccountCcy() {
		// Fixed to EUR whatever the debtor account is.
		return Currency.getInstance("EUR");
	}

	@Override
	public String getDebitorBIC() {
		return this.debitorBIC;
	}
	
	@Override
	public String getDebitorName() {
		return this.debitorName;
	}

	@Override
	public int getNumberOfPayments() {
		return this.numberOfPayments;
	}

	public void handleTransaction(CreditTransferTransactionInformation5 crdt) {
		// Adds the instructed amount unchanged, whatever its currency; for amounts 10.50 and 2.25
		// the sum becomes 12.75 and the count 2.
		this.ctrlSum = this.ctrlSum.add(crdt.getAmt().getInstdAmt().getAmount());
		this.numberOfPayments++;
	}

	@Override
	public void appendText(Locale locale, StringBuilder buffer) {
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.Sepa", locale);
		appendMost(bundle, locale, buffer);
		// The main separator closes the block with no line break after it.
		buffer.append(bundle.getString("MAIN_SEPARATOR"));
	}

	@Override
	public void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer) {
		buffer.append(bundle.getString("MINOR_SEPARATOR"));
		buffer.append("\r\n");
		// The reference line is left out entirely when no identification was set.
		if (this.paymentInformationIdentification != null) {
			buffer.append(bundle.getString("SAMMLERREFERENZ"));
			buffer.append(this.paymentInformationIdentification);
			buffer.append("\r\n");
		}
			
		buffer.append(bundle.getString("BANK_CODE"));
		buffer.append(this.debitorBIC);
		buffer.append("\r\n");
		buffer.append(bundle.getString("KONTONUMMER"));
		buffer.append(this.debitorAccount);
		buffer.append("\r\n");
		String s = bundle.getString("AUFTRAGGEBERDATEN") + this.debitorName;
		// Label and name together are cut to 72 characters, so a long name loses its tail while
		// the label stays whole.
		if (s.length() > 72)
			s = s.substring(0, 72);
		buffer.append(s);
		buffer.append("\r\n");
		buffer.append(bundle.getString("ANZAHL_DER_ZAHLUNGSSAETZE"));
		buffer.append((numberOfPayments));
		buffer.append("\r\n");
		buffer.append(bundle.getString("SUMME_DER_BETRAEGE"));
		// Uses the locale's separators: with a German locale 1234.5 prints as "1.234,50", with an
		// English one as "1,234.50".
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
		buffer.append(df.format(this.ctrlSum));
		
		buffer.append("\r\n");
		buffer.append(bundle.getString("AUSFUEHRUNGSTERMIN"));
		// The date pattern comes from the resource bundle, so each locale chooses its own order of
		// fields.
		buffer.append(new SimpleDateFormat(bundle.getString("DATE_FORMAT")).format(this.requestedExecutionDate));
		buffer.append("\r\n");
	}

	@Override
	public String getPaymentInformationIdentification() {
		return paymentInformationIdentification;
	}

	@Override
	public YYMMDD getRequestedExecutionDate() {
		return requestedExecutionDate;
	}
}
