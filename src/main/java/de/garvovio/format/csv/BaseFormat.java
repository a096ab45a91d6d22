/*
 * Reads single fields from a row that is either an Apache POI spreadsheet row or a CSV line
 * already split into strings, then checks them and converts them to strings, whole numbers,
 * decimal amounts, dates and booleans. Subclasses supply the minimum column count, the row check
 * and the length handling for strings, and they may set a NumberFormat for amounts. Each getter
 * first uses the Column's fixed value. If there is none, it reads the POI cell when a row is given
 * and otherwise the array element. A blank value yields a default, or a CSVConverterException from
 * the handleMissing helpers when the field is mandatory. All message texts are built from the
 * Message resource bundle, and field keys are turned into display names through it.
 */
package de.garvovio.format.csv;

import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.NumberToTextConverter;

public abstract class BaseFormat  {

    /**
     * Loaded once at class initialization. ResourceBundle.getBundle throws
     * MissingResourceException if the bundle cannot be found, so the class then fails to
     * initialize.
     */
    private static final ResourceBundle bundle =
            ResourceBundle.getBundle("de.garvovio.format.csv.Message");

    /**
     * getDate tries these patterns in array order and keeps the first successful parse, so earlier
     * entries take precedence.
     */
    private static final String[] DATE_FORMATS = new String[] {
        "yyyy-MM-dd",
        "dd.MM.yyyy",
        "dd/MM/yyyy",
        "yyyy-MM-dd",
    };

    /** Holds value of property numberFormat. */
    protected NumberFormat numberFormat = null;


    /**
     * POI's getLastCellNum is the last cell index plus one, or -1 for a row without cells, so
     * cells A to C give 3. A row passing the width check is handed to validateRow with a null CSV
     * line.
     */
    public String checkRow(org.apache.poi.ss.usermodel.Row row) {
        if (row.getLastCellNum() < minimumColumns()) {
            return "Wrong number of columns: " + row.getLastCellNum() + ". At least " + minimumColumns() + " columns are required.";
        } else {
            return validateRow(row, null);
        }
    }

    /**
     * A null array is reported as having 0 columns. validateRow receives a null spreadsheet row,
     * so subclasses tell the source apart by which argument is non-null.
     */
    public String checkRow(String[] fields) {
        if (fields==null || fields.length < minimumColumns()) {
            return "Wrong number of columns: " + String.valueOf(fields==null ? "0" : fields.length) + ". At least " + minimumColumns() + " columns are required.";
        } else {
            return validateRow(null, fields);
        }
    }

    protected abstract int minimumColumns();

    /**
     * Checks whether provided values are valid for export.
     *
     * The method must be able to handle one of the following the following data sources
     * <ul>
     * <li>{@link org.apache.poi.ss.usermodel.Row}</li>
     * <li>{@link String[]}</li>
     * </ul>
     *
     * @param xlsRow - the {@link org.apache.poi.ss.usermodel.Row}
     * @param csvLine - the {@link String[]}
     * @return an error message; NULL if validation was successful.
     */
    protected abstract String validateRow(org.apache.poi.ss.usermodel.Row xlsRow, String[] csvLine);

    /**
     * Called by the typed getters whenever the Column has a positive maximum length. Its result is
     * returned or parsed directly, and the Column's pattern is not applied.
     */
    protected abstract String getValidString(String value, int maxLength);

    /**
     * Subclasses return false to make getFieldName try the "_DEBIT" variant of a field key first.
     */
    protected boolean isCreditFormat() {
        return true;
    }


    /**
     * Returns null when the value matches, and also when the Column is null, its index is negative
     * or the CSV line is too short. In the spreadsheet case only a missing cell is reported. A
     * numeric cell is rendered as Excel would show it, so 12345.0 becomes "12345" and a
     * digits-only pattern can still match.
     */
    protected String checkString(Row row, String[] values, Column column, RegularExpressions ex) {
        if (column==null) {
            return null;
        }

        int columnIndex = column.getColumnIndex();
        if (columnIndex >= 0) {

            if (row != null) {
                Cell cell = row.getCell(columnIndex);
                if (cell != null) {
                    if (CellType.NUMERIC.equals(cell.getCellType())) {
                        String value = NumberToTextConverter.toText(cell.getNumericCellValue());
                        return checkPattern(value, ex, columnIndex);
                    } else if (CellType.STRING.equals(cell.getCellType())) {
                        return checkPattern(cell.getStringCellValue(), ex, columnIndex);
                    } else {
                        // Column numbers in messages are 1-based, so index 0 is shown as column 1.
                        return "Column " + (columnIndex + 1) + ": Wrong cell type " + XLSUtil.getCellTypeName(cell) + ". Required: STRING or NUMERIC.";
                    }
                }
                return "Column " + (columnIndex+1) + " missing";
            } else {
                // In this branch the CSV array must be non-null.
                if (values.length > column.getColumnIndex()) {
                    return checkPattern(values[column.getColumnIndex()], ex, columnIndex);
                }
            }
        }
        return null;
    }

