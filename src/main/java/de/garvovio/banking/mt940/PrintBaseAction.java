/*
 * Builds PDF tables for two reports, a booking list and an account balance overview, and adds each
 * to a caller-supplied BLDocument. Both reports read layout choices from a
 * DatabasePreferenceStore. Each one first collects its rows into grouping maps, then writes them
 * cell by cell through a single borderless addCell funnel, with every row laid out to fill six
 * columns. Amounts are totalled per currency in TreeMaps ordered by currency code. Any total that
 * involves a foreign currency is also converted to EUR through PaymentExchangeRate, and one
 * missing rate suppresses that converted total. The nested AccountData holds preformatted row
 * strings, and AmountCollector accumulates per-currency sums.
 */
package de.garvovio.banking.mt940;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentExchangeRate;
import de.garvovio.banking.mt940.api.CMAccount;
import de.garvovio.banking.mt940.api.EclipseFreeHelper;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Has only static members, and every map and table is created inside a call, so no state survives
 * from one report to the next.
 */
public class PrintBaseAction {

	/**
	 * Selects the six-column layout of the account overview; printHeaderCells, printAccountData
	 * and the account printSumLine must all branch on it in the same way, or header and value
	 * columns drift apart.
	 */
	private static enum PrintMode {
		VALUE_BALANCES, CREDIT_LIMIT, CREDIT_DEBIT_SUMS, STANDARD_NAME
	}

	// Defaults
	public static final Color GREY = new Color(200, 200, 200);
	public static final BLFont F = BLFont.FONT_NORMAL;
	public static final BLFont BF = BLFont.FONT_BOLD;
	public static final String SPACES = "   ";
	public static final String NBSP = "\u00a0";
	public static final String NEWLINE = "\n";
	public static final String SLASH = "/";
	public static final char UNDERSCORE = '_';

	/**
	 * Reference currency: sums in any other currency are converted to it, and EUR itself is run
	 * through the same conversion with a rate of one.
	 */
	private static final Currency EUR = Currency.getInstance("EUR");

	// Properties
	private static final String BY_ACCOUNTS = "BY_ACCOUNTS";
	/**
	 * Grouping preference values are compared with equals called on the constant, so a null or
	 * unknown stored value simply selects the flat, ungrouped layout.
	 */
	private static final String BY_BANKS = "BY_BANKS";
	private static final String BY_CURRENCIES = "BY_CURRENCIES";

	// // Sonstige Elemente

	public static void addCell(BLTable<?> t, String text, BLFont f) throws PDFException {
		// The short overloads pass colspan 0 and null for whatever they omit; all of them end in
		// the private overload below.
		addCell(t, text, f, 0, null, null);
	}

	public static void addCell(BLTable<?> t, String text, BLFont f, Color color) throws PDFException {
		addCell(t, text, f, 0, color, null);
	}

	public static void addCell(BLTable<?> t, String text, BLFont f, int colspan) throws PDFException {
		addCell(t, text, f, colspan, null, null);
	}

	public static void addCell(BLTable<?> t, String text, BLFont f, int colspan, Color color) throws PDFException {
		addCell(t, text, f, colspan, color, null);
	}

	public static void addCell(BLTable<?> t, String text, BLFont f, int colspan, Alignment horizontalAlignment)
			throws PDFException {
		addCell(t, text, f, colspan, null, horizontalAlignment);
	}

	/**
	 * Single funnel for every cell this class writes, so every cell gets BLBorder.NO_BORDER; the
	 * fifth argument is always passed as null.
	 */
	private static void addCell(BLTable<?> t, String text, BLFont f, int colspan, Color color,
			Alignment horizontalAlignment) throws PDFException {
		t.addCell(text, f, colspan, horizontalAlignment, null, color, BLBorder.NO_BORDER);
	}

	/**
	 * Bold, right-aligned single cell used for every total in the account overview.
	 */
	public static void addSumCell(BLTable<?> t, BigDecimal amount, Currency currency, Locale locale) throws PDFException {
		addCell(t, PaymentUtils.formatAmount(amount, currency, locale), BF, 1, Alignment.ALIGN_RIGHT);
	}

