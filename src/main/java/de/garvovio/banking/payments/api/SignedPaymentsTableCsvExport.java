/*
 * Writes signed payments as CSV through AbstractCsvExport: one localized header row, then one row
 * per payment, with each cell passed to addCell. An optional IBAN column follows the account
 * column, and amounts of salary payments can be blanked out. Subclasses supply the state text for
 * each payment.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public abstract class SignedPaymentsTableCsvExport extends AbstractCsvExport<SignedPayment> {
	
	private final Locale locale;
	
	private final boolean displaySalaryAmounts;
	
	/**
	 * Adds an IBAN column after the account name; writeHeader and writeItem both check it, so the
	 * header and the rows keep the same number of columns.
	 */
	private final boolean ibanColumn;

	public SignedPaymentsTableCsvExport(Locale locale, boolean displaySalaryAmounts) {
		this(locale, displaySalaryAmounts, false);
	}

	public SignedPaymentsTableCsvExport(Locale locale, boolean displaySalaryAmounts, boolean ibanColumn) {
		this.locale = locale;
		this.displaySalaryAmounts = displaySalaryAmounts;
		this.ibanColumn = ibanColumn;
	}

	/**
	 * The order of these headers must match the order of the cells written in writeItem.
	 */
	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.account"));
		if (ibanColumn) {
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.iban"));
		}
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.state"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.order"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.refNumberPayment"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.recipient"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.amount"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.currency"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.purpose"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.executionDate"));
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, SignedPayment item) throws IOException {
		if (item.getAccount() != null) {
			addCell(writer, item.getAccount().getName());
			if (ibanColumn) {
				addCell(writer, item.getAccount().getIban());
			}
		} else {
			addCell(writer, "");
			if (ibanColumn) {
				addCell(writer, "");
			}
		}
		addCell(writer, getState(item));
		addCell(writer, item.getSend().getOrderNumber());
		addCell(writer, item.getReference());
		addCell(writer, item.getRecipient());
		// When salary amounts are hidden, both the amount and the currency cells are written empty
		// rather than left out, so the columns do not shift.
		if (!displaySalaryAmounts && item.isSalaryPayment()) {
			addCell(writer, null);
			addCell(writer, null);
		} else {
			// The amount is formatted for the export locale with the currency's default number of
			// fraction digits.
			Currency currency = Currency.getInstance(item.getAmountCurrency());
			addCell(writer, PaymentUtils.formatAmount(item.getAmount(), null, currency.getDefaultFractionDigits(), locale), true);
			addCell(writer, currency.getCurrencyCode());
		}
		addCell(writer, item.getPurpose());
		if (item.getExecutionDate() != null) {
			addCell(writer, Util.getFormattedExecutionTime(item.getExecutionDate(), locale));
		} else {
			addCell(writer, null);
		}
		return true;
	}
	
	/**
	 * Supplies the text for the state column of each row.
	 */
	protected abstract String getState(SignedPayment item);
}
