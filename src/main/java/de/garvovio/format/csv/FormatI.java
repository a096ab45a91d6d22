/*
 * Per-format settings consulted by parsers: the column for each field, the minimum row width,
 * amount-text normalisation and several behaviour flags.
 */
package de.garvovio.format.csv;

import de.garvovio.format.sepa.csv.FieldI;

public interface FormatI {
	
	public Column getColumn(FieldI field);
	public int minimumColumns();
	public boolean isBicMandatory();
	public boolean isCreditFormat();
	public String getAmountString(String s);
	public boolean isDifferingCurrencyAllowed();
	public boolean isSCTInstAllowed();
	
}
