/*
 * Adds up, per currency, the closing booking balance of each account's newest statement and the
 * account's current value balance, then converts each currency total into EUR using the stored
 * exchange rates and adds these into two EUR grand totals. All computation happens in the
 * constructor. The getters only read the resulting maps and sums, and the string variants format
 * them with the stored locale. A grand total is null whenever a rate or an amount it needs is
 * missing, so callers must handle null sums. Currencies are exposed as a sorted list with EUR
 * first.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.database.vo.PaymentExchangeRate;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BalanceSumHandler {
	/**
	 * Per-currency sum of closing balances. A currency appears here only if at least one account
	 * contributed a non-null closing balance for it.
	 */
	private final HashMap<Currency, BigDecimal> bookingBalances = new HashMap<Currency, BigDecimal>();
	/**
	 * Per-currency sum of value balances. A currency can be absent here while present in
	 * bookingBalances, when none of its accounts returned a value balance.
	 */
	private final HashMap<Currency, BigDecimal> vbBalances = new HashMap<Currency, BigDecimal>();
	private final List<Currency> currencies = new ArrayList<Currency>();
	private final Locale locale;
	/**
	 * EUR amounts per currency. EUR maps to its own total unchanged, a currency without a rate
	 * gets no entry, and a missing source amount is stored as null.
	 */
	private final HashMap<Currency, BigDecimal> bookingBalancesConverted = new HashMap<Currency, BigDecimal>();
	private final HashMap<Currency, BigDecimal> vbBalancesConverted = new HashMap<Currency, BigDecimal>();
	/**
	 * Grand EUR totals. They stay null after construction when any conversion or amount was
	 * missing.
	 */
	private BigDecimal sumBookingBalancesEUR;
	private BigDecimal sumVbBalancesEUR;
	/**
	 * Rate time per currency, taken from the exchange rate rows that were found.
	 */
	private final HashMap<Currency, Date> exchangeRateDates = new HashMap<>();

	public BalanceSumHandler(List<CMAccount> accounts, boolean balancesWithAdvices, Locale locale) {
		this(accounts, balancesWithAdvices, false, locale);
	}

	public BalanceSumHandler(List<CMAccount> accounts, boolean balancesWithAdvices, boolean includeConversionToEUR, Locale locale) {
		this.locale = locale;

		Set<Currency> currencySet = new HashSet<Currency>();

		for (CMAccount account : accounts) {

			CmStatement newest = account.getNewestStatement();
			if (newest != null) {
				BigDecimal accountBalance = EclipseFreeHelper.getClosingBalance(newest);
				Currency accountCurrency = newest.getCurrency();
				// An account whose newest statement lacks a currency or a closing balance is
				// skipped entirely, so its value balance is not counted either.
				if (accountCurrency != null && accountBalance != null) {

					currencySet.add(accountCurrency);

					// The first amount for a currency is stored as is and later ones are added to
					// it, e.g. EUR accounts with 100.00 and 50.50 give 150.50.
					BigDecimal b = bookingBalances.get(accountCurrency);
					if (b == null) {
						bookingBalances.put(accountCurrency, accountBalance);
					} else {
						bookingBalances.put(accountCurrency, b.add(accountBalance));
					}

					BigDecimal vbToday = EclipseFreeHelper.getBalance(account.getVbToday(), balancesWithAdvices);
					if (vbToday != null) {
						b = vbBalances.get(accountCurrency);
						if (b == null) {
							vbBalances.put(accountCurrency, vbToday);
						} else {
							vbBalances.put(accountCurrency, b.add(vbToday));
						}
					}
				}
			}
		}

		currencies.addAll(currencySet);
		// Orders null first, then EUR before any other currency, and the rest by their toString
		// text.
		Collections.sort(currencies, new Comparator<Currency>() {
			@Override
			public int compare(Currency c1, Currency c2) {
				if (c1 == null) {
					return c2 == null ? 0 : -1;
				} else if (c2 == null) {
					return 1;
				}

				if ("EUR".equals(c1.getCurrencyCode()) && !"EUR".equals(c2.getCurrencyCode())) {
					return -1;
				}
				if (!"EUR".equals(c1.getCurrencyCode()) && "EUR".equals(c2.getCurrencyCode())) {
					return 1;
				}
				return c1.toString().compareTo(c2.toString());
			}
		});

		// A single query loads rate rows for every currency found. If two rows share a code, the
		// later one overwrites the earlier in both maps.
		List<PaymentExchangeRate> exchangeRates = DB.find(PaymentExchangeRate.class).where()
				.in("currencyCode", currencySet.stream().map(c -> c.getCurrencyCode()).toList())
				.findList();
		Map<String, BigDecimal> exchangeRatesByCurrencyCode = new HashMap<String, BigDecimal>();
		for (PaymentExchangeRate exchangeRate : exchangeRates) {
			exchangeRatesByCurrencyCode.put(exchangeRate.getCurrencyCode(), exchangeRate.getExchangeRate());
			exchangeRateDates.put(Currency.getInstance(exchangeRate.getCurrencyCode()), exchangeRate.getRateTime());
		}

		sumBookingBalancesEUR = BigDecimal.ZERO;
		sumVbBalancesEUR = BigDecimal.ZERO;

		boolean missingConversion = false;
		boolean missingBookingBalance = false;
		boolean missingValueBalance = false;
		for (Currency currency : currencySet) {
			// if conversion is done, add converted amount to sum
			BigDecimal bookingBalanceAmount = bookingBalances.get(currency);
			BigDecimal vbBalanceAmount = vbBalances.get(currency);

			// EUR needs no rate. Its totals are copied unchanged and added to the sums directly.
			if ("EUR".equals(currency.getCurrencyCode())) {
				bookingBalancesConverted.put(currency, bookingBalanceAmount);
				vbBalancesConverted.put(currency, vbBalanceAmount);
				sumBookingBalancesEUR = sumBookingBalancesEUR.add(bookingBalanceAmount);
				if (vbBalanceAmount == null) {
					missingValueBalance = true;
				} else {
					sumVbBalancesEUR = sumVbBalancesEUR.add(vbBalanceAmount);
				}
			} else {
				BigDecimal exchangeRate = exchangeRatesByCurrencyCode.get(currency.getCurrencyCode());
				// Without a rate the currency gets no converted entries, so its converted getters
				// return null, and the flag later voids both sums.
				if (exchangeRate == null) {
					missingConversion = true;
					continue;
				}
				if (bookingBalanceAmount == null) {
					missingBookingBalance = true;
					bookingBalancesConverted.put(currency, null);
				} else {
					// Dividing by the rate turns a foreign amount into EUR, e.g. 110.00 at rate
					// 1.10 gives 100.00. The result is rounded to two places HALF_DOWN, so 0.125
					// becomes 0.12.
					BigDecimal bookingBalanceAmountConverted = bookingBalanceAmount.divide(exchangeRate, 2, RoundingMode.HALF_DOWN);
					bookingBalancesConverted.put(currency, bookingBalanceAmountConverted);
					sumBookingBalancesEUR = sumBookingBalancesEUR.add(bookingBalanceAmountConverted);
				}
				if (vbBalanceAmount == null) {
					missingValueBalance = true;
					vbBalancesConverted.put(currency, null);
				} else {
					BigDecimal vbBalanceAmountConverted = vbBalanceAmount.divide(exchangeRate, 2, RoundingMode.HALF_DOWN);
					vbBalancesConverted.put(currency, vbBalanceAmountConverted);
					sumVbBalancesEUR = sumVbBalancesEUR.add(vbBalanceAmountConverted);
				}
			}
		}

		// Nulling happens after the loop so that one missing rate voids both sums, while a missing
		// amount voids only the sum it belongs to.
		if (missingConversion) {
			sumBookingBalancesEUR = null;
			sumVbBalancesEUR = null;
		}
		if (missingBookingBalance) {
			sumBookingBalancesEUR = null;
		}
		if (missingValueBalance) {
			sumVbBalancesEUR = null;
		}
	}

	public List<Currency> getCurrencies() {
		return currencies;
	}

	public String getBookingBalanceString(Currency c) {
		return PaymentUtils.formatAmount(getBookingBalanceAmount(c), c, locale);
	}

	public String getVbBalanceString(Currency c) {
		return PaymentUtils.formatAmount(getVbBalanceAmount(c), c, locale);
	}

	public BigDecimal getBookingBalanceAmount(Currency c) {
		return bookingBalances.get(c);
	}

	public BigDecimal getVbBalanceAmount(Currency c) {
		return vbBalances.get(c);
	}

	/**
	 * The converted amount is always formatted as EUR, whatever currency was passed in.
	 */
	public String getBookingBalanceStringConvertedToEUR(Currency c) {
		return PaymentUtils.formatAmount(getBookingBalanceAmountConvertedToEUR(c), Currency.getInstance("EUR"), locale);
	}

	public String getVbBalanceStringConvertedToEUR(Currency c) {
		return PaymentUtils.formatAmount(getVbBalanceAmountConvertedToEUR(c), Currency.getInstance("EUR"), locale);
	}

	public BigDecimal getBookingBalanceAmountConvertedToEUR(Currency c) {
		return bookingBalancesConverted.get(c);
	}

	public BigDecimal getVbBalanceAmountConvertedToEUR(Currency c) {
		return vbBalancesConverted.get(c);
	}

	/**
	 * Returns null instead of formatting when the sum is unavailable.
	 */
	public String getBookingBalanceSumStringEUR() {
		if (getBookingBalanceSumEUR() == null) {
			return null;
		}
		return PaymentUtils.formatAmount(getBookingBalanceSumEUR(), Currency.getInstance("EUR"), locale);
	}

	public String getVbBalanceSumStringEUR() {
		if (getVbBalanceSumEUR() == null) {
			return null;
		}
		return PaymentUtils.formatAmount(getVbBalanceSumEUR(), Currency.getInstance("EUR"), locale);
	}

	public BigDecimal getBookingBalanceSumEUR() {
		return sumBookingBalancesEUR;
	}

	public BigDecimal getVbBalanceSumEUR() {
		return sumVbBalancesEUR;
	}
	
	/**
	 * Returns the exchange time for the specified currency
	 * @param forCurrency the currency to check
	 * @return null if no exchange time for the currency
	 */
	public Date getExchangeTime(Currency forCurrency) {
		if (this.exchangeRateDates.containsKey(forCurrency)) {
			return this.exchangeRateDates.get(forCurrency);
		}
		return null;
	}
}
