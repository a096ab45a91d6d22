/*
 * Writes one account's daily balances as CSV. The output starts with a line holding the account
 * name and currency, then a header line, then one row per CmBalance with date, value balance,
 * value balance with advices and booking balance. The booking balance is not stored in CmBalance.
 * It is looked up by value date in the map passed to the constructor. Cell and line handling come
 * from AbstractCsvExport.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Locale;
import java.util.Map;

public class BalancesCsvExport extends AbstractCsvExport<CmBalance> {

	/**
	 * Keyed by value date. A date without an entry passes null to formatAmount.
	 */
	private final Map<java.sql.Date, BigDecimal> bookingBalanceMap;
	private final Account account;
	private final Currency currency;
	private final Locale locale;

	public BalancesCsvExport(Map<java.sql.Date, BigDecimal> bookingBalanceMap, Account account, Currency currency, Locale locale) {
		this.bookingBalanceMap = bookingBalanceMap;
		this.account = account;
		this.currency = currency;
		this.locale = locale;
	}

	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		// line with account name
		addCell(writer, this.account.getName());
		addCell(writer, this.currency.toString());
		startNewLine(writer);

		// line with headers
		addCell(writer, GeneralMessages.getInstance(locale).DATE);
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalanceWithAdvice"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"));
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, CmBalance b) throws IOException {
		addCell(writer, formatDate(b.getVauleDate(), locale));
		addCell(writer, formatAmount(b.getValueBalance(), this.currency, locale), true);
		// The advice column is left empty when it equals the plain value balance, so only
		// differing values appear. compareTo ignores scale, so 10.0 and 10.00 count as equal.
		if (b.getValueBalance().compareTo(b.getValueBalanceWithAdvice()) != 0) {
			addCell(writer, formatAmount(b.getValueBalanceWithAdvice(), this.currency, locale), true);
		} else {
			addCell(writer, null);
		}
		addCell(writer, formatAmount(bookingBalanceMap.get(b.getVauleDate()), this.currency, locale), true);

		return true;
	}
}
