/*
 * Turns raw cell text into checked values (amounts, country codes, currencies, allowed values) and
 * builds the localized error messages used when a value is invalid or absent. Subclasses supply
 * getValidString and getColumnDescription, and the shared format decides how amount text is
 * normalised and whether debit-specific field names apply. The get and check helpers here throw
 * CSVConverterException carrying line and column. The message builders choose the "in file"
 * template only when both positions are zero or greater, so the short handleMissing overloads,
 * which pass -1, produce the position-less text. Lines are shown as line+1, so a zero-based row
 * reads as one-based.
 */
package de.garvovio.format.csv;

import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class BaseParser {
	
	/**
	 * Static and loaded once when the class initialises, so every parser instance shares the same
	 * message templates and field labels.
	 */
	protected static ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.csv.Message");
	
	/* order of format patterns matters 
	 * (first DATE_FORMATS[0] then DATE_FORMATS[1], ...) */
	protected static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy"};
	
	/** format definition */
	protected FormatI format;
	
	
	public BaseParser(FormatI format) {
		super();
		this.format = format;
	}
	
	/**
	 * Hook for columns with a maximum length: BaseXLSFormatParser.getString hands it a trimmed,
	 * non-empty value and a positive limit and returns its result in place of any pattern check.
	 */
	protected abstract String getValidString(String value, int maxChars);
	
	/**
	 * Checks if the cell content matches an regular expression.
	 * Returns null if successful.
	 * Returns an error message otherwise.
	 * 
	 * @param value
	 * @param ex
	 * @param columnIndex
	 * @return <code>null</code> if successful
	 */
	protected String checkPattern(String value, RegularExpressions ex, int columnIndex) {
		// IBANs are often written in groups separated by spaces, so whitespace is stripped before
		// matching; the stripped form is also what appears in the error text.
		if (RegularExpressions.IBAN.equals(ex)) {
			value = StringUtils.removeAllWhitespace(value);
		}
		if (ex.matches(value)) {
			return null;
		}
		else {
			// columnIndex is zero-based, so index 2 is reported as "Column 3".
			return "Column " + (columnIndex + 1) + ": Wrong cell value: '" + value + "' does not match '" + shorten(ex) + "'";
		}
	}
	
	/**
	 * Shortens the given string to an reasonable length.
	 * 
	 * @param ex
	 * @return shortened pattern string
	 */
	protected String shorten(RegularExpressions ex) {
		String toReturn = ex.getPattern().pattern();
		// Keeps error text readable: a 100-character pattern becomes its first 77 characters plus
		// "...", giving at most 80 characters.
		if (toReturn.length() > 80) {
			toReturn = toReturn.substring(0, 77) + "...";
		}
		return toReturn;
	}
	
	protected BigDecimal getAmount(String s, String fieldKey, int line, int column) throws CSVConverterException {
		try {
			// The format normalises the text before BigDecimal parses it; any text BigDecimal
			// rejects is reported as an invalid value of this field at the given position.
			return new BigDecimal(format.getAmountString(s));
		}
		catch (NumberFormatException e) {
			throw new CSVConverterException(getInvalidValueMessage(s, fieldKey, line, column), line, column);
		}
	}
	
	protected String getCountryCode(String value, String fieldKey, int line, int column) throws CSVConverterException {
		// The caller passes the value already trimmed, and it is returned unchanged when it
		// matches.
		if (RegularExpressions.COUNTRY_CODE.matches(value)) {
			return value;
		}
		else {
			throw new CSVConverterException(getInvalidValueMessage(value, fieldKey, line, column), line, column);
		}
	}

	protected Currency getCurrency(String value, String fieldKey, int line, int column) throws CSVConverterException {
		try {
			// An IllegalArgumentException from the currency lookup is turned into an invalid-value
			// error for this field.
			return Currency.getInstance(value);
		}
		catch (IllegalArgumentException e) {
			throw new CSVConverterException(getInvalidValueMessage(value, fieldKey, line, column), line, column);
		}
	}
	
	protected String checkValue(String value, String[] allowedValues, String fieldKey, int line, int column) throws CSVConverterException {
		// Membership is decided by StringUtils.isContainedInArray; on success the value is
		// returned as given.
		if (StringUtils.isContainedInArray(value, allowedValues)) {
			return value;
		}
		else {
			throw new CSVConverterException(getInvalidValueMessage(value, fieldKey, line, column), line, column);
		}
	}
	
	protected String getInvalidValueMessage(String value, String fieldKey, int line, int column) {
		// Both positions must be non-negative to use the located template, which gets the
		// one-based line and the subclass's column label; otherwise only the value and field name
		// are filled in.
		if (line>=0 && column>=0) {
			return MessageFormat.format(bundle.getString("INVALID_VALUE_IN_FILE"), value, getFieldName(fieldKey), (line+1), getColumnDescription(column));
		}
		else {
			return MessageFormat.format(bundle.getString("INVALID_VALUE"), value, getFieldName(fieldKey));
		}
	}
	
	protected String handleMissingString(String fieldKey) throws CSVConverterException {
		// The -1 pair selects the message template without a position.
		return handleMissingString(fieldKey, -1, -1);
	}
	
	protected String handleMissingString(String fieldKey, int line, int column) throws CSVConverterException {
		// Never returns normally; the String return type lets callers write "return isMandatory ?
		// handleMissingString(...) : null".
		throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
	}
	
	protected Currency handleMissingCurrency(String fieldKey) throws CSVConverterException {
		return handleMissingCurrency(fieldKey, -1, -1);
	}

	protected Currency handleMissingCurrency(String fieldKey, int line, int column) throws CSVConverterException {
		throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
	}

	protected Date handleMissingDate(String fieldKey) throws CSVConverterException {
		return handleMissingDate(fieldKey, -1, -1);
	}
	
	protected Date handleMissingDate(String fieldKey, int line, int column) throws CSVConverterException {
		throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
	}
	
	protected String getNoValueMessage(String fieldKey, int line, int column) {
		if (line>=0 && column>=0) {
			// Here the column goes into the template as the plain index number, while the line is
			// shown one-based.
			return MessageFormat.format(bundle.getString("NO_VALUE_IN_FILE"), getFieldName(fieldKey), (line+1), column);
		}
		else {
			return MessageFormat.format(bundle.getString("NO_VALUE"), getFieldName(fieldKey));
		}
	}

	protected String getInvalidDateMessage(String value, String fieldKey, int line, int column, String[] formats) {
		StringBuilder sb = new StringBuilder();
		// Each accepted pattern is followed by four spaces, e.g. "yyyy-MM-dd    dd.MM.yyyy
		// dd/MM/yyyy    ", so the user sees every form that is tried.
		for (String format : formats) {
			sb.append(format);
			sb.append("    ");
		}
		if (line>=0 && column>=0) {
			return MessageFormat.format(bundle.getString("INVALID_DATE_IN_FILE"), value, getFieldName(fieldKey), (line+1), getColumnDescription(column), sb.toString());
		}
		else {
			return MessageFormat.format(bundle.getString("INVALID_DATE"), value, getFieldName(fieldKey), sb.toString());
		}
	}
	
	protected abstract String getColumnDescription(int column);
	
	/**
	 * Lookup order: for non-credit formats, key + "_DEBIT" first, then the plain key, then the raw
	 * key itself. For example, "AMOUNT" in a debit format tries "AMOUNT_DEBIT" first. Missing
	 * labels are swallowed, so a key such as "Column == NULL" is shown verbatim.
	 */
	protected String getFieldName(String fieldKey) {
		String fieldName = null;
		if (!format.isCreditFormat()) {
			try {
				fieldName = bundle.getString(fieldKey + "_DEBIT");
			}
			catch (MissingResourceException e) {}
		}
		if (fieldName == null) {
			try {
				fieldName = bundle.getString(fieldKey);
			}
			catch (MissingResourceException e) {}
		}
		if (fieldName == null) {
			fieldName = fieldKey;
		}
		return fieldName;
	}
	
	protected String getMissingBicOrBankAddressMessage(int line) {
		// line is zero-based, so it is shown as line+1.
		return MessageFormat.format(bundle.getString("BIC_OR_BANK_ADDRESS_MISSING"), line+1);
	}
	
}