	/**
	 * Prints the booking list, either as one table per account (BY_ACCOUNTS) or as one flat table
	 * with an account column. Both paths sum amounts per booking currency into currencyAmountMap.
	 * They print a converted EUR total only when a foreign currency is involved and every needed
	 * rate is known.
	 */
	public static void addBookingTable(BLDocument document, List<CmBooking> bookingsToPrint, Locale locale,
			DatabasePreferenceStore store) throws PDFException {
		document.addHeadline(Messages.getString(locale, "BookingOverviewPrintAction.title"), BF, null, 6);

		int countColumns = 6;
		// TreeMap keyed by currency code, so the sum lines come out in alphabetical order, e.g.
		// CHF, EUR, USD.
		Map<Currency, BigDecimal> currencyAmountMap = createCurrencyAmountMap();

		// Also decides the column set: the grouped layout drops the account column and adds a
		// balance column, which keeps six columns either way.
		boolean groupByAccounts = BY_ACCOUNTS.equals(store
				.getString(CmPreferenceConstants.PRINT_BOOKING_OVERVIEW_GROUPING));

		if (groupByAccounts) {
			Map<Account, List<CmBooking>> accountBookingsMap = createAccountBookingsMap();

			// This first pass only groups and totals; nothing is printed until every booking has
			// been assigned, so each account's bookings land in one table even if the input
			// interleaves accounts.
			for (CmBooking booking : bookingsToPrint) {
				Account account = booking.getAccount();
				if (accountBookingsMap.containsKey(account)) {
					accountBookingsMap.get(account).add(booking);
				} else {
					List<CmBooking> bookings = new ArrayList<CmBooking>();
					bookings.add(booking);
					accountBookingsMap.put(account, bookings);
				}
				// Totals use the booking's own currency, independent of the account currency used
				// for the per-account sum line below.
				addToCurrencyAmountMap(currencyAmountMap, booking);
			}

			// Declared outside the loop, so after the loop it still refers to the last account's
			// table, and the all-account total rows below are added to it.
			BLTable<?> table = null;
			// Drives two choices: the conversion hint appears under an account only when there is
			// exactly one account, and the all-account block appears only when there are several.
			int countAccounts = accountBookingsMap.size();
			for (Account account : accountBookingsMap.keySet()) {
				// Accounts come out in name order from the TreeMap comparator; each one gets a
				// headline and a fresh table.
				printAccountInfo(document, account, locale, countColumns);

				table = PDFCreator.getInstance().createTable(countColumns);
				table.setBorder(BLBorder.NO_BORDER);
				table.setWidth(100);
				// Widths follow the grouped header order: booking date, value date, counterparty,
				// purpose, amount, balance.
				table.setWidths(new int[] { 10, 10, 20, 23, 17, 17 });

				printHeaderCellsForBookingTable(table, groupByAccounts, locale);

				// Plain sum of the account's booking amounts, printed in the account's currency;
				// no rounding is applied here.
				BigDecimal sumAccount = BigDecimal.ZERO;
				for (CmBooking booking : accountBookingsMap.get(account)) {
					printBookingData(table, booking, groupByAccounts, locale);
					sumAccount = sumAccount.add(booking.getAmount());
				}
				document.addTable(table);

				// The sum line label is the sum message followed by this currency code in
				// parentheses, e.g. "(USD)".
				Currency currency = Currency.getInstance(account.getCurrency());
				String currencyCode = currency.getCurrencyCode();
				String labelText = BankingApiMessages.getString(locale, "GeneralMessages.sum") + " (" + currencyCode
						+ ")";
				printSumLine(table, groupByAccounts, locale, labelText, sumAccount, currency);

				// Non-EUR accounts get a second line with the sum converted to EUR, but only when
				// a rate is stored; with a null rate the line is left out.
				if (!currency.equals(EUR)) {
					PaymentExchangeRate rate = PaymentExchangeRate.findExchangeRate(currency.getCurrencyCode());
					if (rate.getExchangeRate() != null) {
						printSumLine(table, groupByAccounts, locale,
								Messages.getString(locale, "PrintOverviewAction.sumEur"), rate.convertToEURO(sumAccount), EUR);
						// With several accounts the hint is left to the all-account block below.
						if (countAccounts == 1) {
							addCell(
									table,
									Messages.getString(locale, "PrintOverviewAction.convert.hint",
											PaymentExchangeRate.getLatestExchangeRateDate()), F, countColumns);
						}
					}
				}

				// leere Zeile nach Konto
				addCell(table, NBSP, F, countColumns);
			}

			// Gesamtsummenzeile über alle Konten
			if (countAccounts > 1) {
				// Only reached with more than one account; a single account's own sum lines
				// already give the full total.
				addCell(table, Messages.getString(locale, "PrintOverviewAction.sumOverAllAccounts"), BF,
						countColumns);

				// totalSum also acts as a flag: once any currency lacks a rate it becomes null and
				// stays null, because every later addition checks it first.
				BigDecimal totalSum = BigDecimal.ZERO;
				boolean printTotalSumBlock = false;
				int countCurrencies = currencyAmountMap.size();
				for (Currency currency : currencyAmountMap.keySet()) {
					BigDecimal amount = currencyAmountMap.get(currency);
					String currencyCode = currency.getCurrencyCode();
					String labelText = BankingApiMessages.getString(locale, "GeneralMessages.sum") + " ("
							+ currencyCode + ")";
					printSumLine(table, groupByAccounts, locale, labelText, amount, currency);

					// A lone EUR total needs no conversion block; a second currency, or any
					// foreign currency, triggers it. Example: EUR 100 and USD 50 with a USD rate
					// print Sum (EUR), Sum (USD), then a total of 100 plus the converted 50.
					if (countCurrencies > 1 || !EUR.equals(currency)) {
						printTotalSumBlock = true;
						PaymentExchangeRate rate = null;
						// EUR is folded in through a synthetic rate of one, so the same
						// convertToEURO path serves every currency.
						if (currency.equals(EUR)) {
							rate = new PaymentExchangeRate();
							rate.setExchangeRate(BigDecimal.ONE);
						} else {
							rate = PaymentExchangeRate.findExchangeRate(currencyCode);
						}
						if (rate.getExchangeRate() == null) {
							totalSum = null;
						}
						if (totalSum != null && rate.getExchangeRate() != null) {
							totalSum = totalSum.add(rate.convertToEURO(amount));
						}
					}
				}
				// Skipped entirely when a rate was missing, so a partial converted total is never
				// shown.
				if (printTotalSumBlock && totalSum != null) {
					// With more than one currency the line is labelled as a converted sum; with a
					// single foreign currency it is labelled as a plain EUR sum.
					String labelText = countCurrencies > 1 ? Messages.getString(locale,
							"PrintOverviewAction.convert.sum") : Messages.getString(locale,
							"PrintOverviewAction.sumEur");
					printSumLine(table, groupByAccounts, locale, labelText, totalSum, EUR);
					addCell(
							table,
							Messages.getString(locale, "PrintOverviewAction.convert.hint",
									PaymentExchangeRate.getLatestExchangeRateDate()), F, countColumns);
				}
			}
		} else {
			// Flat layout: one table for all bookings in input order, with the account name as the
			// first column.
			BLTable<?> t = PDFCreator.getInstance().createTable(countColumns);
			t.setBorder(BLBorder.NO_BORDER);
			t.setWidth(100);
			// Widths follow the flat header order: account, booking date, value date,
			// counterparty, purpose, amount.
			t.setWidths(new int[] { 20, 10, 10, 20, 23, 17 });

			printHeaderCellsForBookingTable(t, groupByAccounts, locale);

			// Printing and totalling happen in one pass, since no grouping is needed.
			for (CmBooking booking : bookingsToPrint) {
				printBookingData(t, booking, groupByAccounts, locale);
				addToCurrencyAmountMap(currencyAmountMap, booking);
			}

			BigDecimal totalSum = BigDecimal.ZERO;
			boolean printTotalSumBlock = false;
			for (Currency currency : currencyAmountMap.keySet()) {
				BigDecimal amount = currencyAmountMap.get(currency);
				String labelText;
				// Only the single-EUR case gets a plain label and no conversion; every other
				// currency gets its code in the label and feeds the EUR total.
				if (currencyAmountMap.size() == 1 && EUR.equals(currency)) {
					labelText = BankingApiMessages.getString(locale, "GeneralMessages.sum");
				} else {
					String currencyCode = currency.getCurrencyCode();
					labelText = BankingApiMessages.getString(locale, "GeneralMessages.sum") + " (" + currencyCode + ")";
					printTotalSumBlock = true;
					PaymentExchangeRate rate = null;
					if (currency.equals(EUR)) {
						rate = new PaymentExchangeRate();
						rate.setExchangeRate(BigDecimal.ONE);
					} else {
						rate = PaymentExchangeRate.findExchangeRate(currencyCode);
					}
					// A missing rate nulls totalSum for the rest of the loop, which suppresses the
					// converted line while the per-currency lines still print.
					if (rate.getExchangeRate() == null) {
						totalSum = null;
					}
					if (totalSum != null && rate.getExchangeRate() != null) {
						totalSum = totalSum.add(rate.convertToEURO(amount));
					}
				}
				// A per-currency sum line is printed for every currency, whether or not it added
				// to the converted total.
				printSumLine(t, groupByAccounts, locale, labelText, amount, currency);
			}
			// The label here is always the plain EUR sum, unlike the grouped path, which switches
			// to the converted-sum label when there are several currencies.
			if (printTotalSumBlock && totalSum != null) {
				printSumLine(t, groupByAccounts, locale, Messages.getString(locale, "PrintOverviewAction.sumEur"),
						totalSum, EUR);
				addCell(t,
						Messages.getString(locale, "PrintOverviewAction.convert.hint",
								PaymentExchangeRate.getLatestExchangeRateDate()), F, countColumns);
			}
			document.addTable(t);
		}
	}