    /**
     * Surrounding whitespace is trimmed, so " 42 " is matched as "42". The message also shows the
     * trimmed value.
     */
    private String checkPattern(String value, RegularExpressions ex, int columnIndex) {
        if (value != null) {
            value = value.trim();
        }
        if (ex.matches(value)) {
            return null;
        } else {
            return "Column " + (columnIndex + 1) + ": Wrong cell value: '" + value + "' does not match '" + shorten(ex) + "'";
        }
    }

    /**
     * Long patterns are cut to 77 characters plus "...", so a 100-character pattern is shown as
     * exactly 80 characters.
     */
    private String shorten(RegularExpressions ex) {
        String toReturn = ex.getPattern().pattern();
        if (toReturn.length() > 80) {
            toReturn = toReturn.substring(0, 77) + "...";
        }
        return toReturn;
    }


    /**
     * Resolution order is the fixed Column value, then the spreadsheet cell, then the CSV element.
     * An out-of-range CSV index becomes "" and is then treated as blank. With a row and a negative
     * index, v stays null and is also treated as blank.
     */
    protected String getString(org.apache.poi.ss.usermodel.Row row, String[] values, 
            int line, Column c, boolean isMandatory) throws CSVConverterException {
        
        if (c==null) {
            return isMandatory ? handleMissingString("Column == NULL") : null;
        }
        
        String v = c.getValue();
        
        if (v == null) {
            if (row != null) {
                if (c.getColumnIndex() >= 0) {
                    // CREATE_NULL_AS_BLANK turns an absent cell into a blank one, so it is
                    // reported as a missing value rather than causing a null dereference. The line
                    // is replaced by POI's 0-based row number, and messages add 1 to it.
                    v = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
                    line = row.getRowNum();
                }
            } else if (values.length > c.getColumnIndex() && c.getColumnIndex() >= 0) {
                v = values[c.getColumnIndex()];
            } else {
                v = "";
            }
        }
        if (v != null) {
            v = v.trim();
        }
        if (v==null || v.length()==0) {
            // Mandatory blanks throw through handleMissingString. Optional blanks return null, not
            // "".
            return isMandatory ? handleMissingString(c.getFieldKey(), line, c.getColumnIndex()) : null;
        } else {
            // With a positive maximum length, the subclass's getValidString decides the result and
            // the pattern check below is skipped.
            if (c.getMaxFieldLength() > 0) {
                return getValidString(v, c.getMaxFieldLength());
            }
            RegularExpressions pattern = c.getPattern();
            if (pattern != null) {
                // For IBAN columns, spaces are removed before matching, and the compacted value is
                // the one returned, so "DE12 3456" is returned as "DE123456".
                if (RegularExpressions.IBAN.equals(pattern)) {
                    v = StringUtils.removeAllWhitespace(v);
                }
                if (pattern.matches(v)) {
                    return v;
                }
            }
            // Reached when there is no pattern or the pattern does not match. A non-blank value is
            // accepted only if the Column has a positive maximum length or a matching pattern.
            throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
        }
    }


