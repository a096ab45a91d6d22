/*
 * Collects one credit-transfer payment instruction block's header data and running totals, then
 * renders them as a localized text summary. Callers first call startPaymentInstructionInformation
 * to reset the sum and count. They then call handleTransaction once per transaction and one
 * endPaymentInstructionInformation overload to record debtor data. appendText or appendMost runs
 * last. The computed ctrlSum and numberOfPayments sit alongside the given ones taken from the
 * file, so both can be compared. The currency fields track whether all amounts shared one
 * currency.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.bcs.core.YYYYMMDDHHMMSS;
import de.garvovio.format.sepa.pain00100202.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100202.CurrencyCode;
import de.garvovio.format.sepa.pain00100202.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100202.RestrictedIdentification2;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class CCTSingleTicket implements CCTTicketI {
	private static final long serialVersionUID = 1L;
	private String paymentInformationIdentification;
	private String debitorBIC;
	private String debitorAccount;
	/**
	 * Transient, so after deserialization it is null: getDebitorAccountCcy returns null and the
	 * account currency line is omitted.
	 */
	private transient String debitorAccountCcy;
	private String debitorName;
	private YYMMDD requestedExecutionDate;
	private YYYYMMDDHHMMSS requestedExecutionDateTime;
	/**
	 * Null until startPaymentInstructionInformation sets it to zero, so handleTransaction must not
	 * run before that.
	 */
	private BigDecimal ctrlSum;
	private int numberOfPayments;
	private Currency currency = null;
	/**
	 * Stays true until an amount arrives in a currency different from the first one recorded.
	 */
	private boolean hasUniqueCurrency = true;
	/**
	 * Values declared in the file, as opposed to the ctrlSum and numberOfPayments counted here.
	 */
	private BigDecimal givenCtrlSum;
	private int givenNumberOfPayments;
	private String paymentMethod;
	private String serviceLevel;
	private String localInstrument;
	private String instructionPriority;
	private String paymentCategory;


	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setServiceLevel(String serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	public void setLocalInstrument(String localInstrument) {
		this.localInstrument = localInstrument;
	}

	public void setInstructionPriority(String instructionPriority) {
		this.instructionPriority = instructionPriority;
	}

	public void setPaymentCategory(String paymentCategory) {
		this.paymentCategory = paymentCategory;
	}

	public void startPaymentInstructionInformation(PaymentInstructionInformationSCT pmtInf) {
		// Resets the totals for each new block; the currency fields are not reset.
		ctrlSum = BigDecimal.ZERO;
		numberOfPayments = 0;
	}

	public void endPaymentInstructionInformation(PaymentInstructionInformationSCT pmtInf) {
		RestrictedIdentification2 r=pmtInf.getPmtInfId();
		// Without a PmtInfId the previously stored identification is kept.
		if(r!=null)
		paymentInformationIdentification = r.getValue();
		debitorBIC = pmtInf.getDbtrAgt().getFinInstnId().getBIC().getValue();
		debitorAccount = pmtInf.getDbtrAcct().getId().getIBAN().getValue();
		CurrencyCode cc=pmtInf.getDbtrAcct().getCcy();
		// A missing account currency leaves the code null, and appendMost then skips that line.
		debitorAccountCcy = cc!=null? cc .getValue():null;
		debitorName = pmtInf.getDbtr().getNm().getValue();
		requestedExecutionDate = pmtInf.getReqdExctnDt().getDate();
	}

	public void endPaymentInstructionInformation(String paymentInformationIdentification, String debitorBIC, String debitorAccount, String debitorAccountCcy, String debitorName,
			YYMMDD requestedExecutionDate) {
		// Supplies null and -1 for the given sum and count, which the getters then report.
		endPaymentInstructionInformation(paymentInformationIdentification, debitorBIC, debitorAccount, debitorAccountCcy, debitorName, requestedExecutionDate, null, -1);
	}

	public void endPaymentInstructionInformation(String paymentInformationIdentification, String debitorBIC, String debitorAccount, String debitorAccountCcy, String debitorName,
			YYMMDD requestedExecutionDate, BigDecimal givenCtrlSum, int givenNumberOfPayments) {
		this.paymentInformationIdentification = paymentInformationIdentification;
		this.debitorBIC = debitorBIC;
		this.debitorAccount = debitorAccount;
		this.debitorAccountCcy = debitorAccountCcy;
		this.debitorName = debitorName;
		this.requestedExecutionDate = requestedExecutionDate;
		this.givenCtrlSum = givenCtrlSum;
		this.givenNumberOfPayments = givenNumberOfPayments;
	}

	/**
	 * Sets only the date-time. A date stored earlier is kept, and appendMost prints the date in
	 * preference when both exist.
	 */
	public void endPaymentInstructionInformation(String paymentInformationIdentification, String debitorBIC, String debitorAccount, String debitorAccountCcy, String debitorName,
			YYYYMMDDHHMMSS requestedExecutionDateTime, BigDecimal givenCtrlSum, int givenNumberOfPayments) {
		this.paymentInformationIdentification = paymentInformationIdentification;
		this.debitorBIC = debitorBIC;
		this.debitorAccount = debitorAccount;
		this.debitorAccountCcy = debitorAccountCcy;
		this.debitorName = debitorName;
		this.requestedExecutionDateTime = requestedExecutionDateTime;
		this.givenCtrlSum = givenCtrlSum;
		this.givenNumberOfPayments = givenNumberOfPayments;
	}

	@Override
	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	@Override
	public String getDebitorAccount() {
		return debitorAccount;
	}

	@Override
	@Deprecated
	public Currency getDebitorAccountCcy() {
		// Returns null when no currency code was recorded.
		if (debitorAccountCcy != null) return Currency.getInstance(debitorAccountCcy);
		return null;
	}

	@Override
	public String getDebitorBIC() {
		return debitorBIC;
	}

	@Override
	public String getDebitorName() {
		return debitorName;
	}

	@Override
	public int getNumberOfPayments() {
		return numberOfPayments;
	}

	@Override
	public BigDecimal getGivenCtrlSum() {
		return givenCtrlSum;
	}

	@Override
	public int getGivenNumberOfPayments() {
		return givenNumberOfPayments;
	}

	public void handleTransaction(CreditTransferTransactionInformationSCT crdt) {
		handleTransaction(crdt.getAmt().getInstdAmt().getValue());
	}

	public void handleTransaction(BigDecimal amount) {
		// Example: a sum of 10.00 with one payment, plus 2.50, gives 12.50 with a count of 2.
		ctrlSum = ctrlSum.add(amount);
		numberOfPayments++;
	}

	public void handleTransaction(BigDecimal amount, Currency c) {
		handleTransaction(amount);
		// The first currency seen becomes the reference. With EUR, EUR, USD the reference stays
		// EUR and the flag turns false at USD.
		if (currency == null) currency = c;
		if ((currency != null) && (!currency.equals(c))) hasUniqueCurrency = false;
	}

	@Override
	public void appendText(Locale locale, StringBuilder buffer) {
		// Loads the bundle on each call, writes the body, then closes with MAIN_SEPARATOR.
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.Sepa", locale);
		appendMost(bundle, locale, buffer);
		buffer.append(bundle.getString("MAIN_SEPARATOR"));
	}

	@Override
	public void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer) {
		buffer.append(bundle.getString("MINOR_SEPARATOR"));
		buffer.append("\r\n");
		if (paymentInformationIdentification != null) {
			buffer.append(bundle.getString("SAMMLERREFERENZ"));
			buffer.append(paymentInformationIdentification);
			buffer.append("\r\n");
		}

		// Compares against the enum constant's name because paymentMethod is held as a plain
		// string.
		boolean isChequePayment=SEPAPaymentMethod.CHK.name().equals(paymentMethod);

		String value=StringUtils.checkNullAndTrim(serviceLevel);
		// The service level is shown only when it is non-blank, is neither the SEPA nor the URGP
		// constant, and the payment is not a cheque.
		if (value.length()>0 && !GeneralSEPAExtractor.SEPA.equals(value) && !GeneralSEPAExtractor.URGP.equals(value) && !isChequePayment) {
			buffer.append(bundle.getString("SERVICE_LEVEL"));
			buffer.append(value);
			buffer.append("\r\n");
		}

		// This and the next two optional fields are printed only when non-blank after trimming.
		value=StringUtils.checkNullAndTrim(localInstrument);
		if (value.length()>0) {
			buffer.append(bundle.getString("LOCAL_INSTRUMENT"));
			buffer.append(value);
			buffer.append("\r\n");
		}

		value=StringUtils.checkNullAndTrim(instructionPriority);
		if (value.length()>0) {
			buffer.append(bundle.getString("INSTRUCTION_PRIORITY"));
			buffer.append(value);
			buffer.append("\r\n");
		}

		value=StringUtils.checkNullAndTrim(paymentCategory);
		if (value.length()>0) {
			buffer.append(bundle.getString("PAYMENT_CATEGORY"));
			buffer.append(value);
			buffer.append("\r\n");
		}

		if (debitorBIC != null) {
			buffer.append(bundle.getString("BANK_CODE"));
			buffer.append(debitorBIC);
			buffer.append("\r\n");
		}
		// The account line is written unconditionally, unlike the BIC line above it.
		buffer.append(bundle.getString("KONTONUMMER"));
		buffer.append(debitorAccount);
		buffer.append("\r\n");
		if (debitorAccountCcy != null) {
			buffer.append(bundle.getString("KONTOWAEHRUNG"));
			buffer.append(debitorAccountCcy);
			buffer.append("\r\n");
		}
		// Debtor data is wrapped into lines of at most 72 characters
		String s = bundle.getString("AUFTRAGGEBERDATEN") + debitorName;
		// Example: a 100-character line writes its first 72 characters. The remaining 28
		// characters are prefixed with the continuation label and looped again until one line is
		// at most 72 characters long.
		if (s.length() > 72) {
			buffer.append(s, 0, 72);
			s = bundle.getString("AUFTRAGGEBERDATEN2") + s.substring(72);
			while (s.length() > 72) {
				buffer.append("\r\n");
				buffer.append(s, 0, 72);
				s = bundle.getString("AUFTRAGGEBERDATEN2") + s.substring(72);
			}
			buffer.append("\r\n");
			buffer.append(s);
		} else {
			buffer.append(s);
		}
		buffer.append("\r\n");
		buffer.append(bundle.getString("ANZAHL_DER_ZAHLUNGSSAETZE"));
		buffer.append(numberOfPayments);
		buffer.append("\r\n");
		// One currency other than EUR uses the AW heading with the currency code. EUR or no
		// recorded currency uses the plain heading. Mixed currencies use OW. ctrlSum is always the
		// plain total of all amounts.
		if (hasUniqueCurrency) {
			if (currency != null && !currency.getCurrencyCode().equals("EUR")) {
				buffer.append(MessageFormat.format(bundle.getString("SUMME_DER_BETRAEGE_AW"), currency.getCurrencyCode()));
			} else {
				buffer.append(bundle.getString("SUMME_DER_BETRAEGE"));
			}
		} else {
			buffer.append(bundle.getString("SUMME_DER_BETRAEGE_OW"));
		}

		// Two fixed decimals with grouping per locale: 1234.5 prints as 1,234.50 in English and
		// 1.234,50 in German.
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
		buffer.append(df.format(ctrlSum));
		buffer.append("\r\n");
		// Prints the date when one exists, otherwise the date-time. The trailing CRLF is written
		// even when neither is set.
		if (requestedExecutionDate != null) {
			buffer.append(bundle.getString("AUSFUEHRUNGSTERMIN"));
			buffer.append(new SimpleDateFormat(bundle.getString("DATE_FORMAT")).format(requestedExecutionDate));
		} else if (requestedExecutionDateTime != null) {
			buffer.append(bundle.getString("AUSFUEHRUNGSZEIT"));
			buffer.append(new SimpleDateFormat(bundle.getString("TIMESTAMP_FORMAT")).format(requestedExecutionDateTime));
		}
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

	public boolean hasUniqueCurrency() {
		return hasUniqueCurrency;
	}

	public Currency getCurrency() {
		return currency;
	}





}