	/**
	 * Headline above each account's table: the ACCOUNT label, a colon, the account name, then the
	 * bank display name in parentheses.
	 */
	private static void printAccountInfo(BLDocument document, Account account, Locale locale, int countColumns)
			throws PDFException {
		StringBuilder sb = new StringBuilder(GeneralMessages.getInstance(locale).ACCOUNT);
		sb.append(": ").append(account.getName());
		sb.append(" (").append(account.getBank().getDisplayName()).append(")");
		document.addHeadline(sb.toString(), BLFont.FONT_BOLD, null, countColumns);
	}

	/**
	 * Sum row for the booking table: grouped rows are a label spanning 4 columns, the amount and
	 * an empty balance cell; flat rows are a label spanning 5 columns and the amount. Either way
	 * the amount sits under the amount column.
	 */
	private static void printSumLine(BLTable<?> t, boolean groupByAccounts, Locale locale, String labelText,
			BigDecimal sum, Currency currency) throws PDFException {
		if (groupByAccounts) {
			addCell(t, labelText, BF, 4);
			addCell(t, PaymentUtils.formatAmount(sum, currency, locale), BF, 1, Alignment.ALIGN_RIGHT);
			addCell(t, NBSP, BF, 1);
		} else {
			addCell(t, labelText, BF, 5);
			addCell(t, PaymentUtils.formatAmount(sum, currency, locale), BF, 1, Alignment.ALIGN_RIGHT);
		}
	}

	/**
	 * Adds the booking amount to its currency's running total; the first booking of a currency
	 * stores its amount as the starting value.
	 */
	private static void addToCurrencyAmountMap(Map<Currency, BigDecimal> currencyAmountMap, CmBooking booking) {
		Currency currency = booking.getCurrency();
		BigDecimal amount = booking.getAmount();
		if (currencyAmountMap.containsKey(currency)) {
			BigDecimal oldAmount = currencyAmountMap.get(currency);
			currencyAmountMap.put(currency, oldAmount.add(amount));
		} else {
			currencyAmountMap.put(currency, amount);
		}
	}

