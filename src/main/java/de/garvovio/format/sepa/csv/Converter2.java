/*
 * Turns spreadsheet (.xls/.xlsx) or CSV payment lists into SEPA output through writeFile.
 * convertFile tries each sheet row by row against a list of candidate formats. The first row that
 * any format accepts fixes that sheet's format and its start row, and each matching sheet goes to
 * its own output file. A file that cannot be opened as a workbook is converted as CSV. The static
 * checkXLS/convertXLS/convertCSVFile helpers serve callers that already know the format: checkXLS
 * picks a sheet index and convertXLS converts that sheet.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.TooManyPaymentsException;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.format.sepa.ConverterConfiguration;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.SAXException;

public class Converter2 extends CSVConverter
{
	/**
	 * Accepts names by case-sensitive suffix, so "DATA.XLS" is rejected while "data.xls" is
	 * accepted.
	 */
	private static class ConverterFilter implements FilenameFilter
	{
		public boolean accept(File dir, String name)
		{
			return name.endsWith(".xls") || name.endsWith(".xlsx") || name.endsWith(".csv");
		}
	}

	/**
	 * Caps collected error lines; once this many are held, a single "..." entry is appended and
	 * later errors are dropped.
	 */
	private static final int MAX_MESSAGES_TO_DISPLAY = 10;

	public Converter2()
	{
		UI_FRAME = new JFrame("XLS Converter");
		UI_FRAME.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	/**
	 * With noGUI true no frame is created, so UI_FRAME keeps whatever the superclass gave it. When
	 * it is null, convertFile throws on an unknown sheet instead of collecting a warning.
	 */
	public Converter2(boolean noGUI)
	{
		if (!noGUI)
		{
			UI_FRAME = new JFrame("XLS Converter");
			UI_FRAME.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);			
		}
	}
	
	/**
	 * Each sheet is handled on its own: sheets with a recognised format are converted immediately,
	 * and in GUI mode unrecognised ones are only reported after all sheets are processed.
	 */
	protected void convertFile(File f, List<Format2> formats, File out,
			String baseId, GeneralSEPAWriter.Version sepaVersion) throws IOException, SAXException
	{
		Workbook workbook = null;
		try
		{
			workbook = XLSUtil.createWorkbook(f);
			String invalidSheets = null;

			List<String> errorMessages = null;
			for (int i = 0; i < workbook.getNumberOfSheets(); i++)
			{
				Sheet sheet = workbook.getSheetAt(i);
				String sheetName = sheet.getSheetName();
				
				Format2 format = null;
				int row = sheet.getFirstRowNum();
				// When a format matches, the labelled break leaves row on the matching row, and
				// conversion starts there. Any rows above it, such as a title, are therefore
				// skipped.
				loop_parser: for (; row <= sheet.getLastRowNum(); row++)
				{
					String formatError = null;
					Row r = sheet.getRow(row);
					if (r != null)
					{
						for (Format2 fo : formats)
						{
							SepaXLSFormatParser p = new SepaXLSFormatParser(fo);
							// The SEPA version is set on every format tried, not just the one
							// chosen, so each probed format carries the caller's version.
							fo.setSepaVersion(sepaVersion);
							
							formatError = p.checkRow(r);
							if (formatError == null)
							{
								format = fo;
								break loop_parser;
							}
							
							// The errors from every format rejecting every row are pooled across
							// sheets. With three formats, one unmatched row already adds three
							// entries.
							if (errorMessages == null)
								errorMessages = new ArrayList<String>();
							if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
								errorMessages.add("Sheet " + sheetName + ", row " + (row + 1) + ": " + formatError);
							else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
								errorMessages.add("...");
						}						
					}
				}

				// A sheet with no matching row keeps format null, which happens for an empty sheet
				// too.
				if (format != null)
					convert(sheet, row, format, buildOutputFile(f, out, sheetName), baseId);
				else
					if (UI_FRAME == null)
						throw new IOException("Unknown file-format - The format of sheet '" + sheetName + "' of file " + f.getAbsolutePath() + " is not known.\n"+ StringUtils.getStringFromStringList(errorMessages, "\n"));
					else if (invalidSheets == null)
						invalidSheets = sheetName;
					else
						invalidSheets += ", " + sheetName;
			}
			
			// A single warning covers all unknown sheets and lists the pooled messages, which may
			// include messages from sheets that later matched.
			if (invalidSheets != null)
				showWarning("Unknown file format", "Unknown format of file '"+f.getAbsolutePath()+"':\n"+StringUtils.getStringFromStringList(errorMessages, "\n"));
		}
		catch (IOException io)
		{
			// An IOException while opening the workbook retries the whole file as CSV with a single
			// output file; any later IOException is passed on to the caller.
			if (workbook != null)
				throw io;
			convertCSVFile(f, formats, buildOutputFile(f, out, null), baseId, sepaVersion);
		}
		finally
		{
			if (workbook != null)
				workbook.close();
		}
	}

	/**
	 * Returns the index of the first sheet that has at least one valid data row and whose data-row
	 * count fits maxCountPayments; a negative limit means no limit. Example: limit 5, a header
	 * plus 7 rows gives count 7 > 5, so that sheet is passed over and TooManyPaymentsException(5,
	 * 7) is remembered. It is thrown at the end if no later sheet qualifies. Otherwise the first
	 * row error is thrown, and -1 means the workbook could not be opened or had no rows.
	 */
	public static int checkXLS(File f, Format2 format, boolean hasHeader, int maxCountPayments) throws TooManyPaymentsException, Exception
	{
		Workbook workbook = null;
		SepaXLSFormatParser p = new SepaXLSFormatParser(format);
		try
		{
			workbook = XLSUtil.createWorkbook(f);
		}
		catch (Exception ex)
		{
			// An unreadable workbook is reported as "no sheet" (-1) rather than as an exception.
			return -1;
		}
		finally
		{
			if (workbook != null)
				try
				{
					workbook.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
		}
		
		TooManyPaymentsException tooManyPaymentsException = null;
		String firstErrorMessage = null;
		for (int i = 0; i < workbook.getNumberOfSheets(); i++)
		{
			Sheet sheet = workbook.getSheetAt(i);
			
			int countNonEmptyLines = 0;
			int countValidLines = 0;
			int row = sheet.getFirstRowNum();
			// With hasHeader set, the first present row of each sheet is skipped unchecked,
			// whatever its content.
			boolean hasReadHeader = !hasHeader;
			for (; row <= sheet.getLastRowNum(); row++)
			{
				Row r = sheet.getRow(row);
				if (r == null)
					continue;
				if (!hasReadHeader)
				{
					hasReadHeader = true;
					continue;
				}
				
				// Counts every present row after the header, valid or not, so invalid rows also
				// count against the payment limit.
				countNonEmptyLines++;
				String errorMessage = p.checkRow(r);
				if (errorMessage == null)
					countValidLines++;
				else if (firstErrorMessage == null)
					firstErrorMessage = errorMessage;
			}
			
			if (countValidLines > 0  &&  (maxCountPayments < 0  ||  countNonEmptyLines <= maxCountPayments))
				return i;
			// Only the first sheet over the limit builds the exception, and only for a positive
			// limit.
			if (tooManyPaymentsException == null  &&  maxCountPayments > 0  &&  countNonEmptyLines > maxCountPayments)
				tooManyPaymentsException = new TooManyPaymentsException(maxCountPayments, countNonEmptyLines);
		}
		if (tooManyPaymentsException != null)
			throw tooManyPaymentsException;
		if (firstErrorMessage != null)
			throw new Exception(firstErrorMessage);
		return -1;
	}
	
	/**
	 * Returns the first sheet containing any row that the parser accepts after the optional
	 * header, with no payment limit, or -1.
	 */
	@Deprecated
	public static int checkXLS(File f, Format2 format, boolean hasHeader)
	{
		Workbook workbook = null;
		SepaXLSFormatParser p = new SepaXLSFormatParser(format);
		try
		{
			workbook = XLSUtil.createWorkbook(f);
		}
		catch (Exception ex)
		{
			return -1;
		}
		finally
		{
			if (workbook != null)
				try
				{
					workbook.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
		}
		
		for (int i = 0; i < workbook.getNumberOfSheets(); i++)
		{
			Sheet sheet = workbook.getSheetAt(i);
			int row = sheet.getFirstRowNum();
			boolean hasReadHeader = !hasHeader;
			for (; row <= sheet.getLastRowNum(); row++)
			{
				Row r = sheet.getRow(row);
				if (r == null)
					continue;
				if (!hasReadHeader)
				{
					hasReadHeader = true;
					continue;
				}
				
				if (p.checkRow(r) == null)
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * Converts one chosen sheet. Rows missing from the sheet and rows XLSUtil treats as empty are
	 * left out, and each payment gets the configured default currency.
	 */
	public static void convertXLS(File f, int sheetIndex, File out, Format2 format, boolean hasHeader, String baseId) throws IOException, SAXException
	{
		Workbook workbook = XLSUtil.createWorkbook(f);
		SepaXLSFormatParser p = new SepaXLSFormatParser(format);
		
		if (sheetIndex < 0  ||  sheetIndex >= workbook.getNumberOfSheets())
			throw new IOException("No sheet with index = "+sheetIndex);
		
		Sheet sheet = workbook.getSheetAt(sheetIndex);
		List<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		boolean hasReadHeader = !hasHeader;
		int startRow = sheet.getFirstRowNum();
		for (int i = startRow; i <= sheet.getLastRowNum(); i++)
		{
			Row row = sheet.getRow(i);
			if (row == null)
				continue;
			// The header is dropped only if it fails the format check. A first row that parses as
			// a payment is kept even with hasHeader set.
			if (!hasReadHeader)
			{
				hasReadHeader = true;
				if (p.checkRow(row) != null)
					continue;
			}
			
			if (!XLSUtil.isEmpty(row))
				datas.add(ConverterConfiguration.setDefaultCurrency(p.getPaymentData(row)));
		}
		
		FileOutputStream fout = null;
		try
		{
			fout = new FileOutputStream(out);
			writeFile(datas, fout, baseId, format.getSepaVersion());
		}
		finally
		{
			if (fout != null)
				fout.close();
		}
	}

	/**
	 * Reads the file line by line. Blank lines are skipped and do not count as the header. The
	 * header follows the same rule as convertXLS: it is dropped only if the parser rejects it.
	 */
	public static void convertCSVFile(File in, File out, Format2 format, boolean hasHeader, String baseId, String encoding)
			throws IOException, SAXException
	{
		boolean hasReadHeader = !hasHeader;
		BufferedReader r = null;

		// A null or unknown encoding makes getCharset return null, and the file is then read with
		// FileReader's default charset.
		Charset charset = getCharset(encoding);
		if (charset != null)
			r = new BufferedReader(new InputStreamReader(new FileInputStream(in), charset));
		else
			r = new BufferedReader(new FileReader(in));

		ArrayList<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		String line = r.readLine();
		// lineCounter counts every physical line, including blank ones, so lineCounter - 1 is the
		// zero-based line index of the row in the file.
		int lineCounter = 0;
		SepaCSVFormatParser p = new SepaCSVFormatParser(format);
		while (line != null)
		{
			lineCounter ++;
			if (line.trim().length() > 0)
			{
				String [] row = CSVConverterUtil.splitLineAndTrim(line);
				if (!hasReadHeader)
				{
					hasReadHeader = true;
					if (p.checkRow(row) != null)
					{
						line = r.readLine();
						continue;
					}
				}

				datas.add(p.getPaymentData(row, lineCounter - 1));				
			}
			line = r.readLine();
		}
		r.close();
		
		FileOutputStream fout = null;
		try
		{
			fout = new FileOutputStream(out);
			writeFile(datas, fout, baseId, format.getSepaVersion());
		}
		finally
		{
			if (fout != null)
				fout.close();
		}
	}

	/**
	 * Returns null both for a null name and for a name Charset.forName rejects, so callers cannot
	 * tell the two apart.
	 */
	private static Charset getCharset(String encoding)
	{
		if (encoding != null)
		{
			try
			{
				return Charset.forName(encoding);
			}
			catch (Exception e)
			{
				// unknown charset: fall back to the default reader
				return null;
			}
		}
		return null;
	}

	/**
	 * Writes every accepted row from startRow on. Invalid rows are reported but do not stop the
	 * output, so the file may hold fewer payments than the sheet.
	 */
	private void convert(Sheet sheet, int startRow, Format2 format, File out,
			String baseId) throws IOException, CSVConverterException, SAXException
	{
		ArrayList<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		SepaXLSFormatParser p = new SepaXLSFormatParser(format);
		List<String> errorMessages = null;
		for (int i = startRow; i <= sheet.getLastRowNum(); i++)
		{
			Row row = sheet.getRow(i);
			if (row == null)
				continue;
			
			// Here the start row is checked as well, since it is the row that matched the format
			// in convertFile.
			String rowError = p.checkRow(row);
			if (rowError == null)
				datas.add(ConverterConfiguration.setDefaultCurrency(p.getPaymentData(row)));
			else
			{
				// Rows that fail the check but are empty are ignored silently rather than
				// reported.
				if (XLSUtil.isEmpty(row))
					continue;
				
				if (errorMessages == null)
				{
					// The first entry is a heading, so the list holds the heading, at most nine
					// row errors and then "...".
					errorMessages = new ArrayList<String>();
					errorMessages.add("Invalid row(s) in file '" + baseId + "', sheet '" + sheet.getSheetName() + "':");
					errorMessages.add("Row " + (i + 1) + ": " + rowError);
				}
				else if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
					errorMessages.add("Row " + (i + 1) + ": " + rowError);
				else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
					errorMessages.add("...");
			}
		}

		if (errorMessages != null)
			showWarning("Invalid Rows", StringUtils.getStringFromStringList(errorMessages, "\n"));

		FileOutputStream fout = null;
		try
		{
			fout = new FileOutputStream(out);
			writeFile(datas, fout, baseId, format.getSepaVersion());
		}
		finally
		{
			if (fout != null)
				fout.close();
		}
	}

	/**
	 * convertFile's GUI flow uses this filter to offer Excel and CSV files.
	 */
	protected FilenameFilter getConverterFilter()
	{
		return new ConverterFilter();
	}
}
