/*
 * Turns periodic payments into CSV rows under a localized header, one row per payment, with an
 * optional IBAN column after the account name. The header and each row write the same columns in
 * the same order, eight cells or nine with the IBAN, so a column added to one method must be added
 * to the other. Subclasses supply the salary test and the payment type description.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Locale;

public abstract class PeriodicPaymentTableCsvExport extends AbstractCsvExport<PeriodicPayment>{

	protected final Locale locale;

	protected final boolean displaySalaryAmounts;

	/**
	 * Only the three-argument constructor sets this; the two-argument form passes false, so the
	 * IBAN column is left out.
	 */
	private final boolean ibanColumn;

	public PeriodicPaymentTableCsvExport(Locale locale, boolean displaySalaryAmounts) {
		this(locale, displaySalaryAmounts, false);
	}

	public PeriodicPaymentTableCsvExport(Locale locale, boolean displaySalaryAmounts, boolean ibanColumn) {
		this.locale 				= locale;
		this.displaySalaryAmounts 	= displaySalaryAmounts;
		this.ibanColumn				= ibanColumn;
	}
	
	
	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.account"));
		if (ibanColumn) addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.iban"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.paymentType"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.recipient"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.amount"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.currency"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.purpose"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.previousExecutionDate"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.nextExecutionDate"));
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, PeriodicPayment payment) throws IOException {
		// A payment without an account still writes the same number of cells, so later columns do
		// not shift left.
		if (payment.getAccount() != null) {
			addCell(writer, payment.getAccount().getName());
			if (ibanColumn) addCell(writer, payment.getAccount().getIban());
		}
		else {
			addCell(writer, "");
			if (ibanColumn) addCell(writer, "");
		}
		// Order type and description share one cell: order type CCT with description Transfer
		// gives "CCT (Transfer)", while a null or empty description leaves just "CCT".
		StringBuilder orderType = new StringBuilder(payment.getOrderTypeOrFileType());
		String orderTypeDescription = getPaymentTypeDescription(payment);
		if (orderTypeDescription != null && orderTypeDescription.length() > 0) {
			orderType.append(" (").append(orderTypeDescription).append(')');
		}
		addCell(writer, orderType.toString());
		addCell(writer, payment.getRecipient());
		// Hidden salary amounts still take two cells, for amount and currency, so the row stays
		// aligned with the header.
		if (!displaySalaryAmounts && isSalaryPayment(payment)) {
			addCell(writer, null);
			addCell(writer, null);
		}
			else {
				Currency currency = Currency.getInstance(payment.getAmountCurrency());
				// Fraction digits come from the payment's own currency, and the extra true
				// argument is passed only for the amount cell.
				addCell(writer, PaymentUtils.formatAmount(payment.getAmount(), null,
						currency.getDefaultFractionDigits(), locale), true);
				addCell(writer, currency.getCurrencyCode());
			}
		addCell(writer, payment.getPurpose());
		// Dates use the medium style of the export locale, and a missing date writes a null cell
		// in its place.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		if (payment.getPreviousExecutionDate() != null) {
			addCell(writer, dateFormat.format(payment.getPreviousExecutionDate()));
		}
		else {
			addCell(writer, null);
		}
		if (payment.getNextExecutionDate() != null) {
			addCell(writer, dateFormat.format(payment.getNextExecutionDate()));
		}
		else {
			addCell(writer, null);
		}
		return true;
	}
	
	protected abstract boolean isSalaryPayment(PeriodicPayment payment);
	
	protected abstract String getPaymentTypeDescription(PeriodicPayment payment);

}
