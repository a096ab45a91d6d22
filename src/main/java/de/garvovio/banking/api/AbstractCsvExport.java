package de.garvovio.banking.api;

import de.garvovio.util.Currency;
import de.garvovio.validation.RegularExpressions;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Abstract implementation which will be used to export custom
 * general data into a CSV format.
 *
 * @param <DataType> type of the exported data objects
 */
public abstract class AbstractCsvExport<DataType> {
	
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final String COLUMN_SEPARATOR = ";";
	
	private int column;
	private String columnSeparator = COLUMN_SEPARATOR;
	private String charset = null;
	private boolean useDecimalGrouping = true;
	
	/**
	 * Checks if the input contains the possibility of a CSV injection
	 * @param input the input, which need to be checked
	 * @param isNumber whether or not the input represents a number or a decimal number.
	 * @return true, if input contains a CSV injection, otherwise false
	 */
	public static boolean isInputCsvInjection( String input, boolean isNumber ) {
		if( isNumber ) {
			// For numbers the check is inverted: anything that does not match the number pattern
			// counts as an injection. input must not be null.
			return !RegularExpressions.NUMBER_OR_DECIMALS.getPattern().matcher( input.trim() ).matches();
		} else {
			return RegularExpressions.INJECTION_CSV.getPattern().matcher( input.trim() ).matches();
		}
	}
	
	/**
	 * Prepares a potentially dangerous input in order to make it usable for the CSV export.
	 * @param input a potentially dangerous input, which may be contains a CSV injection.
	 * @param isNumber whether the input is number or not
	 * @return prepared input.
	 */
	public static String prepareInputForCSV( String input, boolean isNumber ) {
		String goodInput = input;
		if ( isNumber ) {
			// Number cleanup strips letters, whitespace and punctuation, keeping digits, signs,
			// '.' and ',' so the cell can still be read as a number.
			goodInput = input.replaceAll("[A-Za-z]", "").replaceAll("\\p{Space}","").replaceAll("[!\"#$%&'()*/:;<=>?@\\^_`{|}~]", "");
			goodInput = goodInput.replace("[", "").replace("]", "").replace("\\", "");
			if ( goodInput.length() > 1 ) {
				// A sign is kept only in the first position; "1-2+3" becomes "123", while "-12"
				// stays "-12".
				String newGoodInput = goodInput.substring(1).replaceAll("[+-]","");
				goodInput = goodInput.substring(0,1) + newGoodInput;
			}
		} else {
			goodInput = input.replace("\"", "\"\"");
			// Text cells are quoted with a leading apostrophe so spreadsheet tools show the value
			// as text instead of evaluating it, e.g. =SUM(A1) becomes "'=SUM(A1)".
			goodInput = "\"'" + goodInput +"\"";
		}
		return goodInput;
	}
	
	/**
	 * Corrects a input, if necessary, in order to make it usable for the CSV export.
	 * @param input a potentially dangerous input, which may be contains a CSV injection.
	 * @param isNumber whether the input is number or not. This parameters is only relevant,
	 * 					if the input contains CSV injection.
	 * @return prepared input.
	 */
	public static String correctInputForCSV( String input, boolean isNumber ) {
		if ( isInputCsvInjection( input, isNumber ) ) {
			return prepareInputForCSV(input, isNumber );
		}
		return input;
	}	
	
	/**
	 * Sets a column separator. Expected values: SEMICOLON, COMMA, PIPE, TABULATOR, SPACE
	 * according to {@link CsvColumnSeparator}; any other value is used as is.
	 */
	public final void setColumnSeparator(String columnSeparator) {
		if( columnSeparator != null )
		{
			if( CsvColumnSeparator.SEMICOLON.name().equals( columnSeparator ) ) { columnSeparator = ";";}
			else if( CsvColumnSeparator.COMMA.name().equals( columnSeparator ) ) {columnSeparator = ",";}
			else if( CsvColumnSeparator.PIPE.name().equals( columnSeparator ) ) {columnSeparator = "|";}
			else if( CsvColumnSeparator.TABULATOR.name().equals( columnSeparator ) ) {columnSeparator = "\t";}
			else if( CsvColumnSeparator.SPACE.name().equals( columnSeparator ) ) {columnSeparator = " ";}
			// A null separator is ignored and the previous one is kept; unknown names are used
			// literally as the separator.
			this.columnSeparator = columnSeparator;
		}
	}
	
	/**
	 * Enables or disables the grouping characters (e.g. '.' in German language).
	 */
	public final void setUseDecimalGrouping(boolean useDecimalGrouping) {
		this.useDecimalGrouping = useDecimalGrouping;
	}
	