    /**
     * Follows the same resolution as getString, except that an out-of-range CSV index goes
     * straight to the missing-value handling. Optional blanks yield 0.
     */
    protected long getLong(org.apache.poi.ss.usermodel.Row row, String[] values, 
            int line, Column c, boolean isMandatory) throws CSVConverterException {
        
        if (c==null) {
            return isMandatory ? handleMissingInt("Column == NULL") : 0;
        }

        String v = c.getValue();
        
        if (v == null) {
            if (row != null) {
                if (c.getColumnIndex() >= 0) {
                    v = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
                    line = row.getRowNum();
                }
            } else {
                if (c.getColumnIndex() < 0 || values.length <= c.getColumnIndex()) {
                    return isMandatory ? handleMissingInt(c.getFieldKey(), line, c.getColumnIndex()) : 0;
                }
                v = values[c.getColumnIndex()];
            }
        }
        if (v != null) {
            v = v.trim();
        }
        if (v == null || v.trim().length()==0) {
            return isMandatory ? handleMissingInt(c.getFieldKey(), line, c.getColumnIndex()) : 0;
        } else {
            // The CSVConverterException thrown inside this try is not a NumberFormatException, so
            // it passes through the catch unchanged.
            try {
                if (c.getMaxFieldLength() > 0) {
                    return Long.parseLong(getValidString(v, c.getMaxFieldLength()));
                }
                RegularExpressions pattern = c.getPattern();
                if (pattern != null) {
                    if (RegularExpressions.IBAN.equals(pattern)) {
                        v = StringUtils.removeAllWhitespace(v);
                    }
                    if (pattern.matches(v)) {
                        return Long.parseLong(v);
                    }
                }
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            } catch (NumberFormatException e) {
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            }
        }
    }

    
    /**
     * Mirrors getLong but parses into int. "3000000000" exceeds 2147483647, so it raises
     * NumberFormatException, which becomes a CSVConverterException. Optional blanks yield 0.
     */
    protected int getInt(Row row, String[] values, int line, Column c, boolean isMandatory) throws CSVConverterException {
        if (c==null) {
            return isMandatory ? handleMissingInt("Column == NULL") : 0;
        }

        String v = c.getValue();
        
        if (v == null) {
            if (row != null) {
                if (c.getColumnIndex() >= 0) {
                    v = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
                    line = row.getRowNum();
                }
            } else {
                if (c.getColumnIndex() < 0 || values.length <= c.getColumnIndex()) {
                    return isMandatory ? handleMissingInt(c.getFieldKey(), line, c.getColumnIndex()) : 0;
                }
                v = values[c.getColumnIndex()];
            }
        }
        if (v != null) {
            v = v.trim();
        }
        if (v == null || v.trim().length()==0) {
            return isMandatory ? handleMissingInt(c.getFieldKey(), line, c.getColumnIndex()) : 0;
        } else {
            try {
                if (c.getMaxFieldLength() > 0) {
                    return Integer.parseInt(getValidString(v, c.getMaxFieldLength()));
                }
                RegularExpressions pattern = c.getPattern();
                if (pattern != null) {
                    if (RegularExpressions.IBAN.equals(pattern)) {
                        v = StringUtils.removeAllWhitespace(v);
                    }
                    if (pattern.matches(v)) {
                        return Integer.parseInt(v);
                    }
                }
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            } catch (NumberFormatException e) {
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            }
        }
    }
    
    
    /**
     * Mirrors getInt with the byte range -128 to 127, so "200" matches a digits pattern but fails
     * Byte.parseByte and is reported as an invalid value.
     */
    protected byte getByte(Row row, String[] values, int  line, Column c, boolean isMandatory) throws CSVConverterException {
        if (c==null) {
            return isMandatory ? handleMissingByte("Column == NULL") : 0;
        }

        String v = c.getValue();
        
        if (v == null) {
            if (row != null) {
                if (c.getColumnIndex() >= 0) {
                    v = XLSUtil.getStringFromXLS(row.getCell(c.getColumnIndex(), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
                    line = row.getRowNum();
                }
            } else {
                if (c.getColumnIndex() < 0 || values.length <= c.getColumnIndex()) {
                    return isMandatory ? handleMissingByte(c.getFieldKey(), line, c.getColumnIndex()) : 0;
                }
                v = values[c.getColumnIndex()];
            }
        }
        if (v != null) {
            v = v.trim();
        }
        if (v == null || v.trim().length()==0) {
            return isMandatory ? handleMissingByte(c.getFieldKey(), line, c.getColumnIndex()) : 0;
        } else {
            try {
                if (c.getMaxFieldLength() > 0) {
                    return Byte.parseByte(getValidString(v, c.getMaxFieldLength()));
                }
                RegularExpressions pattern = c.getPattern();
                if (pattern != null) {
                    if (RegularExpressions.IBAN.equals(pattern)) {
                        v = StringUtils.removeAllWhitespace(v);
                    }
                    if (pattern.matches(v)) {
                        return Byte.parseByte(v);
                    }
                }
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            } catch (NumberFormatException e) {
                throw new CSVConverterException(getInvalidValueMessage(v, c.getFieldKey(), line, c.getColumnIndex()), line, c.getColumnIndex());
            }
        }
    }
    
    
    /**
     * Returns null when the amount parses and a message otherwise. A null Column counts as a
     * missing mandatory amount. A fixed value is checked through the same getAmountString
     * normalization as file values.
     */
    protected String checkAmount(Row row, String[] values, Column column) {
        if (column == null) {
            return "Mandatory amount missing";
        }
        String value = column.getValue();
        if (value != null) {
            try {
                Double.parseDouble(getAmountString(value));
                return null;
            } catch (NumberFormatException nf) {
                // Blank input, and with a NumberFormat set any unparseable input, normalizes to
                // "". In that case the message reads "Missing amount value" instead of "Wrong
                // amount format".
                if (getAmountString(column.getValue()).trim().length() == 0) {
                    return "Missing amount value";
                } else {
                    return "Wrong amount format: \"" + getAmountString(value) + "\"";
                }
            }
        }
        int columnIndex = column.getColumnIndex();
        if (row == null) {
            try {
                if (columnIndex < 0 || values.length <= columnIndex) {
                    return "Amount column not present (row " + String.valueOf(columnIndex + 1) + " missing)";
                }
                Double.parseDouble(getAmountString(values[columnIndex]));
                return null;
            } catch (NumberFormatException nf) {
                return "Column " + columnIndex + ": Wrong amount format: \"" + getAmountString(values[columnIndex]) + "\"";
            }
        } else {
            // Numeric spreadsheet cells are accepted without conversion. String cells go through
            // the same normalization as CSV fields, and any other cell type is rejected.
            Cell c = columnIndex >= 0 ? row.getCell(columnIndex) : null;
            if (c == null) {
                return "Mandatory amount missing in cell " + columnIndex;
            } else if (CellType.NUMERIC.equals(c.getCellType())) {
                return null;
            } else if (CellType.STRING.equals(c.getCellType())) {
                try {
                    Double.parseDouble(getAmountString(c.getStringCellValue()));
                    return null;
                } catch (NumberFormatException nf) {
                    return "Column " + (columnIndex + 1) + ": Wrong amount format: \"" + getAmountString(c.getStringCellValue()) + "\"";
                }
            } else {
                return "Column " + (columnIndex + 1) + ": Wrong cell type for mandatory amount: " + XLSUtil.getCellTypeName(c);
            }
        }
    }


    /**
     * A fixed Column value is parsed with line and column set to -1, so its error uses the message
     * form without a file position. Spreadsheet errors use POI's row number instead of the line
     * argument.
     */
    protected BigDecimal getAmount(org.apache.poi.ss.usermodel.Row row, 
            String[] values, int line, Column c) throws CSVConverterException {
        if (c == null) {
            throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), "Column == NULL"));
        }
        
