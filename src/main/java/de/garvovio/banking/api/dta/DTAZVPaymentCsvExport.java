/*
 * Exports DTAZV payments as CSV with one row per transaction and column titles localized through
 * GeneralMessages. writeHeader emits sixteen titles. writeItem writes each transaction of one
 * logical file as sixteen cells in the same order, taking originator and creation date from the
 * logical file and the rest from the transaction. Helper methods turn raw fields into display
 * text: they detect counter-value payments, join the purpose lines, and zero-pad payment and fee
 * types.
 */
package de.garvovio.banking.api.dta;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DTAZVPaymentCsvExport extends AbstractCsvExport<DTAZVPayment> {

	private final Locale locale;

	public DTAZVPaymentCsvExport(Locale locale) {
		this.locale = locale;
	}

	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		GeneralMessages messages = GeneralMessages.getInstance(locale);
		addCell(writer, messages.ORIGINATOR);
		addCell(writer, messages.ORIGINATOR_ACC_NO);
		addCell(writer, messages.ORIGINATOR_BLZ);
		addCell(writer, messages.RECIPIENT);
		addCell(writer, messages.RECIPIENT_ACCOUNT_NUMBER);
		addCell(writer, messages.RECIPIENT_BANK_CODE);
		addCell(writer, messages.CREATION_DATE);
		addCell(writer, messages.EXECUTION_DATE);
		addCell(writer, messages.REFERENCE);
		addCell(writer, messages.AMOUNT);
		addCell(writer, messages.CURRENCY);
		addCell(writer, messages.COUNTER_VALUE_CURRENCY);
		addCell(writer, messages.PURPOSE);
		addCell(writer, messages.PAYMENT_TYPE);
		addCell(writer, messages.FEE_TYPE);
		addCell(writer, messages.ADDITIONAL_INFORMATION);
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, DTAZVPayment logicalFile) throws IOException {
		// startNewLine is called only between transactions, so no line break follows the last row
		// written here; an empty transaction list writes nothing.
		List<DTAZVTransaction> transactions = logicalFile.getTransactions();
		int countTransactions = transactions.size();
		for (int i = 0; i < countTransactions; i++) {
			DTAZVTransaction transaction = transactions.get(i);

			addCell(writer, logicalFile.getOriginator());
			addCell(writer, String.valueOf(transaction.getAccount()));
			addCell(writer, String.valueOf(transaction.getBlz()));
			addCell(writer, transaction.getRecipient());
			// The recipient account and bank code columns carry IBAN and BIC. A leading slash is
			// dropped, for example "/ABC123" becomes "ABC123".
			String iban = transaction.getIban();
			if (iban.startsWith("/")) {
				iban = iban.substring(1);
			}
			addCell(writer, iban);
			addCell(writer, transaction.getBic());
			addCell(writer, formatDate(logicalFile.getCreationDate(), locale));
			Date date = transaction.getExecutionDate();
			// A transaction without its own date falls back to the logical file's execution date.
			if (date == null) {
				date = logicalFile.getExecutionDate();
			}
			addCell(writer, formatDate(date, locale));
			addCell(writer, transaction.getReference());

			// For code 91, the amount is formatted in the account currency, which also fills the
			// currency column, and the transaction currency goes to the counter-value column.
			// Otherwise the counter-value cell is written empty.
			if (isCounterValuePayment(transaction)) {
				String orderCurrency = transaction.getAccountCurrency();
				addCell(writer, formatAmount(transaction.getAmount(), Currency.getInstance(orderCurrency), locale));
				addCell(writer, orderCurrency);
				addCell(writer, transaction.getCurrency());
			} else {
				String orderCurrency = transaction.getCurrency();
				addCell(writer, formatAmount(transaction.getAmount(), Currency.getInstance(orderCurrency), locale),
						true);
				addCell(writer, orderCurrency);
				addCell(writer, (String) null);
			}
			addCell(writer, getPurpose(transaction));
			addCell(writer, getPaymentType(transaction));
			addCell(writer, getFeeType(transaction));
			addCell(writer, transaction.getInstructions());

			if (i < countTransactions - 1) {
				startNewLine(writer);
			}

		}
		return false;
	}

	/**
	 * The instruction code is compared as decimal text, so only the byte value 91 matches.
	 */
	private boolean isCounterValuePayment(DTAZVTransaction transaction) {
		try {
			String instrCode4 = Byte.toString(transaction.getInstructionCode4());
			return "91".equals(instrCode4);
		} catch (IllegalArgumentException illegal) {
			return false;
		}
	}

	private String getPurpose(DTAZVTransaction transaction) {
		StringBuilder sb = new StringBuilder(transaction.getPurpose());
		if (transaction.getPurpose2().trim().length() > 0) {
			sb.append(' ');
			sb.append(transaction.getPurpose2().trim());
		}
		if (transaction.getPurpose3().trim().length() > 0) {
			sb.append(' ');
			sb.append(transaction.getPurpose3().trim());
		}
		if (transaction.getPurpose4().trim().length() > 0) {
			sb.append(' ');
			sb.append(transaction.getPurpose4().trim());
		}
		return sb.toString();
	}

	private String getPaymentType(DTAZVTransaction transaction) {
		String s = Byte.toString(transaction.getPaymentType());
		// Zero is padded to "00"; any other value is printed unpadded, for example 11 stays "11".
		if ("0".equals(s)) {
			return "00";
		}
		return s;
	}

	private String getFeeType(DTAZVTransaction transaction) {
		// Always prefixes a zero, so fee type 1 gives "01".
		return "0" + Byte.toString(transaction.getFeeType());
	}
}