	/**
	 * Sets a character set for the file writer.
	 */
	public final void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * Writes a CSV file with the given data
	 * @param file the file which will be written
	 * @param items list of data objects which will be written to the columns
	 */
	public final void write( File file, Iterable<DataType> items ) throws IOException {
		if( charset != null )
		{
			// The charset name is passed through; an unknown name fails here with an exception
			// before anything is written.
			try( PrintWriter writer = new PrintWriter( file, charset ) ) {
				write( writer, items );
			}
		} else {
			try( PrintWriter writer = new PrintWriter( file ) ) {
				write( writer, items );
			}
		}
	}

	public final void write( OutputStream outputStream, Iterable<DataType> items ) throws IOException {
		if( charset != null )
			write( new OutputStreamWriter( outputStream, charset ), items );
		else
			write( new OutputStreamWriter( outputStream ), items );
	}

	public final void write( Writer writer, Iterable<DataType> items ) throws IOException {
		if ( writeHeader( writer ) )
			startNewLine( writer );
		boolean firstLine = true;
		for ( DataType item : items ) {
			// Separators go between rows only, so the file has no trailing line break after the
			// last item.
			if ( !firstLine )
				writer.append( LINE_SEPARATOR );
			// The column counter is reset only when writeItem asks for it; otherwise the next
			// row's first cell is preceded by a separator.
			if ( writeItem( writer, item ) )
				column = 0;
			firstLine = false;
		}
		writer.flush();
	}
	
	/**
	 * Start with a new line in CSV file
	 * @param writer Writer
	 * @throws IOException
	 */
	protected final void startNewLine( Writer writer ) throws IOException {
		writer.append( LINE_SEPARATOR );
		column = 0;	
	}

	/**
	 * Formats a date
	 *
	 * @param date the date which will be formatted
	 * @param locale Locale with country code and language
	 * @return the formatted date
	 */
	protected final String formatDate( Date date, Locale locale ) throws IOException {
		if ( date != null ) {
			return DateFormat.getDateInstance( DateFormat.MEDIUM, locale ).format( date );
		} else {
			return null;
		}
	}	
	
	/**
	 * Formats an amount
	 *
	 * @param amount the amount which will be formatted
	 * @param currency Currency of the amount
	 * @param locale Locale
	 * @return the formatted amount
	 * @throws IOException
	 */
	protected final String formatAmount( BigDecimal amount, Currency currency, Locale locale ) throws IOException {
		if ( amount != null ) {
			NumberFormat nf = NumberFormat.getInstance( locale );
			// Grouping off gives e.g. "1234,50" instead of "1.234,50" in German, which suits
			// numeric import.
			nf.setGroupingUsed( useDecimalGrouping );
			if ( currency != null )			
				nf.setMinimumFractionDigits( currency.getDefaultFractionDigits() );
			else
				nf.setMinimumFractionDigits( 2 );
			return nf.format( amount );
		} else {
			return null;		
		}
	}
	
	/**
	 * Adds a cell of a CSV file to the writer in String format
	 * @param writer Writer
	 * @param info String, which should be the content of the cell in the CSV file
	 * @throws IOException
	 */
	protected final void addCell( Writer writer, String info ) throws IOException {
		addCell( writer, info, false );
	}

	/**
	 * Adds a cell of a CSV file to the writer in String or Number format
	 * @param writer Writer
	 * @param info String, which should be the content of the cell in the CSV file
	 * @param isNumber boolean, true if column should be in number format
	 * @throws IOException
	 */
	protected final void addCell(  Writer writer, String info, boolean isNumber ) throws IOException {
		// The separator is written before every cell except the first in a row, so empty cells
		// still keep their column position.
		if ( column > 0 )
			writer.append( columnSeparator );
		if ( info != null )
		{
			if (isInputCsvInjection( info, isNumber ) ) {
				writer.append( prepareInputForCSV(info, isNumber ) );
			} else {
				final String repInfo = info.replace("\"", "\"\"");
				// Quotes are doubled first; the cell is wrapped in quotes only if it contains the
				// separator, a quote or a line break.
				if ( repInfo.contains( columnSeparator ) || repInfo.contains( "\"" )
						|| repInfo.contains( "\n" ) || repInfo.contains( "\r" ) ) {
					writer.append( '"' ).append( repInfo ).append( '"' );
				} else {
					writer.append( repInfo );
				}
			}
		}
		column++;
	}
	
	/**
	 * Writes a CSV file header and returns whether a line break is
	 * necessary.
	 */
	protected abstract boolean writeHeader( Writer writer ) throws IOException;
		
	/**
	 * Writes a row for the given data object and returns whether the
	 * column counter should be reset.
	 */
	protected abstract boolean writeItem( Writer writer, DataType item ) throws IOException;
}