        String v = c.getValue();
        if (v != null) {
            return getAmount(v, c.getFieldKey(), -1, -1);
        } else {
            int columnIndex = c.getColumnIndex();
            if (row == null) {
                if (columnIndex < 0 || values.length <= columnIndex) {
                    throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
                } else {
                    return getAmount(values[columnIndex], c.getFieldKey(), line, columnIndex);
                }
            } else {
                Cell cell = columnIndex >= 0 ? row.getCell(columnIndex) : null;
                if (cell == null) {
                    throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
                } else {
                    String s = XLSUtil.getAmountStringFromXLS(cell);
                    if (s != null) {
                        // A numeric cell's text from XLSUtil goes straight into BigDecimal, so
                        // numberFormat is not applied to it. String cells take the normalizing
                        // path.
                        return CellType.NUMERIC.equals(cell.getCellType()) ? new BigDecimal(s) : getAmount(s, c.getFieldKey(), row.getRowNum(), columnIndex);
                    } else {
                        throw new CSVConverterException(MessageFormat.format(bundle.getString("NO_VALUE"), c.getFieldKey()));
                    }
                }
            }
        }
    }

    
    /**
     * An empty normalized string makes the BigDecimal constructor throw NumberFormatException,
     * which is rethrown as a converter error carrying the original text.
     */
    private BigDecimal getAmount(String s, String fieldKey, int line, int column)
            throws CSVConverterException {
        try {
            return new BigDecimal(getAmountString(s));
        } catch (NumberFormatException e) {
            throw new CSVConverterException(getInvalidValueMessage(s, fieldKey, line, column), line, column);
        }
    }


    /**
     * A null input gives "". With a NumberFormat, a parse failure also gives "", which callers
     * then reject as missing or invalid.
     */
    private String getAmountString(String s) {
        if (s==null) {
            return "";
        } else {
            if (numberFormat != null) {
                try {
                    // NumberFormat.parse(String) reads from the start and need not consume the
                    // whole text. The resulting Long or Double is printed with toString, and both
                    // Double.parseDouble and BigDecimal accept its forms, including exponent
                    // notation such as "1.0E7".
                    Number n = numberFormat.parse(s);
                    return n.toString();
                } catch (ParseException pe) {
                    // ignore this exception
                }
                return "";
            } else {
                // If there is no NumberFormat, we replace comma by dot
                if (s.contains(",")) {
                    // So "12,50" becomes "12.50" before the decimal parse.
                    s = s.replace(',', '.');
                }
                return s;
            }
        }
    }


    /**
     * Only parse failures are reported, because the date is read as optional and a blank value
     * counts as valid. The line argument 0 affects only the discarded exception.
     */
    protected String checkDate(Row row, String[] values, Column column) {
        try {
            getDate(row, values, 0, column, false);
            return null;
        } catch (CSVConverterException e) {
            return "Invalid date";
        }
    }


    /**
     * Optional blanks return null. A numeric spreadsheet cell is converted by POI from an Excel
     * date serial number. Boolean, formula and blank cells count as missing.
     */
    protected Date getDate(Row row, String[] values, int  line, Column c, boolean isMandatory) throws CSVConverterException {
    	if (c==null) {
            return isMandatory ? handleMissingDate("Column == NULL") : null;
        }
    	
    	String v = c.getValue();
    	
        if (v == null) {
            if (row != null) {
                // The line is set before the cell lookup, so even missing-cell errors carry the
                // spreadsheet row.
                line = row.getRowNum();
                Cell cell = c.getColumnIndex() >= 0 ? row.getCell(c.getColumnIndex()) : null;
                if (cell == null) {
                    return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
                }
                switch (cell.getCellType()) {
                    case STRING:
                        v = cell.getStringCellValue();
                        break;
                    case NUMERIC:
                        return cell.getDateCellValue();
                    default:
                        return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
                }
            } else {
                if (c.getColumnIndex() < 0 || values.length <= c.getColumnIndex()) {
                    return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
                }
                v = values[c.getColumnIndex()];
            }
        }
        // The blank test trims the value, but the parse below receives the untrimmed text.
        if (v==null || v.trim().length()==0) {
            return isMandatory ? handleMissingDate(c.getFieldKey(), line, c.getColumnIndex()) : null;
        } else {
            for (String dateFormat : DATE_FORMATS) {
                try {
                    // A new SimpleDateFormat is created for each attempt because the class is not
                    // thread-safe. It is lenient by default, so "31.02.2020" under dd.MM.yyyy
                    // rolls over to 2 March. Since parse(String) need not consume all the text,
                    // "2020-01-05 10:00" parses as 5 January.
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                    return sdf.parse(v);
                } catch (ParseException e) {
                    continue;
                }
            }
            // The error lists every pattern tried.
            throw new CSVConverterException(getInvalidDateMessage(v, c.getFieldKey(), line, c.getColumnIndex(), DATE_FORMATS), line, c.getColumnIndex());
        }
    }

    
    /**
     * This getter does not throw. Boolean.valueOf returns true only for "true" in any letter case,
     * so "yes" or "1" gives false, not the default. The default applies only to a null Column, an
     * absent CSV element or cell, or a cell that is neither STRING nor BOOLEAN.
     */
    protected boolean getBoolean(Row row, String[] values, Column c, boolean defaultValue) {

        if (c == null) {
            return defaultValue; 
        }
        
        String v = c.getValue();
        
        if (v != null) {
            return Boolean.valueOf((String)v);
        }

        if (row == null) {
            if (c.getColumnIndex() < 0 || values.length <= c.getColumnIndex()) {
                return defaultValue; 
            }
            return Boolean.valueOf(values[c.getColumnIndex()]);
        }
        
        Cell cell = c.getColumnIndex() >= 0 ? row.getCell(c.getColumnIndex()) : null;
        if (cell == null) {
            return defaultValue; 
        }
        switch (cell.getCellType()) {
            case STRING:
                return Boolean.valueOf(cell.getStringCellValue());
            case BOOLEAN:
                return cell.getBooleanCellValue();
            default:
                return defaultValue; 
        }
    }


    private String getInvalidValueMessage(final String value, final String fieldKey, int line, int column) {
        if (line >= 0 && column >= 0) {
            return MessageFormat.format(bundle.getString("INVALID_VALUE_IN_FILE"), value, getFieldName(fieldKey), line+1, XLSUtil.getColumnDescription(column));
        } else {
            return MessageFormat.format(bundle.getString("INVALID_VALUE"), value, getFieldName(fieldKey));
        }
    }


    /**
     * Each pattern is followed by four spaces, including the last one.
     */
    private String getInvalidDateMessage(final String value, String fieldKey, int line, int column, String[] formats) {
        StringBuilder sb = new StringBuilder();
        for (String format : formats) {
            sb.append(format);
            sb.append("    ");
        }
        if (line >= 0 && column >= 0) {
            return MessageFormat.format(bundle.getString("INVALID_DATE_IN_FILE"), value, getFieldName(fieldKey), line+1, XLSUtil.getColumnDescription(column), sb.toString());
        } else {
            return MessageFormat.format(bundle.getString("INVALID_DATE"), value, getFieldName(fieldKey), sb.toString());
        }
    }


    /**
     * Like the other handleMissing helpers, it is declared with the getter's return type so it can
     * sit inside a conditional expression such as isMandatory ? handleMissingInt(...) : 0. It
     * returns nothing, because the two-argument form it delegates to always throws.
     */
    private String handleMissingString(String fieldKey) throws CSVConverterException {
        return handleMissingString(fieldKey, -1, -1);
    }


    /**
     * Always throws. The line and column of -1 passed by the short overload select the message
     * form without a file position.
     */
    private String handleMissingString(String fieldKey, int line, int column) throws CSVConverterException {
        throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
    }


    private Date handleMissingDate(String fieldKey) throws CSVConverterException {
        return handleMissingDate(fieldKey, -1, -1);
    }

    
    /**
     * Always throws, carrying the position so callers can locate the bad date.
     */
    private Date handleMissingDate(String fieldKey, int line, int column) throws CSVConverterException {
        throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
    }


    private byte handleMissingByte(String fieldKey) throws CSVConverterException {
        return handleMissingByte(fieldKey, -1, -1);
    }

    
    private byte handleMissingByte(String fieldKey, int line, int column) throws CSVConverterException {
        throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
    }


    private int handleMissingInt(String fieldKey) throws CSVConverterException {
        return handleMissingInt(fieldKey, -1, -1);
    }


    private int handleMissingInt(String fieldKey, int line, int column) throws CSVConverterException {
        throw new CSVConverterException(getNoValueMessage(fieldKey, line, column), line, column);
    }


    private String getNoValueMessage(String fieldKey, int line, int column) {
        if (line >= 0 && column >= 0) {
            return MessageFormat.format(bundle.getString("NO_VALUE_IN_FILE"), getFieldName(fieldKey), line+1, column);
        } else {
            return MessageFormat.format(bundle.getString("NO_VALUE"), getFieldName(fieldKey));
        }
    }

    /**
     * For example, key "AMOUNT" in a non-credit format tries "AMOUNT_DEBIT", then "AMOUNT". If
     * neither lookup succeeds, the key itself, such as "Column == NULL", is shown as is.
     */
    private String getFieldName(String fieldKey) {
        String fieldName = null;
        if (!isCreditFormat()) {
            try {
                fieldName = bundle.getString(fieldKey + "_DEBIT");
            } catch (MissingResourceException e) { }
        } 
        if (fieldName==null) {
            try {
                fieldName = bundle.getString(fieldKey);
            } catch (MissingResourceException e) { }
        }
        if (fieldName==null) {
            fieldName = fieldKey;
        }
        return fieldName;
    }
    
    
    protected String getMissingBicOrBankAddressMessage(int line) {
        return MessageFormat.format(bundle.getString("BIC_OR_BANK_ADDRESS_MISSING"), line+1);
    }

}
