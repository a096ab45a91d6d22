/*
 * Shared column readers and validators for CSV converters. Each getX method resolves a Column to a
 * string, taking its fixed value if present and otherwise the cell at its row index. It then
 * converts that string through inherited helpers or the format. The check methods return an error
 * message, or null, instead of throwing. checkRow enforces format.minimumColumns before delegating
 * to the subclass's validateRow. A missing value goes to a handleMissing method when the field is
 * mandatory and yields null otherwise.
 */
package de.garvovio.format.csv;

import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseCSVFormatParser extends BaseParser {

	public BaseCSVFormatParser(FormatI format) {
		super(format);
	}

	public String checkRow(String[] row) {

		// Example: with minimumColumns 5, a 3-column row gives "Wrong number of columns: 3. At
		// least 5 columns are required."
		if (row != null && row.length >= format.minimumColumns()) {
			return validateRow(row);
		}
		else {
			return "Wrong number of columns: " + String.valueOf(row == null ? "0" : row.length) + ". At least " + format.minimumColumns()  + " columns are required.";
		}

	}

	protected abstract String validateRow(String[] row);

	protected String checkString(String[] row, Column column, RegularExpressions ex) {

		// Only the row cell is checked here: an unmapped column, an out-of-range index or a fixed
		// value all give null, which means no error.
		if (column == null) return null;

		int columnIndex = column.getColumnIndex(); 
		
		if (columnIndex >= 0 && row.length > columnIndex) {
			return checkPattern(row[columnIndex], ex, columnIndex);
		}
		else {
			return null;
		}

	}

	protected String checkValue(String[] row, int line, Column c, boolean isMandatory, String[] allowedValues) throws CSVConverterException {

		// Mandatory and pattern handling happen first; only a non-empty result is then matched
		// against allowedValues.
		String value = getString(row, line, c, isMandatory);

		if (value != null && value.length() > 0) {
			return checkValue(value, allowedValues, c.getFieldKey(), line, c.getColumnIndex());
		}

		return value;

	}

	protected String getString(String[] row, int line, Column c, boolean isMandatory) throws CSVConverterException {
		return getString(row, line, c, isMandatory, true);
	}
	
	protected String getString(String[] row, int line, Column c, boolean isMandatory, boolean checkPattern) throws CSVConverterException {

		if (c == null) {
			return isMandatory ? handleMissingString("Column == NULL") : null;
		}

		// A fixed value takes precedence over the row cell; an index outside the row counts as
		// empty.
		String v = c.getValue();

		if (v == null) {

			if (row.length > c.getColumnIndex() && c.getColumnIndex() >= 0) {
				v = row[c.getColumnIndex()];
			}
			else {
				v = "";
			}

		}

		if (v != null) v = v.trim();

		if (v != null && v.length() != 0) {

			// A length limit takes over completely: the value goes through getValidString and the
			// pattern is never consulted.
			if (c.getMaxFieldLength() > 0) {
				return getValidString(v, c.getMaxFieldLength());
			}

			RegularExpressions pattern = c.getPattern();

			if (pattern != null) {

				// Whitespace is removed before matching so that an IBAN written in spaced groups
				// is compared, and returned, as one block.
				if (RegularExpressions.IBAN.equals(pattern)) {
					v = StringUtils.removeAllWhitespace(v);
				}
				
				// With checkPattern false the value passes unmatched, but only for columns that
				// have a pattern.
				if (!checkPattern || pattern.matches(v)) return v;
				
			}

			// neither a length limit nor a matching pattern: the value is rejected
			throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());

		}
		else {
			// A value that is blank after trimming counts as missing.
			return isMandatory ? handleMissingString(c.getFieldKey(), line, c.getColumnIndex()) : null;
		}

	}

	protected String checkAmount(String[] row, Column column) {

		if (column == null) return "Mandatory amount missing";

		String value = column.getValue(); 

		// A fixed amount is checked without any bounds test, and its messages carry no column
		// number.
		if (value != null) {

			try {
				Double.parseDouble(format.getAmountString(value));
			}
			catch (NumberFormatException nf) {

				// Tells blank from malformed. Example: "  " stays "  " without a numberFormat,
				// parseDouble fails, trimming leaves nothing, so the result is "Missing amount
				// value".
				if (format.getAmountString(column.getValue()).trim().length() == 0) {
					return "Missing amount value";
				}
				else {
					return "Wrong amount format: \"" + format.getAmountString(value) + "\"";
				}

			}

		}
		else {

			int columnIndex = column.getColumnIndex();

			try {

				if (columnIndex < 0 || row.length <= columnIndex) {
					// This message adds 1 to the index (index 4 reports "row 5 missing"), while
					// the format message below shows the raw index.
					return "Amount column not present (row " + String.valueOf(columnIndex + 1) + " missing)";
				}

				// The parse only validates; the number itself is discarded.
				Double.parseDouble(format.getAmountString(row[columnIndex]));

			}
			catch (NumberFormatException nf) {
				return "Column " + columnIndex + ": Wrong amount format: \"" + format.getAmountString(row[columnIndex]) + "\"";		
			}

		}

		return null;

	}

	protected BigDecimal getAmount(String[] row, int line, Column c) throws CSVConverterException {

		if (c == null) {
			throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), "Column == NULL"));
		}

		String v = c.getValue();

		if (v != null) {
			// A fixed amount has no cell, so -1 is passed for both line and column.
			return getAmount(v, c.getFieldKey(), -1, -1);
		}
		else {

			int columnIndex = c.getColumnIndex();

			if (columnIndex < 0 || row.length <= columnIndex) {
				throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
			}

			return getAmount(row[columnIndex], c.getFieldKey(), line, columnIndex);

		}

	}

	protected String getCountryCode(String[] row, int line, Column column, boolean isMandatory) throws CSVConverterException {

		if (column == null) {
			return isMandatory ? handleMissingString("Column == NULL") : null;
		}

		String value = column.getValue();
		int columnIndex = column.getColumnIndex();
		String fieldKey = column.getFieldKey();

		if (value == null) {

			if (columnIndex < 0 || row.length <= columnIndex) {
				return isMandatory ? handleMissingString(fieldKey, line, columnIndex) : null;
			}

			value = row[columnIndex];

		}

		// A cell may hold null as well as blank text; both are treated as missing.
		if (value == null || value.trim().length() == 0) {
			return isMandatory ? handleMissingString(fieldKey, line, columnIndex) : null;
		}

		return getCountryCode(value, fieldKey, line, columnIndex);

	}

	protected Currency getCurrency(String[] row, int line, Column column, boolean isMandatory) throws CSVConverterException {

		if (column == null) {
			return isMandatory ? handleMissingCurrency("Column == NULL") : null;
		}

		String value = column.getValue();
		int columnIndex = column.getColumnIndex();
		String fieldKey = column.getFieldKey();

		if (value == null) {

			if (columnIndex < 0 || row.length <= columnIndex) {
				return isMandatory ? handleMissingCurrency(fieldKey, line, columnIndex) : null;
			}

			value = row[columnIndex];

		}

		if (value == null || value.trim().length() == 0) {
			return isMandatory ? handleMissingCurrency(fieldKey, line, columnIndex) : null;
		}

		return getCurrency(value, fieldKey, line, columnIndex);

	}

	protected String checkDate(String[] row, Column column) {

		try {
			
			getDate(row, 0, column, false);
			return null;
			
		} catch (CSVConverterException e) {
			return "Invalid date";
		}

	}

	protected Date getDate(String[] row, int line, Column c, boolean isMandatory) throws CSVConverterException {

		if (c == null) {
			return isMandatory ? handleMissingDate("Column == NULL") : null;
		}

		String v = c.getValue();

		if (v == null) {

			if (c.getColumnIndex() < 0 || row.length <= c.getColumnIndex()) {
				return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
			}

			v = row[c.getColumnIndex()];

		}

		if (v == null || v.trim().length() == 0) {
			return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
		}

		// The formats are tried in order and the first parse that succeeds wins. Order matters
		// because parse(String) only needs a leading match. A new SimpleDateFormat is built for
		// each attempt.
		for (String dateFormat: DATE_FORMATS) {

			try {

				SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
				return sdf.parse(v);

			}
			catch (ParseException pe) {
				// ignore and try next date format
			}

		}

		throw new CSVConverterException(getInvalidDateMessage(v, c.getFieldKey(), line, c.getColumnIndex(), DATE_FORMATS), line, c.getColumnIndex());
		

	}

	@Override
	protected String getColumnDescription(int column) {
		return String.valueOf(column);
	}

	protected boolean getBoolean(String[] row, Column c, boolean defaultValue) {

		if (c == null) return defaultValue;

		String v = c.getValue();

		if (v != null) {
			// Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes" give
			// false. The default applies only when the column is unmapped or its index is out of
			// range.
			return Boolean.valueOf(v);
		}

		if (c.getColumnIndex() < 0 || row.length <= c.getColumnIndex()) return defaultValue;

		return Boolean.valueOf(row[c.getColumnIndex()]);

	}

}
