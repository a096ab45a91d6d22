/*
 * Accumulates a running total and an entry count per currency. It then appends one right-aligned
 * label cell and one amount cell per currency to a PDF table as summary rows.
 */
package de.garvovio.banking.api;

import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TreeMap;

public class AmountsSum {
	/**
	 * Both maps compare currencies by code, so entries stay in alphabetical code order and two
	 * Currency objects with the same code share one total and count.
	 */
	private final TreeMap<Currency, BigDecimal> sums = new TreeMap<>((c1, c2) -> c1.getCurrencyCode().compareTo(c2.getCurrencyCode()));
	private final TreeMap<Currency, Integer> counts = new TreeMap<>((c1, c2) -> c1.getCurrencyCode().compareTo(c2.getCurrencyCode()));

	public void addAmount(final BigDecimal amount, final Currency currency) {
		BigDecimal sum = sums.get(currency);
		if (sum == null) {
			sum = BigDecimal.ZERO;
		}
		sums.put(currency, sum.add(amount));

		Integer count = counts.get(currency);
		if (count == null) {
			count = 0;
		}
		counts.put(currency, count + 1);
	}

	public BLTable<?> addSumCells(final BLTable<?> table, final int colNumber, final Locale locale) throws PDFException {
		return addSumCells(table, colNumber, BLFont.FONT_BOLD, locale);
	}
	
	public BLTable<?> addSumCells(final BLTable<?> table, final int colNumber, final BLFont font, final Locale locale) throws PDFException {
		if (!sums.isEmpty()) {
			for (final Currency c : sums.keySet()) {
				// With colNumber 4 the label spans 3 columns and the amount takes the fourth; at 2
				// or fewer the current default colspan is left as it is for the label.
				if (colNumber > 2) {
					table.setDefaultColspan(colNumber-1);
				}
				table.setHorizontalAlignment(Alignment.ALIGN_RIGHT);
				final Integer count = counts.get(c);
				// The currency is named in the label only when more than one currency was summed.
				if (sums.size() > 1) {
					table.addCell(BankingApiMessages.getString(locale, "AmountSums.sum.currency", count, c), font);
				} else {
					table.addCell(BankingApiMessages.getString(locale, "AmountSums.sum", count), font);
				}
				// Resets the span so the amount cell, and any cells added after this method, take
				// one column each.
				table.setDefaultColspan(1);
				table.addCell(PaymentUtils.formatAmount(sums.get(c),
						c, locale), font);
			}
		}
		return table;
	}
}
