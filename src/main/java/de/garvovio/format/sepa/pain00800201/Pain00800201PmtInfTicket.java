/*
 * Collects the totals for one payment block and renders them as a text summary with labels from
 * the Sepa resource bundle. The totals are the sum and count of transactions, the creditor details
 * and the collection date. The calls must come in order: startPaymentInstructionInformation resets
 * the sum and count, each handleTransaction adds one amount, and an
 * endPaymentInstructionInformation overload sets the creditor fields from a parsed block or from
 * plain values. appendText then writes one CR LF line per field. Currency uniqueness is tracked
 * only by the two-argument handleTransaction.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.format.sepa.CurrencyCode;
import de.garvovio.util.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class Pain00800201PmtInfTicket implements Serializable {

	private static final long serialVersionUID = 1L;

    private String paymentInformationIdentification;
    private String creditorBIC;
	private String creditorAccount;
	private String creditorAccountCurrency;
	private String creditorName;
    private YYMMDD requestedCollectionDate;

	/**
	 * Stays null until startPaymentInstructionInformation runs, so handleTransaction called
	 * earlier throws a NullPointerException.
	 */
	private BigDecimal ctrlSum;
	private int numberOfPayments;

	/**
	 * Neither field is reset by startPaymentInstructionInformation, so a reused ticket keeps the
	 * currency state of earlier blocks.
	 */
	private Currency currency = null;
	private boolean hasUniqueCurrency = true;
	
	/**
	 * Set only by the eight-argument overload; the six-argument overload stores null and -1. These
	 * values are kept for callers and are not compared with the computed totals here.
	 */
	private BigDecimal givenCtrlSum;
	private int givenNumberOfPayments;

	public void startPaymentInstructionInformation() {
        ctrlSum = BigDecimal.ZERO;
        numberOfPayments = 0;
	}

    /**
     * Leaves the given values untouched. The PmtInfId and the account currency may be absent, but
     * the agent, account, creditor and collection-date elements must be present or this method
     * throws.
     */
    public void endPaymentInstructionInformation(
            PaymentInstructionInformationSDD pmtInf
            ) {
        if (pmtInf.getPmtInfId() != null)
            paymentInformationIdentification = pmtInf.getPmtInfId().getValue();
        creditorBIC = pmtInf.getCdtrAgt().getFinInstnId().getBic();
        creditorAccount = pmtInf.getCdtrAcct().getId().getIban();
        CurrencyCode cc = pmtInf.getCdtrAcct().getCcy();
        creditorAccountCurrency = cc != null ? cc.getValue() : null;
        creditorName = pmtInf.getCdtr().getNm();
        requestedCollectionDate = pmtInf.getReqdColltnDt().getDate();
    }

    public void endPaymentInstructionInformation(
	        String paymentInformationIdentification,
			String creditorBIC,
			String creditorAccount,
			String creditorAccountCurrency,
			String creditorName,
            YYMMDD requestedCollectionDate
			) {
	    endPaymentInstructionInformation(paymentInformationIdentification, creditorBIC, creditorAccount, creditorAccountCurrency, creditorName, requestedCollectionDate, null, -1);
	}

	public void endPaymentInstructionInformation(
	        String paymentInformationIdentification,
            String creditorBIC,
            String creditorAccount,
            String creditorAccountCurrency,
            String creditorName,
            YYMMDD requestedCollectionDate,
            BigDecimal givenCtrlSum,
            int givenNumberOfPayments
			) {
        this.paymentInformationIdentification = paymentInformationIdentification;
		this.creditorBIC = creditorBIC;
		this.creditorAccount = creditorAccount;
		this.creditorAccountCurrency = creditorAccountCurrency;
		this.creditorName = creditorName;
        this.requestedCollectionDate = requestedCollectionDate;
        this.givenCtrlSum = givenCtrlSum;
        this.givenNumberOfPayments = givenNumberOfPayments;
	}

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public String getCreditorAccount() {
		return creditorAccount;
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

	public BigDecimal getGivenCtrlSum() {
		return givenCtrlSum;
	}

	public int getGivenNumberOfPayments() {
		return givenNumberOfPayments;
	}

	public void handleTransaction(DirectDebitTransactionInformationSDD crdt) {
		handleTransaction(crdt.getInstdAmt().getAmount());
	}

	public void handleTransaction(BigDecimal amount) {
        ctrlSum = ctrlSum.add(amount);
        numberOfPayments++;
	}

	/**
	 * For example, EUR, EUR and then USD leaves currency as EUR and sets the flag to false on the
	 * third call. Leading null currencies leave currency null without setting the flag. The sum
	 * adds raw amounts whatever their currency.
	 */
	public void handleTransaction(BigDecimal amount, Currency c) {
        handleTransaction(amount);
		if (currency == null)
			currency = c;
		if (currency != null && !currency.equals(c)) {
			hasUniqueCurrency = false;
		}
	}

	/**
	 * appendMost opens with MINOR_SEPARATOR, and this method closes with MAIN_SEPARATOR.
	 */
	public void appendText(Locale locale, StringBuilder buffer) {
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.Sepa", locale);
		appendMost(bundle, locale, buffer);
		buffer.append(bundle.getString("MAIN_SEPARATOR"));
	}

	protected void appendMost(ResourceBundle bundle, Locale locale, StringBuilder buffer) {
		buffer.append(bundle.getString("MINOR_SEPARATOR"));
        buffer.append("\r\n");
		if (paymentInformationIdentification != null) {
		    buffer.append(bundle.getString("SAMMLERREFERENZ")); //$NON-NLS-1$
			buffer.append(paymentInformationIdentification);
			buffer.append("\r\n");
		}

        if (creditorBIC != null) {
            buffer.append(bundle.getString("BANK_CODE")); //$NON-NLS-1$
            buffer.append(creditorBIC);
            buffer.append("\r\n");
        }

        // Written even when creditorAccount is null, in which case StringBuilder appends the text
        // "null".
        buffer.append(bundle.getString("KONTONUMMER")); //$NON-NLS-1$
		buffer.append(creditorAccount);
		buffer.append("\r\n");
		
        if (creditorAccountCurrency != null) {
            buffer.append(bundle.getString("KONTOWAEHRUNG")); //$NON-NLS-1$
            buffer.append(creditorAccountCurrency);
            buffer.append("\r\n");
        }

		// Zeile auf 72 Zeichen kürzen
		String s = bundle.getString("AUFTRAGGEBERDATEN") + creditorName; //$NON-NLS-1$
		// For example, a 20-character label plus a 60-character name gives 80 characters, which
		// are cut to the first 72; the cut can fall inside the label's text or the name.
		if (s.length() > 72)
			s = s.substring(0, 72);
		buffer.append(s);
		buffer.append("\r\n");

		buffer.append(bundle.getString("ANZAHL_DER_ZAHLUNGSSAETZE")); //$NON-NLS-1$
		buffer.append(numberOfPayments);
		buffer.append( "\r\n");

		// A single currency other than EUR selects the AW label, and MessageFormat fills the
		// currency code into it. A single EUR currency, or none recorded, selects the plain label.
		// Mixed currencies select the OW label.
		if (hasUniqueCurrency) {
		    if (currency != null && !currency.getCurrencyCode().equals("EUR")) {
		        buffer.append(MessageFormat.format(bundle.getString("SUMME_DER_BETRAEGE_AW"), currency.getCurrencyCode())); //$NON-NLS-1$
		    } else {
		        buffer.append(bundle.getString("SUMME_DER_BETRAEGE")); //$NON-NLS-1$
		    }
		} else {
			// gemischte Währungen
			buffer.append(bundle.getString("SUMME_DER_BETRAEGE_OW")); //$NON-NLS-1$
		}
		// Grouped with two decimals using the locale's symbols: 1234.5 prints as 1,234.50 for
		// English and 1.234,50 for German.
		DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
		buffer.append(df.format(ctrlSum));
		buffer.append("\r\n");

		buffer.append(bundle.getString("FAELLIGKEITSDATUM")); //$NON-NLS-1$
		// The pattern comes from the bundle, but SimpleDateFormat built this way uses the JVM
		// default locale rather than the locale argument for any month or day names.
		buffer.append(new SimpleDateFormat(bundle.getString("DATE_FORMAT")).format(requestedCollectionDate)); //$NON-NLS-1$
		buffer.append("\r\n");


	}

    public String getPaymentInformationIdentification() {
        return paymentInformationIdentification;
    }

    public YYMMDD getRequestedCollectionDate() {
        return requestedCollectionDate;
    }

    public boolean hasUniqueCurrency() {
        return hasUniqueCurrency;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getCreditorAccountCurrency() {
        return creditorAccountCurrency;
    }
    
}
