/*
 * Writes balance lists as CSV: a header with account, standard name and one column per day, then
 * one row per account or sum line from ValueBalancesDataProvider data. Each day column holds the
 * balance picked by valueBalances and balancesWithAdvices, formatted for the row's currency and
 * the locale.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BalanceListsCsvExport extends AbstractCsvExport<ValueBalancesDataProvider.Data> {
	private final Date startDate;
	private final int dateCount;
	private final boolean valueBalances;
	private final boolean balancesWithAdvices;
	private final Locale locale;

	public BalanceListsCsvExport(Date startDate, int dateCount, boolean valueBalances, boolean balancesWithAdvices, Locale locale) {
		this.startDate = startDate;
		this.dateCount = dateCount;
		this.valueBalances = valueBalances;
		this.balancesWithAdvices = balancesWithAdvices;
		this.locale = locale;
	}

	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.account"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.standardName"));
		// Columns start at startDate and advance one day each; dateCount 3 gives startDate, the
		// next day and the day after.
		for (int i=0; i<dateCount; i++)
			addCell(writer, formatDate(addToDate(startDate, i), locale));
		return true;
	}

	@Override
	protected boolean writeItem(Writer writer, ValueBalancesDataProvider.Data d) throws IOException {
		// Rows with no account, no currency and no single-sum flag are skipped, yet still return
		// true so the export goes on.
		if (d.account != null || (d.currency != null && d.currency.length() != 0) || d.onlyOneSum) {
			// The row's own currency wins; only when it is null does the account currency apply.
			String currency = d.currency != null ? d.currency : (d.account != null ? d.account.getCurrency() : null);
			// The first cell is the account name with its currency, or a sum label chosen by the
			// credit limit and free liquidity flags. Per-currency sums add the currency to the
			// label.
			if (d.account != null) {
				addCell(writer, d.account.getName() + " (" + currency + ")");
			} else if (d.onlyOneSum) {
				if (d.creditLimit)
					addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumCreditLimits"));
				else if (d.freeLiquidity)
					addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.freeLiquiditySum"));
				else addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sum"));
			} else if (d.currency != null && d.currency.length() > 0)
				if (d.creditLimit)
					addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumInCurrencyCreditLimit", d.currency));
				else if (d.freeLiquidity)
					addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.freeLiquiditySumInCurrency", d.currency));
				else addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumInCurrency", d.currency));
			addCell(writer, Account.getCmDisplayName(d.account));
			for (int i=0; i<dateCount; i++){
				// Missing or null balances write an empty cell, so the following values stay
				// under their date headers.
				if (d.balances.length > i && d.balances[i] != null)
					addCell(writer, formatAmount(
							EclipseFreeHelper.getBalance(d.balances[i], valueBalances, balancesWithAdvices),
							Currency.getInstance(currency), locale), true);
				else
					addCell(writer, "");
			}
		}
		return true;
	}

	private static Date addToDate(Date start, int dayCount) {
		Calendar c = Calendar.getInstance();
		c.setTime(start);
		// add, unlike roll, carries over into month and year, so one day after a month's last day
		// is the first of the next month. The default time zone and calendar apply.
		c.add(Calendar.DAY_OF_MONTH, dayCount);
		return c.getTime();
	}

}
