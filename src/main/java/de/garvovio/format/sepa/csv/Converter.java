/*
 * Converts spreadsheet (.xls/.xlsx) and CSV files of payment rows into SEPA XML files. main reads
 * the arguments, may create a Swing frame, checks the license and hands off to doIt. doIt collects
 * the formats from format.txt plus two defaults and then converts each input file. For each sheet
 * or file, rows are scanned until a Format's checkRow accepts one, and rows from there on become
 * SEPAPaymentData that writeFile passes to GeneralSEPAWriter. The static UI_FRAME decides whether
 * problems open dialogs or are printed or thrown; the public check and convert methods let a
 * caller fix the format and the header handling instead.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.format.sepa.ConverterConfiguration;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.SAXException;

public class Converter {

	/**
	 * Error lists grow to this many entries, then get one "..." entry and stop growing; lists that
	 * start with a heading line therefore hold at most nine row messages.
	 */
	private static final int MAX_MESSAGES_TO_DISPLAY = 10;

	/**
	 * The suffix match is case-sensitive, so a name like "DATA.CSV" is not picked up from a
	 * directory.
	 */
	private static class ConverterFilter implements FilenameFilter {
		public boolean accept (File dir, String name) {
			return (name.endsWith (".xls") || name.endsWith (".xlsx") || name.endsWith (".csv"));
		}
	}

	/**
	 * Stays null in --nogui mode; besides choosing dialogs or console output, a null frame makes
	 * unknown formats and invalid CSV rows throw instead of only warning.
	 */
	private static JFrame UI_FRAME = null;
	/**
	 * When this system property is set, writeFile uses it as the base id for every output file
	 * instead of the file name.
	 */
	private static String systemBaseId = System.getProperty ("de.garvovio.format.sepa.CSVConverter.baseId");

	/**
	 * "--nogui" is matched anywhere in args but is also counted as a path, so if given first it
	 * becomes the input path.
	 */
	public static void main (String[] args) {
		boolean noGui = false;
		if (args != null)
			for (String arg : args)
				if ("--nogui".equals (arg))
					noGui = true;

		if (!noGui) {
			UI_FRAME = new JFrame ("CSV Converter");
			UI_FRAME.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		}

		File in = null;
		File out = null;
		if (args != null && args.length >= 1) {
			in = new File (args[0]);
			if (args != null && args.length >= 2)
				out = new File (args[1]);
		}

		// With no arguments the current directory is converted and its format.txt is used.
		if (in == null)
			in = new File (".");

		// Any exception ends the whole run with one report; files after the failing one are not
		// converted.
		try {
			ConverterConfiguration.checkLicense();
			doIt (in, out);
		} catch (Exception e) {
			showException ("Error occurred", e);
		}

		// The frame is never shown; it only parents the dialogs and is released once all work is
		// done.
		if (!noGui)	UI_FRAME.dispose();
	}

	/**
	 * format.txt is looked up in the input directory, or beside the input file; a parentless
	 * relative file name resolves it against the working directory.
	 */
	private static void doIt (File in, File out) throws Exception {
		File dir = in.isDirectory() ? in : in.getParentFile();
		File formatDefinition = new File (dir, "format.txt");
		List<Format> formats = new ArrayList<Format>();
		// User formats are added before the two defaults so they are tried first, because the
		// first accepting format wins; a broken format.txt stops the run.
		if (formatDefinition.exists())
			try {
				formats.addAll (Format.parseFile (formatDefinition));
			} catch (Exception e) {
				showException ("Error reading format.txt", e);

				return;
			}

		formats.add (Format.DEFAULT_CREDIT);
		formats.add (Format.DEFAULT_DEBIT);

		// listFiles yields null when the directory can't be read, which is reported like an empty
		// directory.
		File[] filesToConvert = null;
		if (in.isDirectory())
			filesToConvert = in.listFiles (new ConverterFilter());
		else
			filesToConvert = new File[] { in };

		if (filesToConvert == null || filesToConvert.length == 0) {
			showWarning ("No files found", "There are no files to convert. Check that there are files in " + in.getAbsolutePath());
		} else {
			GeneralSEPAWriter.Version sepaVersion = ConverterConfiguration.getSepaVersion();

			// The file name, extension included, is passed on as the base id.
			for (File f : filesToConvert)
				convertFile (f, formats, out, f.getName(), sepaVersion);
		}
	}

	/**
	 * Message lists and invalid sheet names are gathered across all sheets of the file. A message
	 * is added for every format that rejects a row, even when a later row matches: with three
	 * formats and a header accepted on row 2, row 1 adds three messages.
	 */
	private static void convertFile (File f, List<Format> formats, File out, String baseId, GeneralSEPAWriter.Version sepaVersion) throws IOException, SAXException {
		Workbook workbook = null;
		try {
			workbook = XLSUtil.createWorkbook (f);

			String invalidSheets = null;
			List<String> errorMessages = null;
			Row r;
			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				Sheet sheet = workbook.getSheetAt (i);
				String sheetName = sheet.getSheetName();

				int row = sheet.getFirstRowNum();
				Format format = null;

				while (row <= sheet.getLastRowNum() && format == null) {
					String formatError = null;
					if ((r = sheet.getRow (row)) != null) {
						for (Format fo : formats) {
							fo.setSepaVersion (sepaVersion);
							formatError = fo.checkRow (r);
							if (formatError == null) {
								format = fo;
								break;
							} else {
								if (errorMessages == null)
									errorMessages = new ArrayList<String>();

								if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
									errorMessages.add ("Sheet " + sheetName + ", row " + (row + 1) + ": " + formatError);
								else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
									errorMessages.add ("...");
							}
						}
					}

					// the first matching row is converted as well
					if (format == null)
						row++;
				}

				// The sheet name is appended to the output name, so each matched sheet gets its
				// own XML file.
				if (format != null)
					convert (sheet, row, format, buildOutputFile (f, out, sheetName), baseId);
				else {
					// Without a GUI the first unknown sheet throws; sheets before it have already
					// been written.
					if (UI_FRAME == null)
						throw new IOException ("Unknown file-format - The format of sheet '" + sheetName + "' of file " + f.getAbsolutePath() + " is not known.\n" + StringUtils.getStringFromStringList (errorMessages, "\n"));
					else
						if (invalidSheets == null)
							invalidSheets = sheetName;
						else
							invalidSheets = invalidSheets + ", " + sheetName;
				}
			}

			// The warning shows every collected message, including those from rows of sheets that
			// did match later.
			if (invalidSheets != null) {
				if (UI_FRAME != null)
					showWarning ("Unknown file format", "Unknown format of file '" + f.getAbsolutePath() + "':\n" + StringUtils.getStringFromStringList (errorMessages, "\n"));
			}
		} catch (IOException io) {
			// An IOException while opening the workbook makes the file be read again as CSV with
			// no sheet suffix in the output name; any later IOException is passed on to the caller.
			if (workbook != null)
				throw io;
			convertCSVFile (f, formats, buildOutputFile (f, out, null), baseId, sepaVersion);
		}
	}

	/**
	 * Rows are numbered from 1 here, so messages and payment data use 1-based line numbers.
	 */
	private static void convertCSVFile (File in, List<Format> formats, File out, String baseId, GeneralSEPAWriter.Version sepaVersion) throws IOException, SAXException {
		BufferedReader r = new BufferedReader (new FileReader (in));

		ArrayList<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		int rowNumber = 0;
		String line = r.readLine();
		rowNumber++;
		Format format = null;
		String[] row;
		List<String> errorMessages = null;
		// Unlike the public variant, blank lines are also checked here and can yield error
		// messages.
		while (line != null && format == null) {
			row = CSVConverterUtil.splitLineAndTrim (line);
			for (Format f : formats) {
				f.setSepaVersion (sepaVersion);
				String formatError = f.checkRow (row);
				if (formatError == null) {
					format = f;
					break;
				} else {
					if (errorMessages == null)
						errorMessages = new ArrayList<String>();

					if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
						errorMessages.add ("Row " + rowNumber + ": " + formatError);
					else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
						errorMessages.add ("...");
				}
			}

			// the first matching line is converted as well
			if (format == null) {
				line = r.readLine();
				rowNumber++;
			}
		}

		// No line matched any format: the reader is closed, then the GUI warns and skips the file
		// while the console mode throws.
		if (format == null) {
			r.close();

			if (UI_FRAME != null) {
				showWarning ("Unknown file format", "Unknown format of file '" + in.getAbsolutePath() + "'\n" + StringUtils.getStringFromStringList (errorMessages, "\n"));
				return;
			} else
				throw new IOException ("Unknown file format - The format of the file " + in.getAbsolutePath() + " is not known.\n" + StringUtils.getStringFromStringList (errorMessages, "\n"));
		}

		// The matching line is checked again and becomes the first payment; every later line is
		// validated against that one format only.
		errorMessages = null;
		while (line != null) {
			row = CSVConverterUtil.splitLineAndTrim (line);

			String rowError = format.checkRow (row);
			if (rowError == null)
				datas.add (format.getPaymentData (row, rowNumber));
			else
					if (errorMessages == null) {
						errorMessages = new ArrayList<String>();
						errorMessages.add ("Invalid row(s) in file '" + in.getName() + "'");
						errorMessages.add ("Row " + rowNumber + ": " + rowError);
					} else if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
						errorMessages.add ("Row " + rowNumber + ": " + rowError);
					else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
						errorMessages.add ("...");

			line = r.readLine();
			rowNumber++;
		}

		r.close();

		// Any invalid line cancels the output for this file, whereas sheets with invalid rows
		// still get their valid rows written.
		if (errorMessages != null) {
			if (UI_FRAME != null) {
				showWarning ("Invalid Rows", StringUtils.getStringFromStringList (errorMessages, "\n"));
				return;
			} else
				throw new IOException (StringUtils.getStringFromStringList (errorMessages, "\n"));
		}

		writeFile (datas, out, baseId, sepaVersion);
	}

	/**
	 * Returns the index of the first sheet whose first non-null row passes checkRow, or whose
	 * second row does when hasHeader is set; otherwise, or on any exception, it returns -1.
	 */
	public static int checkXLS (File f, Format format, boolean hasHeader) {
		try {
			try (Workbook workbook = XLSUtil.createWorkbook (f)) {
				for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
					Sheet sheet = workbook.getSheetAt (i);

					boolean hasReadHeader = false;
					int row = sheet.getFirstRowNum();
					if (!hasHeader)
						hasReadHeader = true;

					Row r;
					while (row <= sheet.getLastRowNum()) {
						if ((r = sheet.getRow (row)) != null) {
							if (format.checkRow (r) == null)
								return i;
							else if (hasReadHeader)
								row = sheet.getLastRowNum() + 1; // Stop loop
							else
								hasReadHeader = true;
						}
						row++;
					}
				}
			}

			return -1;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Applies the same first-line and optional header test to non-blank lines; unreadable files
	 * and exceptions give false.
	 */
	public static boolean checkCSVFile (File in, Format format, boolean hasHeader) {
		try {
			BufferedReader r = new BufferedReader (new FileReader (in));
			try {
				String line = r.readLine();
				boolean hasReadHeader = false;
				if (!hasHeader)
					hasReadHeader = true;

				String[] row;
				while (line != null) {
					if (line.trim().length() > 0) {
						row = CSVConverterUtil.splitLineAndTrim (line);

						if (format.checkRow (row) == null)
							return true;
						else if (hasReadHeader)
							return false;
						else
							hasReadHeader = true;
					}

					line = r.readLine();
				}
			} finally {
				r.close();
			}
		} catch (Exception e) { }

		return false;
	}

	/**
	 * Only a first row that fails checkRow is skipped as header. Later rows are not checked, empty
	 * rows are skipped, and the SEPA version comes from the format.
	 */
	public static void convertXLS (File f, int sheetIndex, File out, Format format, boolean hasHeader, String baseId) throws IOException, SAXException {
		Workbook workbook = XLSUtil.createWorkbook (f);
		if (sheetIndex >= 0 && sheetIndex < workbook.getNumberOfSheets()) {
			Sheet sheet = workbook.getSheetAt (sheetIndex);

			List<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
			Row row;
			boolean hasReadHeader = false;
			if (!hasHeader)
				hasReadHeader = true;

			int startRow = sheet.getFirstRowNum();

			for (int i = startRow; i <= sheet.getLastRowNum(); i++)
				if ((row = sheet.getRow (i)) != null) {
					if (!hasReadHeader) {
						hasReadHeader = true;
						if (format.checkRow (row) != null)
							continue;
					}

					if (!XLSUtil.isEmpty (row))
						datas.add (format.getPaymentData (row));
				}

			writeFile (datas, out, baseId, format.getSepaVersion());
		} else
			throw new IOException ("No sheet with index = " + sheetIndex);
	}

	/**
	 * Blank lines are skipped, but lineCounter still counts them, and lineCounter - 1 gives
	 * getPaymentData 0-based line numbers.
	 */
	public static void convertCSVFile (File in, File out, Format format, boolean hasHeader, String baseId) throws IOException, SAXException {
		boolean hasReadHeader = false;
		if (!hasHeader)
			hasReadHeader = true;

		ArrayList<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		try (BufferedReader r = new BufferedReader (new FileReader (in))) {
			String line = r.readLine();
			String[] row;
			int lineCounter = 0;
			while (line != null) {
				lineCounter ++;
				if (line.trim().length() > 0) {
					row = CSVConverterUtil.splitLineAndTrim (line);
					if (!hasReadHeader) {
						hasReadHeader = true;
						if (format.checkRow (row) != null) {
							// The next line is read here because continue skips the read at the
							// end of the loop.
							line = r.readLine();
							continue;
						}
					}

					datas.add (format.getPaymentData (row, lineCounter - 1));
				}

				line = r.readLine();
			}
		}

		writeFile (datas, out, baseId, format.getSepaVersion());
	}

	/**
	 * With out null or a directory, "pay.xls" and sheet "Sheet1" give "paySheet1.xml" in out or
	 * beside the input. With out a file, "result.xml" and sheet "A" give "resultA.xml", "result"
	 * gives "resultA", and no sheet returns out unchanged.
	 */
	private static File buildOutputFile (File in, File out, String sheetname) {
		if (out == null || out.isDirectory()) {
			File outDir = (out == null ? in.getParentFile() : out);
			int lastDot = in.getName().lastIndexOf ('.');
			String filename;
			if (lastDot < 0) {
				filename = in.getName();
				if (sheetname != null)
					filename = filename + sheetname;
				filename = filename + ".xml";
			} else {
				filename = in.getName().substring (0, lastDot);
				if (sheetname != null)
					filename = filename + sheetname;
				filename = filename + ".xml";
			}

			return new File (outDir, filename);
		} else
			if (sheetname == null)
				return out;
			else {
				int lastDot = out.getName().lastIndexOf ('.');
				if (lastDot < 0)
					return new File (out.getParentFile(), out.getName() + sheetname);
				else {
					String pre = out.getName().substring (0, lastDot);
					String post = out.getName().substring (lastDot);
					return new File (out.getParent(), pre + sheetname + post);
				}
			}
	}

	/**
	 * Rows from the first matching row on are checked one by one. Valid rows become payments,
	 * invalid empty rows are dropped silently, and invalid non-empty rows are reported with
	 * 1-based numbers while the valid rows are still written.
	 */
	private static void convert (Sheet sheet, int startRow, Format format, File out, String baseId) throws IOException, CSVConverterException, SAXException {
		ArrayList<SEPAPaymentData> datas = new ArrayList<SEPAPaymentData>();
		String rowError;
		Row row;
		List<String> errorMessages = null;
		for (int i = startRow; i <= sheet.getLastRowNum(); i++)
			if ((row = sheet.getRow (i)) != null) {
				rowError = format.checkRow (row);
				if (rowError == null)
					datas.add (format.getPaymentData (row));
				else {
					if (!XLSUtil.isEmpty (row))
						if (errorMessages == null) {
							errorMessages = new ArrayList<String>();
							errorMessages.add ("Invalid row(s) in file '" + baseId + "', sheet '" + sheet.getSheetName() + "':");
							errorMessages.add ("Row " + (i+1) + ": " + rowError);
						} else if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
							errorMessages.add ("Row " + (i+1) + ": " + rowError);
						else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
							errorMessages.add ("...");
				}
			}

		if (errorMessages != null)
			showWarning ("Invalid Rows", StringUtils.getStringFromStringList (errorMessages, "\n"));

		writeFile (datas, out, baseId, format.getSepaVersion());
	}

	/**
	 * No output file is created when there are no payments.
	 */
	private static void writeFile (List<SEPAPaymentData> datas, File out, String baseId, GeneralSEPAWriter.Version sepaVersion) throws IOException, SAXException {
		if (datas != null && !datas.isEmpty()) {
			String myBaseId = systemBaseId;
			boolean onePaymentReferenceAsBaseId = false;
			if (sepaVersion == null)
				sepaVersion = GeneralSEPAWriter.DEFAULT_VERSION;

			SEPAPaymentData firstPayment = datas.get (0);
			if (myBaseId == null) {
				if (datas.size() == 1 && onePaymentReferenceAsBaseId)
					myBaseId = firstPayment.getEndToEndId();

				// Without the system property, the caller's base id is used; the result is then
				// adjusted by ConverterConfiguration.correctBaseId.
				if (myBaseId == null || "NOTPROVIDED".equals (myBaseId))
					myBaseId = baseId;
			}

			myBaseId = ConverterConfiguration.correctBaseId (myBaseId);

			// every payment is written as a group of its own
			List<List<SEPAPaymentData>> files = new ArrayList<List<SEPAPaymentData>>();
			for (SEPAPaymentData p : datas) {
				List<SEPAPaymentData> list = new ArrayList<SEPAPaymentData>();
				list.add (p);
				files.add (list);
			}

			FileOutputStream fout = new FileOutputStream (out);
			// The creditor-id flag and the originator are taken from the first payment and apply
			// to the whole file.
			GeneralSEPAWriter.write (sepaVersion, firstPayment.getCreditorId() == null, myBaseId, firstPayment.getOriginator(), files, fout);
			fout.close();
		}
	}

	/**
	 * JOptionPane's UI wraps message strings longer than getMaxCharactersPerLineCount, so
	 * overriding it breaks long messages into lines of the given width.
	 */
	public static JOptionPane getNarrowOptionPane (int maxCharactersPerLineCount) {
		class NarrowOptionPane extends JOptionPane {
			private static final long serialVersionUID = 1L;
			int maxCharactersPerLineCount;

			NarrowOptionPane (int maxCharactersPerLineCount) {
				this.maxCharactersPerLineCount = maxCharactersPerLineCount;
			}

			@Override
			public int getMaxCharactersPerLineCount() {
				return maxCharactersPerLineCount;
			}
		}

		return new NarrowOptionPane (maxCharactersPerLineCount);
	}

	/**
	 * createDialog builds a modal dialog, so setVisible blocks until the user closes it; without a
	 * frame the text goes to standard output.
	 */
	private static void showWarning (String title, String message) {
		if (UI_FRAME != null) {
			JOptionPane pane = getNarrowOptionPane (80);
			pane.setMessage (message);
			pane.setMessageType (JOptionPane.WARNING_MESSAGE);
			JDialog dialog = pane.createDialog (UI_FRAME, title);
			dialog.setVisible (true);
		} else
			System.out.println (title + ": " + message);
	}

	/**
	 * The full stack trace becomes the dialog text, wrapped at 80 characters; without a frame it
	 * goes to standard error.
	 */
	private static void showException (String title, Exception e) {
		if (UI_FRAME != null) {
			JOptionPane pane = getNarrowOptionPane (80);
			StringWriter w = new StringWriter();
			PrintWriter p = new PrintWriter (w);
			e.printStackTrace (p);
			p.close();
			pane.setMessage (w.toString());
			pane.setMessageType (JOptionPane.ERROR_MESSAGE);
			JDialog dialog = pane.createDialog (UI_FRAME, title);
			dialog.setVisible (true);
		} else {
			System.err.println (title);
			e.printStackTrace (System.err);
		}
	}

}
