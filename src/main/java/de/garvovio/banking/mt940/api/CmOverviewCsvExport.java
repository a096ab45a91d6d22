/*
 * Writes one CSV row per cash-management account, with a header row of localized labels, on top of
 * the cell writing in AbstractCsvExport. Without a column list it writes a fixed nine-column
 * layout built from the account and its newest statement. With a list, each integer id selects one
 * column, and writeHeader and writeItem walk the same list so that labels and values line up.
 * Labels and dates use locale while amounts use localeForNumbers, and two column ids convert
 * balances to euro through a stored exchange rate.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentExchangeRate;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CmOverviewCsvExport extends AbstractCsvExport<CMAccount> {
	
	/**
	 * Used for the header labels and for dates.
	 */
	private final Locale locale;
	/**
	 * Used only when formatting amounts, so numbers can follow a different locale than the labels.
	 */
	private final Locale localeForNumbers;
	/**
	 * Ordered column ids from 0 to 17; null or an empty list selects the fixed default layout.
	 */
	private List<Integer> columnIds;
	/**
	 * Passed to the balance helper for the three value-balance columns and for the euro
	 * value-balance column.
	 */
	private boolean balancesWithAdvices;
	
	/**
	 * Leaves columnIds null and balancesWithAdvices false, so this exporter always writes the
	 * default layout with one locale for both text and numbers.
	 */
	public CmOverviewCsvExport(Locale locale) {
		this.locale = locale;
		localeForNumbers = locale;
	}
	
	public CmOverviewCsvExport(List<Integer> columnIds, Locale locale, Locale localeForNumbers, boolean balancesWithAdvices) {
		this.columnIds = columnIds;
		this.locale = locale;
		this.localeForNumbers = localeForNumbers;
		this.balancesWithAdvices = balancesWithAdvices;
	}
	
	/**
	 * Maps a column id to its header label. The ids and their meaning must match writeContentCell,
	 * or labels end up over the wrong values. An id outside 0 to 17 yields an "UNKNOWN COLUMN"
	 * cell.
	 */
	private void writeTitleCell(Writer writer, final Integer columnId) throws IOException {
		switch (columnId) {
		case 0:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.account"));
			break;
		case 1:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.standardName"));
			break;
		case 2:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.nameInBankProfile"));
			break;			
		case 3:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.accountOwner"));
			break;
		case 4:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.statementDate"));
			break;
		case 5:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"));
			break;
		case 6:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.creditLimit"));
			break;
		case 7:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.freeLiquidity"));
			break;
		case 8:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.today"));
			break;
		case 9:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.tomorrow"));
			break;
		case 10:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.dayAfterTomorrow"));
			break;
		case 11:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.openingBalance"));
			break;
		case 12:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"));
			break;
		case 13:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"));
			break;
		case 14:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.accountGroup"));
			break;
		case 15:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.tenant"));
			break;
		case 16:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance.convertedEUR"));
			break;
		case 17:
			addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.today.convertedEUR"));
			break;
		default:
			addCell(writer, "UNKNOWN COLUMN");
		}
	}
	
	@Override
	protected boolean writeHeader(Writer writer) throws IOException {
		// The configured list wins; the default header below must keep the same nine-cell order as
		// the default row in writeItem.
		if (columnIds != null && !columnIds.isEmpty()) {
			for (Integer columnId : columnIds) {
				writeTitleCell(writer, columnId);
			}
			return true;
		}
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.account"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.standardName"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.currency"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.accountStatement"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.statementDate"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.openingBalance"));
		// The default layout puts credits before debits, while in the configurable ids debits (12)
		// come before credits (13).
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"));
		addCell(writer, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"));
		return true;
	}
	
	/**
	 * Builds the value for one column of one account. The currency and newest statement come from
	 * the account, and every statement-based column goes through the null-tolerant getters below,
	 * so an account without statements still gets a cell. Ids outside 0 to 17 match no case and
	 * add no cell.
	 */
	private void writeContentCell(Writer writer, CMAccount cmAccount, final Integer columnId) throws IOException {
		final Account account = cmAccount.getAccount();
		final String currencyCode = account.getCurrency();
		final Currency currency = Currency.getInstance(currencyCode);
		CmStatement newest = cmAccount.getNewestStatement();
		// The rate is looked up on every call, before the column is known, but only ids 16 and 17
		// use it. findOne gives null when no rate row exists for the currency, and
		// convertAmountToEUR turns that into a null amount.
		PaymentExchangeRate exchangeRate = DB.find(PaymentExchangeRate.class).where().eq("currencyCode", currencyCode).findOne();
		switch (columnId) {
		case 0:
			// Column 0 uses the account's display name, whereas the default layout uses the plain
			// account name.
			addCell(writer, cmAccount.getDisplayName());
			break;
		case 1:
			addCell(writer, Account.getCmDisplayName(account));
			break;
		case 2:
			addCell(writer, account.getDescription());
			break;
		case 3:
			addCell(writer, account.getAccountHolder());
			break;
		case 4:
			addCell(writer, formatDate(getClosingDate(newest), locale));
			break;
		case 5:
			addCell(writer, formatAmount(EclipseFreeHelper.getBalance(cmAccount), currency, localeForNumbers), true);
			break;
		case 6: 
			addCell(writer, formatAmount(account.getCreditLimit(), currency, localeForNumbers), true);
			break;
		case 7: 
			addCell(writer, formatAmount(cmAccount.getFreeLiquidity(), currency, localeForNumbers), true);
			break;
		case 8:
			addCell(writer, formatAmount(EclipseFreeHelper.getBalance(cmAccount.getVbToday(), balancesWithAdvices), currency, localeForNumbers), true);
			break;
		case 9:
			addCell(writer, formatAmount(EclipseFreeHelper.getBalance(cmAccount.getVbTomorrow(), balancesWithAdvices), currency, localeForNumbers), true);
			break;
		case 10:
			addCell(writer, formatAmount(EclipseFreeHelper.getBalance(cmAccount.getVbAfterTomorrow(), balancesWithAdvices), currency, localeForNumbers), true);
			break;
		case 11:
			addCell(writer, formatAmount(getOpeningBalance(newest), currency, localeForNumbers), true);
			break;
		case 12:
			addCell(writer, formatAmount(getSumDebit(newest), currency, localeForNumbers), true);
			break;
		case 13:
			addCell(writer, formatAmount(getSumCredit(newest), currency, localeForNumbers), true);
			break;
		case 14:
			// Accounts without a folder get an empty group cell.
			addCell(writer, account.getFolder() != null ? account.getFolder().getName() : "");
			break;
		case 15:
			addCell(writer, account.getBank().getTenant().getName());
			break;
		case 16:
			// Both euro columns format with the EUR currency rather than the account's, because
			// the amount is already converted.
			addCell(writer, formatAmount(convertAmountToEUR(EclipseFreeHelper.getBalance(cmAccount), exchangeRate, currency), Currency.getInstance("EUR"), localeForNumbers), true);
			break;
		case 17: 
			addCell(writer, formatAmount(convertAmountToEUR(EclipseFreeHelper.getBalance(cmAccount.getVbToday(), balancesWithAdvices), exchangeRate, currency), Currency.getInstance("EUR"), localeForNumbers), true);
			break;
		}
	}
	
	@Override
	protected boolean writeItem(Writer writer, CMAccount cmAccount) throws IOException {
		// Same branch rule as writeHeader, so the header and the rows share one layout.
		if (columnIds != null && !columnIds.isEmpty()) {
			for (Integer columnId : columnIds) {
				writeContentCell(writer, cmAccount, columnId);
			}
			return true;
		}
		// Default row: name, standard name, currency code, statement number, closing date, opening
		// balance, credits, debits, closing balance.
		addCell(writer, cmAccount.getAccount().getName()); 
		addCell(writer, Account.getCmDisplayName(cmAccount.getAccount()));
		addCell(writer, cmAccount.getAccount().getCurrency());
		Currency currency = Currency.getInstance(cmAccount.getAccount().getCurrency());
		CmStatement newest = cmAccount.getNewestStatement();
		addCell(writer, getStatementNumber(newest));
		addCell(writer, formatDate(getClosingDate(newest), locale));
		addCell(writer, formatAmount(getOpeningBalance(newest), currency, localeForNumbers), true);
		addCell(writer, formatAmount(getSumCredit(newest), currency, localeForNumbers), true);
		addCell(writer, formatAmount(getSumDebit(newest), currency, localeForNumbers), true);
		addCell(writer, formatAmount(getClosingBalance(newest), currency, localeForNumbers), true);
		return true;
	}
	
	/**
	 * Returns euro amounts for ids 16 and 17. Euro accounts pass through unchanged, even when the
	 * amount is null. Otherwise the amount is divided by the stored rate, so the rate counts
	 * account-currency units per euro, with two decimals and HALF_DOWN. For example, 1000 at rate
	 * 1.085 gives 921.658… and so 921.66, and 100.05 at rate 10 gives exactly 10.005, which rounds
	 * down to 10.00. A missing amount, rate row or rate value yields null, and a rate of zero
	 * makes BigDecimal.divide throw ArithmeticException.
	 */
	private BigDecimal convertAmountToEUR(BigDecimal amount, PaymentExchangeRate exchangeRate, Currency originalCurrency) {
		if ("EUR".equals(originalCurrency.getCurrencyCode())) {
			return amount;
		}
		if (!(amount == null || exchangeRate == null || exchangeRate.getExchangeRate() == null)) {
			return amount.divide(exchangeRate.getExchangeRate(), 2, RoundingMode.HALF_DOWN);
		}
		return null;
	}
	
	/**
	 * Returns null when there is no statement or no display number, instead of calling toString on
	 * null.
	 */
	private String getStatementNumber(CmStatement stmt) {
		if (stmt != null && stmt.getStatementNumberToDisplay() != null) {
			return stmt.getStatementNumberToDisplay().toString();
		} else {
			return null;
		}
	}
	
	/**
	 * This and the getters below map a missing newest statement to null instead of failing, so
	 * accounts without any statement still produce a full row.
	 */
	private Date getClosingDate(CmStatement stmt) {
		if (stmt != null) {
			return stmt.getClosingDate();
		} else {
			return null;
		}
	}
	
	private BigDecimal getOpeningBalance(CmStatement stmt) {
		if (stmt != null) {
			return stmt.getOpeningBalance();
		} else {
			return null;
		}
	}
			
	private BigDecimal getSumCredit(CmStatement stmt) {
		if (stmt != null) {
			return stmt.getSumCredit();
		} else {
			return null;
		}
	}
	
	private BigDecimal getSumDebit(CmStatement stmt) {
		if (stmt != null) {
			return stmt.getSumDebit();
		} else {
			return null;
		}
	}
	
	
	private BigDecimal getClosingBalance(CmStatement stmt) {
		if (stmt != null) {
			return stmt.getClosingBalance();
		} else {
			return null;
		}
	}
}
