/*
 * Reads typed values from Apache POI spreadsheet rows for a format whose fields are described by
 * Column objects. A Column holds either a fixed value or a zero-based cell index, where a negative
 * index means no cell. The get methods and checkAmount use a non-null fixed value instead of
 * reading the cell. Two families work side by side: the check methods return null or an English
 * error string for row validation (checkRow tests the column count, then delegates to
 * validateRow), while the get methods return converted values or throw CSVConverterException built
 * from BaseParser's messages. isMandatory decides whether absent or blank input gives null or an
 * exception.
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

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.NumberToTextConverter;

public abstract class BaseXLSFormatParser extends BaseParser {

	public BaseXLSFormatParser(FormatI format) {
		super(format);
	}
	
	public String checkRow(Row row)
    {
		// POI's getLastCellNum is one past the last cell index, so it counts column positions;
		// rows narrower than minimumColumns are rejected before any per-field check.
		if (row.getLastCellNum() < format.minimumColumns())
			return "Wrong number of columns: " + row.getLastCellNum() + ". At least " + format.minimumColumns() + " columns are required.";
		else
			return validateRow(row);
    }
	
	protected abstract String validateRow(Row row);
	
	/**
	 * @param row
	 * @param column
	 * @return <code>null</code> if successful
	 * 		   an error message otherwise
	 */
	protected String checkString(Row row, Column column, RegularExpressions ex) {
		// A null column, a negative index or a null row means there is nothing to check, so the
		// check passes.
		if (column == null) {
			return null;
		}
		
		int columnIndex = column.getColumnIndex();
		if (columnIndex < 0 || row ==  null) {
			return null;
		}
		
		Cell cell = row.getCell(columnIndex);
		if (cell == null) {
			return "Column " + (columnIndex +1) + " missing";
		}
		
		if (CellType.NUMERIC.equals(cell.getCellType())) {
			// NumberToTextConverter gives the text a spreadsheet would show, so a numeric cell
			// holding 12345.0 is matched as "12345" and numeric codes can satisfy text patterns.
			String value = NumberToTextConverter.toText(cell.getNumericCellValue());
			return checkPattern(value, ex, columnIndex);
		}
		else if (CellType.STRING.equals(cell.getCellType())) {
			return checkPattern(cell.getStringCellValue(), ex, columnIndex);
		}
		else {
			// Any other cell type, such as boolean, formula or blank, is rejected rather than
			// converted.
			return "Column " + (columnIndex +1) + ": Wrong cell type " + XLSUtil.getCellTypeName(cell) + ". Required: STRING or NUMERIC.";
		}
	}

	/**
	 * @param row
	 * @param c
	 * @param isMandatory
	 * @return a trimmed not empty String
	 * @throws CSVConverterException
	 * @see #getString(Row, int, Column, boolean)
	 */
	protected String getString(Row row, Column c, boolean isMandatory) throws CSVConverterException {
		// Pattern checking is on, and the row's zero-based number is used as the line in messages.
		return getString(row, row.getRowNum(), c, isMandatory, true);
	}
	
	
	
	/**
	 * With checkPattern false, the value of a column that has a pattern is returned even if it
	 * does not match it.
	 */
	protected String getString(Row row, Column c, boolean isMandatory, boolean checkPattern) throws CSVConverterException {
		return getString(row, row.getRowNum(), c, isMandatory, checkPattern);
	}
	
	/**
	 * @param row
	 * @param line
	 * @param c
	 * @param isMandatory
	 * @return a trimmed not empty String
	 *      or <code>null</code> or empty String
	 * @throws CSVConverterException if value can not be determined or is not matching the pattern
	 */
	@Deprecated
	protected String getString(Row row, int line, Column c, boolean isMandatory) throws CSVConverterException {
		return getString(row, line, c, isMandatory, true);
	}

	/**
	 * Resolution order: fixed value first, otherwise the cell, read with CREATE_NULL_AS_BLANK so
	 * an absent cell yields blank text, and then line is taken from the row. The value is trimmed,
	 * and an empty result counts as missing.
	 */
	private String getString(Row row, int line, Column c, boolean isMandatory, boolean checkPattern) throws CSVConverterException {
		if (c == null) {
			return isMandatory ? handleMissingString("Column == NULL") : null;
		}
		String v = c.getValue();
		if (v == null && row != null && c.getColumnIndex() >= 0) {
			v = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
			line = row.getRowNum();
		}

		if (v != null) {
			v = v.trim();
		}

		if (v != null && v.length() != 0) {
			// A positive maximum length takes precedence: the value goes to getValidString and the
			// pattern is not consulted.
			if (c.getMaxFieldLength() > 0) {
				return getValidString(v, c.getMaxFieldLength());
			} else {
				// Without a length limit, a non-empty value is returned only when the column has a
				// pattern; a column with neither reaches the invalid-value exception below.
				RegularExpressions pattern = c.getPattern();
				if (pattern != null) {
					// The returned IBAN has its whitespace removed, so "DE12 3456" comes back as
					// "DE123456".
					if (RegularExpressions.IBAN.equals(pattern)) {
						v = StringUtils.removeAllWhitespace(v);
					}
					if (!checkPattern || pattern.matches(v)) {
						return v;
					}
				}
				throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
			}
		} else {
			return isMandatory ? handleMissingString(c.getFieldKey(), line, c.getColumnIndex()) : null;
		}
	}

	/**
	 * @param row
	 * @param c
	 * @param isMandatory
	 * @param allowedValues
	 * @return a trimmed not empty String in the list of allowedValues
	 * @throws CSVConverterException
	 */
	protected String checkValue(Row row, Column c, boolean isMandatory, String[] allowedValues) throws CSVConverterException {
		return checkValue(row, row.getRowNum(), c, isMandatory, allowedValues);
	}
	
	/**
	 * @param row
	 * @param line
	 * @param c
	 * @param isMandatory
	 * @param allowedValues
	 * @return a trimmed not empty String in the list of allowedValues
	 * @throws CSVConverterException
	 */
	@Deprecated
	protected String checkValue(Row row, int line, Column c, boolean isMandatory, String[] allowedValues) throws CSVConverterException {
		// Goes through getString with pattern checking on; a null or empty result from an optional
		// field is returned without consulting allowedValues.
		String value = getString(row, line, c, isMandatory);
		if (value != null && value.length() > 0) {
			return checkValue(value, allowedValues, c.getFieldKey(), line, c.getColumnIndex());
		}
		else {
			return value;
		}
	}

	/** check mandatory amount string 
	 * @param row
	 * @param column
	 * @return <code>null</code> if ok
	 *         an error message otherwise
	 */
	protected String checkAmount(Row row, Column column) {
		// A null column is an error because this check treats the amount as mandatory; a fixed
		// value is parsed after the format's normalisation.
		if (column==null) {
			return "Mandatory amount missing";
		}
		String value = column.getValue();
		if (value != null) {
			try {
				Double.parseDouble(format.getAmountString(value));
				return null;
			}
			catch (NumberFormatException nf) {
				// Separates text that normalises to blank ("Missing amount value") from any other
				// unparseable text ("Wrong amount format").
				if (format.getAmountString(column.getValue()).trim().length()==0) {
					return "Missing amount value";
				}
				else {
					return "Wrong amount format: \"" + format.getAmountString(value) + "\"";
				}
			}
		}
		
		int columnIndex = column.getColumnIndex();
		Cell c = columnIndex >= 0 ? row.getCell(columnIndex) : null;
		if (c == null) {
			// The message shows the zero-based index, or -1 when the column has no index.
			return "Mandatory amount missing in cell " + columnIndex;
		}
		
		// Numeric cells pass without any range check; string cells must parse after normalisation.
		if (CellType.NUMERIC.equals(c.getCellType())) {
			return null;
		}
		else if (CellType.STRING.equals(c.getCellType())) {
			try {
				Double.parseDouble(format.getAmountString(c.getStringCellValue()));
				return null;
			}
			catch (NumberFormatException nf) {
				return "Column " + (columnIndex+1) + ": Wrong amount format: \"" + format.getAmountString(c.getStringCellValue()) + "\"";
			}
		}
		else {
			return "Column " + (columnIndex +1) + ": Wrong cell type for mandatory amount: " + XLSUtil.getCellTypeName(c);
		}
	}
	
	protected BigDecimal getAmount(Row row, Column c) throws CSVConverterException {
		return getAmount(row, row.getRowNum(), c);
	}
	
	@Deprecated
	protected BigDecimal getAmount(Row row, int line, Column c) throws CSVConverterException {
		// A null column gives a NO_VALUE message naming "Column == NULL", with no position
		// attached.
		if (c == null) {
			throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), "Column == NULL"));
		}
		String v = c.getValue();
		// A fixed value is parsed with positions -1, so any error text has no location.
		if (v != null) {
			return getAmount(v, c.getFieldKey(), -1, -1);
		}
		
		int columnIndex = c.getColumnIndex();
		Cell cell = columnIndex >= 0 ? row.getCell(columnIndex) : null;
		if (cell == null) {
			throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
		}

        String s = XLSUtil.getAmountStringFromXLS(cell);
        if (s != null) {
        	// Text from a numeric cell goes straight to BigDecimal without the format's
        	// normalisation; text from other cells goes through getAmount with the row's line and
        	// the column index.
        	return CellType.NUMERIC.equals(cell.getCellType()) ? new BigDecimal(s) : getAmount(s, c.getFieldKey(), row.getRowNum(), columnIndex);
        }
        else {
    		// When no amount text can be taken from the cell, it is reported as a missing value.
    		throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
        }
	}
	
	protected String getCountryCode(Row row, Column c, boolean isMandatory) throws CSVConverterException {
		if (c == null) {
			return isMandatory ? handleMissingString("Column == NULL") : null;
		}
		int line = row.getRowNum();
		String value = c.getValue();
		int columnIndex = c.getColumnIndex();
		String fieldKey = c.getFieldKey();
		// The cell is read only when there is no fixed value; a cell that does not exist is
		// handled as missing before any read.
		if (value == null) {
			Cell cell = columnIndex >= 0 ? row.getCell(columnIndex) : null;
			if (cell == null) {
				return isMandatory ? handleMissingString(fieldKey, line, columnIndex) : null;
			}
			// The cell is known to exist here; its text is then trimmed and must match the
			// COUNTRY_CODE pattern, while blank text counts as missing.
			value = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
		}
		if (value != null && value.trim().length() != 0) {
			return getCountryCode(value.trim(), fieldKey, line, columnIndex);
		}
		else {
			return isMandatory ? handleMissingString(fieldKey, line, columnIndex) : null;
		}
	}
	

	/**
	 * Same resolution as getCountryCode, but the trimmed text goes to the currency lookup and a
	 * missing value goes through handleMissingCurrency.
	 */
	protected Currency getCurrency(Row row, Column c, boolean isMandatory) throws CSVConverterException {
		if (c == null) {
			return isMandatory ? handleMissingCurrency("Column == NULL") : null;
		}
		int line = row.getRowNum();
		String value = c.getValue();
		int columnIndex = c.getColumnIndex();
		String fieldKey = c.getFieldKey();
		if (value == null) {
			Cell cell = columnIndex >= 0 ? row.getCell(columnIndex) : null;
			if (cell == null) {
				return isMandatory ? handleMissingCurrency(fieldKey, line, columnIndex) : null;
			}
			value = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
		}
		if (value != null && value.trim().length() != 0) {
			return getCurrency(value.trim(), fieldKey, line, columnIndex);
		}
		else {
			return isMandatory ? handleMissingCurrency(fieldKey, line, columnIndex) : null;
		}
	}
	

	/**
	 * @param row
	 * @param column
	 * @return <code>null</code> if successful
	 * 		   an error message otherwise
	 */
	protected String checkDate(Row row, Column column) {
		try {
			getDate(row, 0, column, false);
			return null;
		}
		catch (CSVConverterException e) {
			return "Invalid date";
		}
	}
	
	protected Date getDate(Row row, Column column, boolean isMandatory) throws CSVConverterException {
		return getDate(row, row.getRowNum(), column, isMandatory);
	}
	
	@Deprecated
	protected Date getDate(Row row, int line, Column c, boolean isMandatory) throws CSVConverterException {
		if (c == null) {
			return isMandatory ? handleMissingDate("Column == NULL") : null;
		}
		String v = c.getValue();
		// With a null row and no fixed value, nothing is read and the blank branch below decides.
		if (v == null && row != null) {
			line = row.getRowNum();
			Cell cell = c.getColumnIndex() >= 0 ? row.getCell(c.getColumnIndex()) : null;
			if (cell == null) {
				return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
			}
			
	        switch (cell.getCellType())
	        {
	            case NUMERIC:
	                // POI converts the numeric serial value into a Date, so date-formatted cells
	                // need no text parsing.
	                return cell.getDateCellValue();

	            case STRING:
	            	v = cell.getStringCellValue();
	                break;
	                
	            default:
	            	// Boolean, formula, blank and other cell types are treated like a missing
	            	// date.
	            	return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
	        }
		}
		if (v != null && v.trim().length() != 0) {
			// Patterns are tried in DATE_FORMATS order and the first that parses wins;
			// "31.12.2020" fails "yyyy-MM-dd" and is read by "dd.MM.yyyy". A new SimpleDateFormat
			// is created for each attempt.
			for (String dateFormat : DATE_FORMATS) {
				try {
					SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
					return sdf.parse(v);
				}
				catch (ParseException e) {
					// try the next format
				}
			}
			// The error lists every tried pattern, so the user sees the accepted forms.
			throw new CSVConverterException(getInvalidDateMessage(v, c.getFieldKey(), line, c.getColumnIndex(), DATE_FORMATS), line, c.getColumnIndex());
		}
		else {
			return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
		}
	}
	
	/**
	 * Converts a Boolean/String value in the specified XLS cell into a Boolean
	 * or uses default if conversion is not possible.
	 * 
	 * @param row
	 * @param c
	 * @param defaultValue
	 * @return Boolean
	 */
	protected boolean getBoolean(Row row, Column c, boolean defaultValue) {
		if (c == null) {
			return defaultValue;
		}
		String v = c.getValue();
		// Boolean.valueOf is true only for "true" in any letter case; any other text, including
		// "yes" or "1", gives false rather than the default.
		if (v != null) {
			return Boolean.valueOf(v);
		}
		
		Cell cell = c.getColumnIndex() >= 0 ? row.getCell(c.getColumnIndex()) : null;
		if (cell == null) {
			return defaultValue;
		}
        switch (cell.getCellType())
        {
            case STRING:
            	return Boolean.valueOf(cell.getStringCellValue());

            case BOOLEAN:
                return cell.getBooleanCellValue();
                
            // Numeric, formula and blank cells fall back to defaultValue.
            default:
            	return defaultValue;
        }
	}
	
	@Override
	protected String getColumnDescription(int column) {
		// Column labels in messages come from XLSUtil, so BaseParser's located messages use
		// spreadsheet-style descriptions.
		return XLSUtil.getColumnDescription(column);
	}
	
}
