/*
 * Builds the rows of a balance grid with one CmBalance per day column, starting at startDay.
 * getData keeps only the accounts inside the value group, loads each account's balances and fills
 * day gaps with the balance before them. After the account rows it appends an empty separator row,
 * then one sum row per currency, each optionally followed by a credit limit row and a free
 * liquidity row. The static sort orders these rows for a table whose columns 0 to 3 hold account
 * texts and whose columns from 4 on hold the days. Progress goes to the monitor, and a cancel
 * makes getData return null.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmFolder;
import de.garvovio.banking.database.vo.CmValueGroup;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.util.IProgressMonitorWrapper;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ValueBalancesDataProvider {

	private final CmValueGroup group;
	private final Calendar startDay;
	private final int dateColumns;

	/**
	 * Sort key for account text columns 0 to 3. Rows without an account, other column numbers and
	 * empty texts all give null.
	 */
	private static String compareAccount(Data d, Integer finalSortColumn) {
		if (finalSortColumn == null) {
			return null;
		}
		if (d.account == null) {
			return null;
		}
		String value;
		switch (finalSortColumn) {
		case 0:
			value = Account.getDefaultDisplayName(d.account);
			break;
		case 1:
			value = Account.getCmDisplayName(d.account);
			break;
		case 2:
			value = d.account.getDescription();
			break;
		case 3:
			value = d.account.getAccountHolder();
			break;
		default:
			value = null;
		}
		value = value != null && !value.isEmpty() ?
				value : null;
		return value;
	}

	/**
	 * Sort key for day columns: column 6 reads balances[6 - 4] = balances[2]. A missing balance
	 * counts as zero, and a missing value balance falls back to the booking balance; account
	 * columns give null.
	 */
	private static BigDecimal compareBalance(Data d, Integer finalSortColumn, final int columnOffset) {
		if (finalSortColumn == null || columnOffset > finalSortColumn) {
			return null;
		}
		CmBalance b = d.balances[(finalSortColumn - columnOffset)];
		BigDecimal value = BigDecimal.ZERO;
		if (b != null) {
			value = b.getValueBalance();
			if (value == null) {
				value = b.getBookingBalance();
			}
		}
		return value;
	}

	/**
	 * Sorts the given array in place and returns it. Ties fall through to bank id, display name,
	 * and finally identity hash. Descending reverses the whole comparator, and because the
	 * currency and account comparators are pre-flipped, currency order and nulls-last for account
	 * texts stay the same in both directions.
	 */
	public static Data[] sort(final Data[] data, Integer sortColumn, boolean sortAsc) {
		final int columnOffset = 4;
		// A sort column beyond the first row's day count falls back to no column: with 7 day
		// columns, column 11 gives index 7, which is out of range.
		if (sortColumn != null && sortColumn >= columnOffset && data.length > 0) {
			Data first = data[0];
			if (first.balances.length <= sortColumn - columnOffset) {
				sortColumn = null;
			}
		}
		final Integer finalSortColumn = sortColumn;
		Comparator<Data> comparator = Comparator.comparing(
				(Data d) -> d.currency, sortAsc ?
						Comparator.nullsFirst(Comparator.naturalOrder()) :
						Comparator.nullsLast(Comparator.reverseOrder())
		).thenComparing(
				d -> compareAccount(d, finalSortColumn), sortAsc ?
						Comparator.<String>nullsLast(Comparator.naturalOrder()) :
						Comparator.<String>nullsFirst(Comparator.naturalOrder())
		).thenComparing(
				d -> compareBalance(d, finalSortColumn, columnOffset),
				Comparator.nullsLast(Comparator.naturalOrder())
		).thenComparing(
				d -> d.account == null ? null : d.account.getBank().getBankId(),
				Comparator.nullsLast(Integer::compareTo)
		).thenComparing(
				d -> d.account == null ? null : Account.getDefaultDisplayName(d.account),
				Comparator.nullsLast(String::compareTo)
		).thenComparingInt(System::identityHashCode);
		Arrays.sort(data, sortAsc ? comparator : comparator.reversed());
		return data;
	}

	private boolean displayValueBalances = true;

	private final DatabasePreferenceStore preferences;
	private final IProgressMonitorWrapper monitor;

	public ValueBalancesDataProvider(CmValueGroup group, Calendar startDay, int dateColumns, boolean displayValueBalances, DatabasePreferenceStore preferences, IProgressMonitorWrapper monitor) {
		super();
		this.group = group;
		this.startDay = startDay;
		this.dateColumns = dateColumns;
		this.displayValueBalances = displayValueBalances;
		this.preferences = preferences;
		this.monitor = monitor;
	}

	public Data[] getData(User currentUser) {
		List<Account> accounts = Account.findAccounts(currentUser, null, null, preferences.getBoolean(CmPreferenceConstants.DISPLAY_ONLY_ACCOUNTS_WITH_PAYMENT_PERMISSIONS));
		// With a group, an account stays when it is listed in the group or its folder is one of
		// the group's folders.
		if (group != null) {
			HashSet<Integer> accountIds = new HashSet<Integer>();
			HashSet<Integer> groupIds = new HashSet<Integer>();
			for (Account a : group.getAccounts()) {
				accountIds.add(a.getId());
			}
			for (CmFolder f : group.getFolders()) {
				groupIds.add(f.getId());
			}
			for (Iterator<Account> iterator = accounts.iterator(); iterator.hasNext();) {
				Account a = iterator.next();
				if (!accountIds.contains(a.getId()) && (a.getFolder() == null || !groupIds.contains(a.getFolder().getId()))) {
					iterator.remove();
				}
			}
		}

		Map<String, BigDecimal> creditLimitMap = new HashMap<String, BigDecimal>();
		// Day columns run from startDate to startDate plus dateColumns days; with 7 columns from
		// the 1st, endDate is the 8th.
		Date startDate = new Date(startDay.getTime().getTime());
		Calendar c2 = Calendar.getInstance();
		c2.setTime(startDate);
		c2.add(Calendar.DAY_OF_MONTH, dateColumns);
		Date endDate = new Date(c2.getTime().getTime());
		List<Data> data = new ArrayList<ValueBalancesDataProvider.Data>();
		Map<String, Data> sums = new HashMap<String, ValueBalancesDataProvider.Data>();
		// balances are loaded per account
		monitor.beginTask(Messages.getString("ValueBalancesView.jobName"), accounts.size());
		Data d;
		CmBalance balance;
		CmBalance previous;
		int i;
		accounts:
		for (Account a : accounts) {
			// show progress per account, the task can be canceled
			monitor.subTask(Account.getDefaultDisplayName(a));
			if (monitor.isCanceled()) {
				return null;
			}
			d = new Data();
			d.account = a;
			List<CmBalance> dayBalances = CmBalance.findByDateRange(a, startDate, endDate, displayValueBalances);
			// With no balances in range, the balance for the start date fills every column. An
			// account without even that balance is skipped, so it adds nothing to the sums or
			// credit limits.
			if (dayBalances.isEmpty()) {
				balance = CmBalance.getForDate(a, startDate, displayValueBalances);
				if (balance != null) {
					for (i = 0; i < d.balances.length; i++) {
						d.balances[i] = balance;
					}
				} else {
					continue accounts;
				}
			} else {
				// Walks c2 one day per column. Days before a balance's value date repeat the
				// previous balance, which is looked up for the first day if none exists yet.
				// Balances on the 1st and 3rd give columns [1st, 1st, 3rd, ...].
				previous = null;
				i = 0;
				c2.setTime(startDate);
				for (CmBalance dayBalance : dayBalances) {
					if (monitor.isCanceled()) {
						return null;
					}
					Date date = new Date(c2.getTime().getTime());
					// leere Datumswerte davor füllen
					while (dayBalance.getVauleDate().after(date)) {
						if (monitor.isCanceled()) {
							return null;
						}
						if (previous == null) {
							previous = CmBalance.getForDate(a, date, displayValueBalances);
						}
						d.balances[i] = previous;
						i++;
						c2.add(Calendar.DAY_OF_MONTH, 1);
						date = new Date(c2.getTime().getTime());
					}
					if (i < d.balances.length) {
						d.balances[i] = dayBalance;
					}
					previous = dayBalance;
					i++;
					c2.add(Calendar.DAY_OF_MONTH, 1);
				}
				if (i < d.balances.length) {
					// leere Datumswerte danach
					for (; i < d.balances.length; i++) {
						if (monitor.isCanceled()) {
							return null;
						}
						d.balances[i] = d.balances[i - 1];
					}
				}
			}
			data.add(d);
			// Rows are summed per currency. The first account of a currency creates new CmBalances
			// holding its amounts, with zero for empty columns; each later account adds its
			// non-null columns.
			String currency = d.account.getCurrency();
			Data sum = sums.get(currency);
			boolean balancesWithAdvices = preferences.getBoolean(CmPreferenceConstants.BALANCES_WITH_ADVICE_INFO);
			if (sum == null) {
				sum = new Data();
				sum.account = null;
				sum.currency = currency;
				for (i = 0; i < d.balances.length; i++) {
					sum.balances[i] = new CmBalance();
					if (d.balances[i] == null) {
						setBalance(sum.balances[i], BigDecimal.ZERO);
					} else {
						setBalance(sum.balances[i], EclipseFreeHelper.getBalance(d.balances[i], displayValueBalances,
								balancesWithAdvices));
					}
				}
				sums.put(currency, sum);
			} else {
				for (i = 0; i < d.balances.length; i++) {
					if (d.balances[i] != null) {
						setBalance(sum.balances[i], EclipseFreeHelper.getBalance(sum.balances[i], balancesWithAdvices).add(
								EclipseFreeHelper.getBalance(d.balances[i], displayValueBalances, balancesWithAdvices)));
					}
				}
			}
			// Credit limits are summed per currency, counting only accounts that have both a limit
			// and a currency.
			BigDecimal creditLimit = d.account.getCreditLimit();
			String accountCurrency = d.account.getCurrency();
			if ((creditLimit != null) && (accountCurrency != null)) {
				BigDecimal creditLimitSum = creditLimitMap.get(accountCurrency);
				if (creditLimitSum == null) {
					creditLimitMap.put(accountCurrency, creditLimit);
				} else {
					creditLimitMap.put(accountCurrency, creditLimitSum.add(creditLimit));
				}
			}
			monitor.worked(1);
		}

		// Its currency "" sorts after the account rows, whose currency stays null, and before the
		// sum rows, so it keeps separating the two groups.
		Data emptyLine = new Data();
		emptyLine.currency = "";
		data.add(emptyLine);
		// special case: only one sum row
		if (sums.size() == 1) {
			d = sums.get(sums.keySet().iterator().next());
			d.onlyOneSum = true;
		}
		// Sum rows follow HashMap key order, which is unspecified.
		for (String s : sums.keySet()) {
			Data sumRow = sums.get(s);
			data.add(sumRow);

			BigDecimal creditLimitSum = creditLimitMap.get(sumRow.currency);
			// Hinzufuegen von zwei weiteren Zeilen (Kreditlimit und freie Liquiditaet)
			if ((this.preferences.getBoolean(CmPreferenceConstants.DISPLAY_COLUMNS_WITH_CREDIT_LIMIT)) && (creditLimitSum != null)) {
				addAdditionalSumRows(data, sumRow, creditLimitSum);
			}
		}
		return data.toArray(new Data[data.size()]);
	}

	/**
	 * One CmBalance holding the credit limit total is shared by every column of the credit limit
	 * row. Free liquidity is that total plus the day's sum, for example a limit of 5000 and a sum
	 * of -1200 give 3800.
	 */
	private void addAdditionalSumRows(List<Data> dataList, Data sumEntry, BigDecimal creditLimitSum) {

		Data creditLimitRow = new Data();
		creditLimitRow.currency = sumEntry.currency;
		creditLimitRow.onlyOneSum = sumEntry.onlyOneSum;
		creditLimitRow.creditLimit = true;
		Data freeLiquidityRow = new Data();
		freeLiquidityRow.currency = sumEntry.currency;
		freeLiquidityRow.onlyOneSum = sumEntry.onlyOneSum;
		freeLiquidityRow.freeLiquidity = true;

		CmBalance b = new CmBalance();
		setBalance(b, creditLimitSum);
		for (int i = 0; i < creditLimitRow.balances.length; i++) {
			creditLimitRow.balances[i] = b;

			BigDecimal sum = EclipseFreeHelper.getBalance(sumEntry.balances[i], displayValueBalances, preferences.getBoolean(CmPreferenceConstants.BALANCES_WITH_ADVICE_INFO));
			BigDecimal freeLiquidity = (sum != null) ? creditLimitSum.add(sum) : creditLimitSum;
			CmBalance b2 = new CmBalance();
			setBalance(b2, freeLiquidity);
			freeLiquidityRow.balances[i] = b2;
		}

		dataList.add(creditLimitRow);
		dataList.add(freeLiquidityRow);
	}

	/**
	 * The same amount is written to all three balance fields, so any field a reader picks shows
	 * it.
	 */
	private void setBalance(CmBalance balance, BigDecimal amount) {
		balance.setValueBalance(amount);
		balance.setValueBalanceWithAdvice(amount);
		balance.setBookingBalance(amount);
	}

	/**
	 * One grid row. account is null for the separator and sum rows, and currency is set only on
	 * those rows. balances is sized from the enclosing provider's dateColumns, so each row needs a
	 * provider instance.
	 */
	public class Data {
		public Account account;
		public String currency;
		public boolean onlyOneSum = false;
		public boolean creditLimit = false;
		public boolean freeLiquidity = false;
		public CmBalance[] balances = new CmBalance[dateColumns];
	}

}