	/**
	 * Header row for the booking table; it must stay in step with printBookingData and
	 * printSumLine so the six columns align.
	 */
	private static void printHeaderCellsForBookingTable(BLTable<?> t, boolean groupByAccounts, Locale locale)
			throws PDFException {
		if (!groupByAccounts) {
			addCell(t, GeneralMessages.getInstance(locale).ACCOUNT, BF);
		}
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.booking"), BF);
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.value"), BF);
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.counterParty"), BF);
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), BF);
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.amount"), BF, 1, Alignment.ALIGN_RIGHT);
		if (groupByAccounts) {

			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.currentBalance"), BF, 1, Alignment.ALIGN_RIGHT);
		}
	}

	/**
	 * Writes one booking row in the same column order as the header; a missing date becomes an
	 * empty cell so later columns do not shift left.
	 */
	private static void printBookingData(BLTable<?> t, CmBooking booking, boolean groupByAccounts, Locale locale)
			throws PDFException {
		if (!groupByAccounts) {
			addCell(t, booking.getAccount().getName(), F);
		}
		if (booking.getBookingDate() != null) {
			addCell(t, DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(booking.getBookingDate()), F);
		} else {
			addCell(t, "", F);
		}
		if (booking.getValueDate() != null) {
			addCell(t, DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(booking.getValueDate()), F);
		} else {
			addCell(t, "", F);
		}
		addCell(t, booking.getCounterOrLocalParty(), F);
		addCell(t, booking.getPurposeOverview(), F);
		addCell(t, PaymentUtils.formatAmount(booking.getAmount(), booking.getCurrency(), locale), F, 1, Alignment.ALIGN_RIGHT);
		if (groupByAccounts) {
			// The booking's balance value is shown only in the grouped layout, where the header
			// adds the matching column.
			addCell(t, PaymentUtils.formatAmount(booking.getBalance(), booking.getCurrency(), locale), F, 1 ,Alignment.ALIGN_RIGHT);
		}
	}

	/**
	 * Orders accounts by name, with null or nameless accounts last. Any two keys that compare
	 * equal, such as two accounts sharing a name or two nameless ones, are merged by the TreeMap
	 * into one key with one booking list.
	 */
	private static Map<Account, List<CmBooking>> createAccountBookingsMap() {
		return new TreeMap<Account, List<CmBooking>>(new Comparator<Account>() {
			@Override
			public int compare(Account o1, Account o2) {
				if (o1 == null || o1.getName() == null) {
					if (o2 == null || o2.getName() == null) {
						return 0;
					} else {
						return 1;
					}
				}
				if (o2 == null || o2.getName() == null) {
					return -1;
				}
				return o1.getName().compareTo(o2.getName());
			}
		});
	}

	/**
	 * Same null-last ordering, keyed on currency code; currencies with equal codes share one
	 * total.
	 */
	private static Map<Currency, BigDecimal> createCurrencyAmountMap() {
		return new TreeMap<Currency, BigDecimal>(new Comparator<Currency>() {
			@Override
			public int compare(Currency o1, Currency o2) {
				if (o1 == null || o1.getCurrencyCode() == null) {
					if (o2 == null || o2.getCurrencyCode() == null) {
						return 0;
					} else {
						return 1;
					}
				}
				if (o2 == null || o2.getCurrencyCode() == null) {
					return -1;
				}
				return o1.getCurrencyCode().compareTo(o2.getCurrencyCode());
			}
		});
	}

	// // Konten
	public static void addAccountTable(BLDocument document, List<CMAccount> accountsToPrint, String accountGroupName,
			Locale locale, DatabasePreferenceStore store) throws PDFException {

		// Prints the account overview: an optional title, a six-column header chosen by print
		// mode, one row per account, and sum blocks. Rows are first collected into exactly one of
		// three holders, depending on the grouping preference, then printed in a second phase.
		boolean balancesWithAdvices = store.getBoolean(CmPreferenceConstants.BALANCES_WITH_ADVICE_INFO);
		String grouping = store.getString(CmPreferenceConstants.PRINT_ACCOUNT_OVERVIEW_GROUPING);
		boolean printTitle = store.getBoolean(CmPreferenceConstants.PRINT_OVERVIEW_TITLE);

		// Accounts und Summen ggf. nicht sofort drucken, sondern Sortierung
		// nach Banken und Währungen unterstützen
		Map<BankSettings, List<AccountData>> bankAccountsMap = null;
		Map<BankSettings, Map<Currency, AmountCollector>> bankCollectorsMap = null;
		Map<Currency, List<AccountData>> currencyAccountsMap = null;
		Map<Currency, Map<Currency, AmountCollector>> currencyCollectorsMap = null;
		List<AccountData> accounts = null;

		// Grand-total collectors per currency, filled for every account with a dated statement,
		// whatever the grouping.
		Map<Currency, AmountCollector> collectors = createAmountCollectorMap();
		// After this, exactly one of accounts, bankAccountsMap and currencyAccountsMap is
		// non-null; addAccountData and the print phase both use those null checks to tell which
		// grouping is active.
		if (BY_BANKS.equals(grouping)) {
			bankAccountsMap = createBankAccountsMap();
			bankCollectorsMap = new HashMap<BankSettings, Map<Currency, AmountCollector>>();
		} else if (BY_CURRENCIES.equals(grouping)) {
			currencyAccountsMap = createCurrencyAccountsMap();
			currencyCollectorsMap = new HashMap<Currency, Map<Currency, AmountCollector>>();
		} else {
			accounts = new ArrayList<AccountData>();
		}

		// The title uses today's date in MEDIUM style, and includes the group name when one is
		// given.
		if (printTitle) {
			String date = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(new Date());
			String titleString;
			if (accountGroupName != null) {
				titleString = Messages
						.getString(locale, "PrintOverviewAction.titleWithGroupName", date, accountGroupName);
			} else {
				titleString = Messages.getString(locale, "PrintOverviewAction.title", date);
			}
			document.addHeadline(titleString, BLFont.FONT_LARGE_BOLD, null, 6);
		}

		// One table holds every row, including the bank or currency section labels and all sum
		// blocks.
		BLTable<?> table = PDFCreator.getInstance().createTable(6);
		table.setBorder(BLBorder.NO_BORDER);
		table.setWidth(100);

		// Header
		PrintMode printMode = getPrintMode(store);
		if (PrintMode.STANDARD_NAME.equals(printMode)) {
			table.setWidths(new int[] { 22, 20, 10, 16, 16, 16 });
		} else {
			table.setWidths(new int[] { 22, 10, 17, 17, 17, 17 });
		}
		printHeaderCells(printMode, table, locale);

		// Accounts are visited in the caller's order; the grouping maps re-sort them by bank
		// display name or currency code.
		for (CMAccount account : accountsToPrint) {
			BankSettings bank = account.getAccount().getBank();
			CmStatement newestStatement = account.getNewestStatement();
			// Only accounts whose newest statement has a closing date contribute amounts; the
			// others get a name-only row with blank value cells.
			if (newestStatement != null && newestStatement.getClosingDate() != null) {
				Currency currency = newestStatement.getCurrency();
				// Value balances include or leave out advice entries, depending on the
				// BALANCES_WITH_ADVICE_INFO preference.
				BigDecimal balance = EclipseFreeHelper.getClosingBalance(newestStatement);
				BigDecimal today = EclipseFreeHelper.getBalance(account.getVbToday(), balancesWithAdvices);
				BigDecimal tomorrow = EclipseFreeHelper.getBalance(account.getVbTomorrow(), balancesWithAdvices);
				BigDecimal afterTomorrow = EclipseFreeHelper.getBalance(account.getVbAfterTomorrow(),
						balancesWithAdvices);
				BigDecimal openingBalance = newestStatement.getOpeningBalance();
				BigDecimal sumDebit = newestStatement.getSumDebit();
				BigDecimal sumCredit = newestStatement.getSumCredit();
				BigDecimal creditLimit = account.getAccount().getCreditLimit();
				BigDecimal freeLiquidity = account.getFreeLiquidity();

				// Totals are accumulated from the raw BigDecimals before the row is stored; the
				// row itself keeps only formatted strings.
				addAmounts(currency, balance, today, tomorrow, afterTomorrow, openingBalance, sumDebit, sumCredit,
						creditLimit, freeLiquidity, collectors, bank, bankCollectorsMap, currencyCollectorsMap);

				addAccountData(new AccountData(account.getDisplayName(), newestStatement.getClosingDate(), currency,
						balance, today, tomorrow, afterTomorrow, openingBalance, sumDebit, sumCredit, creditLimit,
						freeLiquidity, Account.getCmDisplayName(account.getAccount()), locale), accounts, bank,
						bankAccountsMap, currency, currencyAccountsMap);
			} else {
				// Currency grouping needs a currency key for this row; it is resolved from the
				// account's stored code, and any exception while resolving it leaves the key null.
				Currency accountCurrency = null;
				if (currencyAccountsMap != null && account.getAccount().getCurrency() != null) {
					try {
						accountCurrency = Currency.getInstance(account.getAccount().getCurrency());
					} catch (Exception e) {
						// nix
					}
				}
				// Name-only row with no statement date and no amounts, so printAccountData fills
				// the value columns with one spanning blank cell.
				addAccountData(new AccountData(account.getDisplayName(), Account.getCmDisplayName(account.getAccount())), accounts,
						bank, bankAccountsMap, accountCurrency, currencyAccountsMap);
			}
		}

		// drucken...
		if (accounts != null) {
			// The flat layout keeps the caller's order.
			for (AccountData accountData : accounts) {
				printAccountData(printMode, table, accountData);
			}
			// total summation block
			if (!collectors.isEmpty() && accountsToPrint.size() > 1) {
				// The grand total appears only when more than one account was passed; this count
				// includes accounts without statements.
				printSumBlock(printMode, table, locale, collectors, true, grouping, true);
			}
		} else if (bankAccountsMap != null) {
			// bank summation
			boolean printTotalSumBlock = !collectors.isEmpty() && bankCollectorsMap.size() > 1;
			// print table
			boolean isFirstBank = true;
			// Banks come out in display-name order, and each section starts with a bank label row
			// of 1 + 5 cells.
			for (BankSettings bank : bankAccountsMap.keySet()) {
				// A blank separator row goes between sections, but not before the first one.
				if (isFirstBank) {
					isFirstBank = false;
				} else {
					addCell(table, NBSP, F, 6);
				}

				addCell(table, bank.getDisplayName(), BF, 1);
				addCell(table, NBSP, F, 5);

				List<AccountData> bankAccounts = bankAccountsMap.get(bank);

				for (AccountData accountData : bankAccounts) {
					printAccountData(printMode, table, accountData);
				}

				// bank summation block
				Map<Currency, AmountCollector> bankCollectors = bankCollectorsMap.get(bank);
				// Banks whose accounts had no dated statement have no collector map, and therefore
				// no sum block.
				if (bankCollectors != null && !bankCollectors.isEmpty() && bankAccounts.size() >= 1) {
					// Per-bank blocks carry the conversion hint only when no grand-total block
					// follows; otherwise the hint is left to the grand-total block.
					printSumBlock(printMode, table, locale, bankCollectors, false, grouping, !printTotalSumBlock);
				}
			}

			// total summation block
			if (printTotalSumBlock) {
				// The grand total over all banks appears only when more than one bank contributed
				// amounts.
				printSumBlock(printMode, table, locale, collectors, true, grouping, printTotalSumBlock);
			}
		} else if (currencyAccountsMap != null) {
			// currency summation
			boolean printTotalSumBlock = !collectors.isEmpty() && currencyCollectorsMap.size() > 1;
			// print table
			boolean isFirstCurrency = true;
			// Currency sections come out in code order, each with a label row built from a message
			// containing the currency code.
			for (Currency currency : currencyAccountsMap.keySet()) {
				if (isFirstCurrency) {
					isFirstCurrency = false;
				} else {
					addCell(table, NBSP, F, 6);
				}

				String text = Messages.getString(locale, "PrintOverviewAction.currencyAccounts", currency.getCurrencyCode());
				addCell(table, text, BF, 1);
				addCell(table, NBSP, F, 5);

				List<AccountData> currencyAccounts = currencyAccountsMap.get(currency);

				for (AccountData accountData : currencyAccounts) {
					printAccountData(printMode, table, accountData);
				}

				// currency summation block
				Map<Currency, AmountCollector> currencyCollectors = currencyCollectorsMap.get(currency);
				if (currencyCollectors != null && !currencyCollectors.isEmpty() && currencyAccounts.size() >= 1) {
					// Each per-currency collector map has a single entry, so this block shows one
					// sum line plus, for a foreign currency with a rate, its EUR equivalent.
					printSumBlock(printMode, table, locale, currencyCollectors, false, grouping, !printTotalSumBlock);
				}
			}

			// total summation block
			if (printTotalSumBlock) {
				// Grand total over the currencies; printSumBlock hides the per-currency lines here
				// and prints only the converted line.
				printSumBlock(printMode, table, locale, collectors, true, grouping, true);
			}
		}
		document.addTable(table);
	}

	/**
	 * Orders banks by display name, with null or unnamed banks last; banks with the same display
	 * name collapse into one section.
	 */
	private static Map<BankSettings, List<AccountData>> createBankAccountsMap() {
		return new TreeMap<BankSettings, List<AccountData>>(new Comparator<BankSettings>() {
			@Override
			public int compare(BankSettings o1, BankSettings o2) {
				if (o1 == null || o1.getDisplayName() == null) {
					if (o2 == null || o2.getDisplayName() == null) {
						return 0;
					} else {
						return 1;
					}
				}
				if (o2 == null || o2.getDisplayName() == null) {
					return -1;
				}
				return o1.getDisplayName().compareTo(o2.getDisplayName());
			}
		});
	}

	/**
	 * Section order for currency grouping: by code, with entries that have no code last.
	 */
	private static Map<Currency, List<AccountData>> createCurrencyAccountsMap() {
		return new TreeMap<Currency, List<AccountData>>(new Comparator<Currency>() {
			@Override
			public int compare(Currency o1, Currency o2) {
				if (o1 == null || o1.getCurrencyCode() == null) {
					if (o2 == null || o2.getCurrencyCode() == null) {
						return 0;
					} else {
						return 1;
					}
				}
				if (o2 == null || o2.getCurrencyCode() == null) {
					return -1;
				}
				return o1.getCurrencyCode().compareTo(o2.getCurrencyCode());
			}
		});
	}

	/**
	 * Used as the key order of every collector map, so the sum lines within a block follow
	 * currency code order.
	 */
	private static Map<Currency, AmountCollector> createAmountCollectorMap() {
		return new TreeMap<Currency, AmountCollector>(new Comparator<Currency>() {
			@Override
			public int compare(Currency o1, Currency o2) {
				if (o1 == null || o1.getCurrencyCode() == null) {
					if (o2 == null || o2.getCurrencyCode() == null) {
						return 0;
					} else {
						return 1;
					}
				}
				if (o2 == null || o2.getCurrencyCode() == null) {
					return -1;
				}
				return o1.getCurrencyCode().compareTo(o2.getCurrencyCode());
			}
		});
	}

	/**
	 * Adds the row to whichever holder is active; in currency grouping, a row with a null currency
	 * is not stored in any list.
	 */
	private static void addAccountData(AccountData accountData, List<AccountData> accounts, BankSettings bank,
			Map<BankSettings, List<AccountData>> bankAccountsMap, Currency currency,
			Map<Currency, List<AccountData>> currencyAccountsMap) {
		if (accounts != null) {
			accounts.add(accountData);
		} else if (bankAccountsMap != null) {
			List<AccountData> bankAccounts = bankAccountsMap.get(bank);
			if (bankAccounts == null) {
				bankAccounts = new ArrayList<AccountData>();
				bankAccountsMap.put(bank, bankAccounts);
			}
			bankAccounts.add(accountData);
		} else if (currency != null && currencyAccountsMap != null) {
			List<AccountData> currencyAccounts = currencyAccountsMap.get(currency);
			if (currencyAccounts == null) {
				currencyAccounts = new ArrayList<AccountData>();
				currencyAccountsMap.put(currency, currencyAccounts);
			}
			currencyAccounts.add(accountData);
		}
	}

	/**
	 * Adds one account's amounts to the grand total for its currency and, when grouping is active,
	 * to the subtotal for its bank or currency. Subtotals receive only the four balance figures,
	 * so their opening balance, debits, credits, credit limit and free liquidity stay null.
	 */
	private static void addAmounts(Currency currency, BigDecimal balance, BigDecimal today, BigDecimal tomorrow,
			BigDecimal afterTomorrow, BigDecimal openingBalance, BigDecimal sumDebit, BigDecimal sumCredit,
			BigDecimal creditLimit, BigDecimal freeLiquidity, Map<Currency, AmountCollector> collectors,
			BankSettings bank, Map<BankSettings, Map<Currency, AmountCollector>> bankCollectorsMap,
			Map<Currency, Map<Currency, AmountCollector>> currencyCollectorsMap) {

		// total
		AmountCollector totalAmountCollector = collectors.get(currency);
		if (totalAmountCollector == null) {
			totalAmountCollector = new AmountCollector();
			collectors.put(currency, totalAmountCollector);
		}
		// addBalance has no null guard, unlike the value-balance adders, so balance must be
		// non-null here.
		totalAmountCollector.addBalance(balance);
		totalAmountCollector.addValueBalanceToday(today);
		totalAmountCollector.addValueBalanceTomorrow(tomorrow);
		totalAmountCollector.addValueBalanceAfterTomorrow(afterTomorrow);

		totalAmountCollector.addOpeningBalance(openingBalance);
		totalAmountCollector.addSumDebit(sumDebit);
		totalAmountCollector.addSumCredit(sumCredit);
		totalAmountCollector.addCreditLimit(creditLimit);
		totalAmountCollector.addFreeLiquidity(freeLiquidity);

		// subtotal
		AmountCollector amountCollector = null;
		// The first account of a bank creates that bank's per-currency map together with the
		// collector for this currency; later accounts reuse the map or add a new currency to it.
		if (bankCollectorsMap != null) {
			Map<Currency, AmountCollector> bankCollectors = bankCollectorsMap.get(bank);
			if (bankCollectors == null) {
				bankCollectors = createAmountCollectorMap();
				amountCollector = new AmountCollector();
				bankCollectors.put(currency, amountCollector);
				bankCollectorsMap.put(bank, bankCollectors);
			} else {
				amountCollector = bankCollectors.get(currency);
				if (amountCollector == null) {
					amountCollector = new AmountCollector();
					bankCollectors.put(currency, amountCollector);
				}
			}
		} else if (currencyCollectorsMap != null) {
			// Keyed twice by the same currency, so each inner map ends up holding exactly one
			// collector.
			Map<Currency, AmountCollector> currencyCollectors = currencyCollectorsMap.get(currency);
			if (currencyCollectors == null) {
				currencyCollectors = createAmountCollectorMap();
				amountCollector = new AmountCollector();
				currencyCollectors.put(currency, amountCollector);
				currencyCollectorsMap.put(currency, currencyCollectors);
			} else {
				amountCollector = currencyCollectors.get(currency);
				if (amountCollector == null) {
					amountCollector = new AmountCollector();
					currencyCollectors.put(currency, amountCollector);
				}
			}
		}
		// Stays null when no grouping is active, and then no subtotal is kept.
		if (amountCollector != null) {
			amountCollector.addBalance(balance);
			amountCollector.addValueBalanceToday(today);
			amountCollector.addValueBalanceTomorrow(tomorrow);
			amountCollector.addValueBalanceAfterTomorrow(afterTomorrow);
		}
	}

	// // Kontenübersicht
	private static final PrintMode getPrintMode(DatabasePreferenceStore store) {
		// Preferences are checked in a fixed priority: credit/debit sums beat credit limit, which
		// beats standard name. With none of them set, the value-balance layout is used.
		if (store.getBoolean(CmPreferenceConstants.DISPLAY_COLUMNS_WITH_CREDIT_DEBIT_SUMS)) {
			return PrintMode.CREDIT_DEBIT_SUMS;
		}

		if (store.getBoolean(CmPreferenceConstants.DISPLAY_COLUMNS_WITH_CREDIT_LIMIT)) {
			return PrintMode.CREDIT_LIMIT;
		}

		if (store.getBoolean(CmPreferenceConstants.DISPLAY_COLUMN_STANDARD_ACCOUNT_NAME)) {
			return PrintMode.STANDARD_NAME;
		}

		return PrintMode.VALUE_BALANCES;
	}

	// Überschriften der Tabellenspalten
	private static void printHeaderCells(PrintMode printMode, BLTable<?> t, Locale locale) throws PDFException {
		// The account name is the first column in every mode; the remaining five columns depend on
		// printMode.
		addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.account"), BF);
		if (PrintMode.STANDARD_NAME.equals(printMode)) {
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.standardName"), BF);
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.statementDate"), BF);
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"), BF, 1, Alignment.ALIGN_RIGHT);
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.today"), BF, 1, Alignment.ALIGN_RIGHT);
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.tomorrow"), BF, 1, Alignment.ALIGN_RIGHT);
		} else {
			addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.statementDate"), BF);
			if (PrintMode.CREDIT_DEBIT_SUMS.equals(printMode)) {
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.openingBalance"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.sumDebits"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.sumCredits"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"), BF, 1, Alignment.ALIGN_RIGHT);
			} else if (PrintMode.CREDIT_LIMIT.equals(printMode)) {
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.creditLimit"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.freeLiquidity"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.today"), BF, 1, Alignment.ALIGN_RIGHT);
			} else {
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.bookingBalance"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.today"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.tomorrow"), BF, 1, Alignment.ALIGN_RIGHT);
				addCell(t, BankingApiMessages.getString(locale, "GeneralMessages.valueBalance.dayAfterTomorrow"), BF, 1, Alignment.ALIGN_RIGHT);
			}
		}
		// Header wiederholen, wenn Umbruch notwendig / Tabelle über mehrere
		// Seiten geht
		t.setHeaderRows(1);
	}

	/**
	 * Writes one account row of six cells; when the statement date or balance is missing, one
	 * blank cell spans the remaining columns so the row still fills six.
	 */
	private static void printAccountData(PrintMode printMode, BLTable<?> table, AccountData accountData)
			throws PDFException {
		addCell(table, accountData.displayName, F);
		if (PrintMode.STANDARD_NAME.equals(printMode)) {
			addCell(table, accountData.standardAccountName, F);

			if (accountData.closingDate != null) {
				addCell(table, accountData.closingDate, F);

				if (accountData.balance != null) {
					addCell(table, accountData.balance, F, 1, Alignment.ALIGN_RIGHT);
					addCell(table, accountData.today, F, 1, Alignment.ALIGN_RIGHT);
					addCell(table, accountData.tomorrow, F, 1, Alignment.ALIGN_RIGHT);
				} else {
					// Date known but no formatted balance: the three value columns become one
					// spanning blank cell.
					addCell(table, NBSP, F, 3);
				}
			} else {
				// No statement date: after the standard-name column, the date and the three value
				// columns are covered by one blank cell spanning four.
				addCell(table, NBSP, F, 4);
			}
		} else {
			if (accountData.closingDate != null) {
				addCell(table, accountData.closingDate, F);

				if (accountData.balance != null) {
					if (PrintMode.CREDIT_DEBIT_SUMS.equals(printMode)) {
						addCell(table, accountData.openingBalance, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.sumDebit, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.sumCredit, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.balance, F, 1, Alignment.ALIGN_RIGHT);
					} else if (PrintMode.CREDIT_LIMIT.equals(printMode)) {
						addCell(table, accountData.balance, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.creditLimit, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.freeLiquidity, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.today, F, 1, Alignment.ALIGN_RIGHT);
					} else {
						addCell(table, accountData.balance, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.today, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.tomorrow, F, 1, Alignment.ALIGN_RIGHT);
						addCell(table, accountData.afterTomorrow, F, 1, Alignment.ALIGN_RIGHT);
					}
				} else {
					// Date known but no balance: the four value columns become one blank cell.
					addCell(table, NBSP, F, 4);
				}
			} else {
				// No date: the date column plus four value columns are covered by one blank cell
				// spanning five.
				addCell(table, NBSP, F, 5);
			}
		}
	}

	// Summenblock im Bereich von Kontenübersichten drucken
	private static void printSumBlock(PrintMode printMode, BLTable<?> t, Locale locale,
			Map<Currency, AmountCollector> collectors, boolean isFinalBlock, String grouping, boolean printConversionHint)
			throws PDFException {

		// The number of currencies in this block decides whether sum labels carry codes and
		// whether a converted EUR line is built.
		int countCurrencies = collectors.keySet().size();

		// Leerzeile vor dem Block drucken
		if (isFinalBlock) {
			// Grand-total blocks are set off by a blank row; per-bank and per-currency blocks
			// follow their rows directly.
			addCell(t, NBSP, F, 6);
		}

		// ggf. Summen in EUR vorbereiten
		AmountCollector totalConverted = null;
		// Several currencies always start a converted total, which survives only if every rate
		// exists.
		if (countCurrencies > 1) {
			totalConverted = new AmountCollector();
		}

		boolean groupByBanks = BY_BANKS.equals(grouping);
		// In bank mode the grand total gets its own label row; 1 + 5 cells keep six columns.
		if (groupByBanks && isFinalBlock) {
			// Überschrift/Label für den Block
			addCell(t, Messages.getString(locale, "PrintOverviewAction.sumsOverAllBanks"), BF);
			addCell(t, NBSP, F, 5);
		}

		// ggf. Summenzeilen drucken
		boolean printLine = true;
		boolean groupByCurrencies = BY_CURRENCIES.equals(grouping);
		if (groupByCurrencies && isFinalBlock) {
			// In currency mode the grand total hides the per-currency lines, since each currency
			// section already printed its sum; only the converted total remains.
			printLine = false;
		}
		boolean useGrouping = groupByBanks || groupByCurrencies;

		for (Currency curr : collectors.keySet()) {
			AmountCollector amountCollector = collectors.get(curr);

			// Euro-Summe sobald Fremdwährung auftaucht
			if (countCurrencies == 1) {
				// A single foreign currency gets a converted line only in the grouped layouts; in
				// the flat layout, and for a single EUR total, no converted line is built.
				if (!EUR.equals(curr)) {
					if (useGrouping) {
						// neue Summe in anderer Währung anfangen
						totalConverted = new AmountCollector();
					}
				}
			}

			if (printLine) {
				// Codes are added to the label only when several currencies share the block, e.g.
				// Sum (CHF) and Sum (EUR).
				String txt = countCurrencies > 1 ? " (" + curr.getCurrencyCode() + ")" : "";
				String text = BankingApiMessages.getString(locale, "GeneralMessages.sum") + txt;
				printSumLine(printMode, t, locale, amountCollector, text, curr, null);
			}

			PaymentExchangeRate rate = null;
			// EUR uses a synthetic rate of one, so it goes through the same convertToEURO path as
			// the other currencies.
			if (curr.equals(EUR)) {
				rate = new PaymentExchangeRate();
				rate.setExchangeRate(BigDecimal.ONE);
			} else {
				rate = PaymentExchangeRate.findExchangeRate(curr.getCurrencyCode());
			}
			// One missing rate discards the converted total for the whole block, including
			// currencies already added to it.
			if (rate.getExchangeRate() == null) {
				totalConverted = null;
			}

			// Every collector field is converted and added, so the converted line has values for
			// whichever print mode is active.
			if (totalConverted != null && rate.getExchangeRate() != null) {
				totalConverted.addBalance(rate.convertToEURO(amountCollector.getBalance()));
				totalConverted.addValueBalanceToday(rate.convertToEURO(amountCollector.getValueBalanceToday()));
				totalConverted.addValueBalanceTomorrow(rate.convertToEURO(amountCollector.getValueBalanceTomorrow()));
				totalConverted.addValueBalanceAfterTomorrow(rate.convertToEURO(amountCollector
						.getValueBalanceAfterTomorrow()));

				totalConverted.addOpeningBalance(rate.convertToEURO(amountCollector.getOpeningBalance()));
				totalConverted.addSumDebit(rate.convertToEURO(amountCollector.getSumDebit()));
				totalConverted.addSumCredit(rate.convertToEURO(amountCollector.getSumCredit()));
				totalConverted.addCreditLimit(rate.convertToEURO(amountCollector.getCreditLimit()));
				totalConverted.addFreeLiquidity(rate.convertToEURO(amountCollector.getFreeLiquidity()));
			}
		}

		// ggf. Sonder-Summenzeile drucken
		if (totalConverted != null) {
			String text;
			// Subtotal blocks that convert a single currency are labelled as a sum in EUR; grand
			// totals, the flat layout and multi-currency bank blocks are labelled as a converted
			// sum.
			if (!isFinalBlock && (groupByCurrencies || (groupByBanks && countCurrencies == 1))) {
				text = Messages.getString(locale, "PrintOverviewAction.sumEur");
			} else {
				text = Messages.getString(locale, "PrintOverviewAction.convert.sum");
			}
			// The hint carries the latest exchange-rate date and is attached only where the caller
			// asked for it.
			String conversionHint = printConversionHint ? Messages.getString(locale,
					"PrintOverviewAction.convert.hint", PaymentExchangeRate.getLatestExchangeRateDate()) : null;
			printSumLine(printMode, t, locale, totalConverted, text, EUR, conversionHint);
		}
	}

	private static void printSumLine(PrintMode printMode, BLTable<?> t, Locale locale,
			AmountCollector amountCollector, String text, Currency currency, String conversionHint)
			throws PDFException {
		// Überschrift/Label für die Zeile
		if (conversionHint != null) {
			// With a hint the label spans two columns instead of a label plus a blank cell; either
			// way the four value cells bring the row to six.
			addCell(t, text, BF, 2);
		} else {
			addCell(t, text, BF, 1);
			addCell(t, NBSP, F, 1);
		}

		// The value columns mirror printHeaderCells for the same printMode.
		if (PrintMode.CREDIT_DEBIT_SUMS.equals(printMode)) {
			addSumCell(t, amountCollector.getOpeningBalance(), currency, locale);
			addSumCell(t, amountCollector.getSumDebit(), currency, locale);
			addSumCell(t, amountCollector.getSumCredit(), currency, locale);
			addSumCell(t, amountCollector.getBalance(), currency, locale);
		} else if (PrintMode.CREDIT_LIMIT.equals(printMode)) {
			addSumCell(t, amountCollector.getBalance(), currency, locale);
			addSumCell(t, amountCollector.getCreditLimit(), currency, locale);
			addSumCell(t, amountCollector.getFreeLiquidity(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceToday(), currency, locale);
		} else if (PrintMode.STANDARD_NAME.equals(printMode)) {
			// A blank cell sits under the statement-date column, so the three sums land under
			// booking balance, today and tomorrow.
			addCell(t, NBSP, F, 1);
			addSumCell(t, amountCollector.getBalance(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceToday(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceTomorrow(), currency, locale);
		} else {
			addSumCell(t, amountCollector.getBalance(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceToday(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceTomorrow(), currency, locale);
			addSumCell(t, amountCollector.getValueBalanceAfterTomorrow(), currency, locale);
		}

		if (conversionHint != null) {
			// The hint goes in its own full-width row after the sums.
			addCell(t,
					new MessageFormat(conversionHint, locale).format(new Object[] { PaymentExchangeRate
							.getLatestExchangeRateDate() }), F, 6);
		}
	}

	// Datenhalter für Kontoinformationen
	private static final class AccountData {
		/**
		 * Every field is a preformatted string; null means the value is absent, and
		 * printAccountData bases its blank-cell fallback on closingDate and balance.
		 */
		String displayName;
		String closingDate;
		String balance;
		String today;
		String tomorrow;
		String afterTomorrow;
		String openingBalance;
		String sumDebit;
		String sumCredit;
		String creditLimit;
		String freeLiquidity;
		String standardAccountName;

		// Konto ohne Auszug
		AccountData(final String displayName, String standardAccountName) {
			// Used for accounts without a usable statement; every value field stays null.
			this.displayName = displayName;
			this.standardAccountName = standardAccountName;
		}

		// Kontenname und Datum des letzten Auszuges
		AccountData(final String displayName, final java.sql.Date closingDate, String standardAccountName, Locale locale) {
			// Date only: balance stays null, which printAccountData renders as one spanning blank
			// after the date.
			this.displayName = displayName;
			this.closingDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(closingDate);
			this.standardAccountName = standardAccountName;
		}

		// Kontenname, Datum des letzten Auszuges, Buchungssaldo und Vormerksaldi
		AccountData(final String displayName, final java.sql.Date closingDate, final Currency currency,
				final BigDecimal balance, final BigDecimal today, final BigDecimal tomorrow,
				final BigDecimal afterTomorrow, final BigDecimal openingBalance, final BigDecimal sumDebit,
				final BigDecimal sumCredit, final BigDecimal creditLimit, final BigDecimal freeLiquidity,
				String standardAccountName, Locale locale) {
			// Every amount is formatted once here, in the statement currency and the locale; no
			// BigDecimal is kept on the row.
			this.displayName = displayName;
			this.closingDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(closingDate);
			this.balance = PaymentUtils.formatAmount(balance, currency, locale);
			this.today = PaymentUtils.formatAmount(today, currency, locale);
			this.tomorrow = PaymentUtils.formatAmount(tomorrow, currency, locale);
			this.afterTomorrow = PaymentUtils.formatAmount(afterTomorrow, currency, locale);

			this.openingBalance = PaymentUtils.formatAmount(openingBalance, currency, locale);
			this.sumDebit = PaymentUtils.formatAmount(sumDebit, currency, locale);
			this.sumCredit = PaymentUtils.formatAmount(sumCredit, currency, locale);
			this.creditLimit = PaymentUtils.formatAmount(creditLimit, currency, locale);
			this.freeLiquidity = PaymentUtils.formatAmount(freeLiquidity, currency, locale);
			this.standardAccountName = standardAccountName;
		}

	}

	// Datenhalter aufsummieren
	private static final class AmountCollector {
		/**
		 * Balance sums start at zero, so a collector with no additions reports zero for them.
		 */
		private BigDecimal balance = BigDecimal.ZERO;
		private BigDecimal valueBalanceToday = BigDecimal.ZERO;
		private BigDecimal valueBalanceTomorrow = BigDecimal.ZERO;
		private BigDecimal valueBalanceAfterTomorrow = BigDecimal.ZERO;

		/**
		 * Statement sums start as null and stay null until a non-null value arrives, which keeps
		 * "no data" apart from zero.
		 */
		private BigDecimal openingBalance = null;
		private BigDecimal sumDebit = null;
		private BigDecimal sumCredit = null;
		private BigDecimal creditLimit = null;
		private BigDecimal freeLiquidity = null;

		public AmountCollector() {
		}

		/**
		 * BigDecimal.add throws on a null argument, so every caller must pass a value.
		 */
		public void addBalance(BigDecimal balance) {
			this.balance = this.balance.add(balance);
		}

		/**
		 * A null value balance is skipped rather than counted as zero.
		 */
		public void addValueBalanceToday(BigDecimal balance) {
			if (balance != null) {
				this.valueBalanceToday = valueBalanceToday.add(balance);
			}
		}

		public void addValueBalanceTomorrow(BigDecimal balance) {
			if (balance != null) {
				this.valueBalanceTomorrow = valueBalanceTomorrow.add(balance);
			}
		}

		public void addValueBalanceAfterTomorrow(BigDecimal balance) {
			if (balance != null) {
				this.valueBalanceAfterTomorrow = valueBalanceAfterTomorrow.add(balance);
			}
		}

		public BigDecimal getBalance() {
			return balance;
		}

		public BigDecimal getValueBalanceToday() {
			return valueBalanceToday;
		}

		public BigDecimal getValueBalanceTomorrow() {
			return valueBalanceTomorrow;
		}

		public BigDecimal getValueBalanceAfterTomorrow() {
			return valueBalanceAfterTomorrow;
		}

		/**
		 * The first non-null value is stored directly and later ones are added; e.g. null, 100,
		 * null, 50 gives 150.
		 */
		public void addOpeningBalance(BigDecimal openingBalance) {
			if (openingBalance != null) {
				if (this.openingBalance == null) {
					this.openingBalance = openingBalance;
				} else {
					this.openingBalance = this.openingBalance.add(openingBalance);
				}
			}
		}

		public void addSumDebit(BigDecimal sumDebit) {
			if (sumDebit != null) {
				if (this.sumDebit == null) {
					this.sumDebit = sumDebit;
				} else {
					this.sumDebit = this.sumDebit.add(sumDebit);
				}
			}
		}

		public void addSumCredit(BigDecimal sumCredit) {
			if (sumCredit != null) {
				if (this.sumCredit == null) {
					this.sumCredit = sumCredit;
				} else {
					this.sumCredit = this.sumCredit.add(sumCredit);
				}
			}
		}

		public void addCreditLimit(BigDecimal creditLimit) {
			if (creditLimit != null) {
				if (this.creditLimit == null) {
					this.creditLimit = creditLimit;
				} else {
					this.creditLimit = this.creditLimit.add(creditLimit);
				}
			}
		}

		public void addFreeLiquidity(BigDecimal freeLiquidity) {
			if (freeLiquidity != null) {
				if (this.freeLiquidity == null) {
					this.freeLiquidity = freeLiquidity;
				} else {
					this.freeLiquidity = this.freeLiquidity.add(freeLiquidity);
				}
			}
		}

		/**
		 * Returns null when no account supplied an opening balance; the same holds for the other
		 * statement getters below.
		 */
		public BigDecimal getOpeningBalance() {
			return openingBalance;
		}

		public BigDecimal getSumDebit() {
			return sumDebit;
		}

		public BigDecimal getSumCredit() {
			return sumCredit;
		}

		public BigDecimal getCreditLimit() {
			return creditLimit;
		}

		public BigDecimal getFreeLiquidity() {
			return freeLiquidity;
		}
	}

}
