/*
 * Reads a table file into rows of strings: spreadsheets go through XLSUtil, and any other file is
 * parsed as CSV using the configured separator and charset. Each read method collects the
 * non-empty rows in data and widens maxColumns to the longest row. getHeadLine and getTableContent
 * then return copies of those rows, padded with empty strings or cut to that width. So a read must
 * come first; with no rows read, both getters return empty arrays.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.CsvColumnSeparator;
import de.garvovio.format.csv.XLSUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public final class TableFileReader {

	private final CsvColumnSeparator separator;

	private final Charset charset;

	private List<String[]> data;

	/**
	 * Widest row seen so far, never below the constructor's minColumns. It is not reset between
	 * reads, so a later, narrower file is still padded to an earlier file's width.
	 */
	private int maxColumns;

	public TableFileReader(CsvColumnSeparator separator, Charset charset, int minColumns) {
		this.separator = separator;
		this.charset = charset;
		this.maxColumns = minColumns;
	}

	public void readFile(File file) throws Exception {
		if (XLSUtil.isXLS(file)) {
			readXslFile(file, -1);
		} else {
			readCsvFile(file);
		}
	}

	public void readXslFile(File f, int sheetIdx) throws Exception {
		// A negative index selects the first sheet that has a row whose last cell number exceeds
		// its first cell number.
		if (sheetIdx < 0) {
			// search for first sheet with data
			final Workbook workbook = XLSUtil.createWorkbook(f);
			for (int i = 0; i < workbook.getNumberOfSheets() && sheetIdx < 0; i++) {
				final Sheet wsheet = workbook.getSheetAt(i);
				for (int j = 0; j <= wsheet.getLastRowNum(); j++) {
					final Row row = wsheet.getRow(j);
					if (row != null && row.getLastCellNum() > row.getFirstCellNum()) {
						sheetIdx = i;
						break;
					}
				}
			}

			if (sheetIdx < 0) {
				throw new IOException("Failed to open empty XLS file!");
			}
		}

		data = null;
		// Null or zero-length rows are skipped, and data stays null if no row remains.
		for (final String[] lineElements : XLSUtil.getLinesFromXLS(f, sheetIdx)) {
			if (lineElements == null || lineElements.length == 0) {
				continue;
			}

			if (data == null) {
				data = new ArrayList<>();
			}

			data.add(lineElements);
			maxColumns = Math.max(maxColumns, lineElements.length);
		}
	}

	/**
	 * Read the csv file.
	 */
	public void readCsvFile(File file) throws IOException {
		data = null;
		Scanner scanner = new Scanner(file, charset.name());
		try {
			readCsvFile(scanner);
		} finally {
			scanner.close();
		}
	}

	public void readCsvFile(InputStream in) {
		data = null;
		Scanner scanner = new Scanner(in, charset.name());
		try {
			readCsvFile(scanner);
		} finally {
			scanner.close();
		}
	}

	/**
	 * Unlike the File and InputStream overloads, this does not reset data, so calling it directly
	 * appends to rows already read.
	 */
	public void readCsvFile(Scanner scanner) {
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();

			List<String> fields = new ArrayList<>();
			int linePos = 0;
			boolean inQuotes = false;
			// A quote toggles quoted mode so that separators inside quotes do not split the field.
			// With ';' as separator, the line a;"b;c";d gives the fields a, "b;c" and d before
			// unquoting.
			for (int i = 0; i < line.length(); i++) {
				if (line.charAt(i) == '"') {
					inQuotes = !inQuotes;
				} else if (!inQuotes && line.charAt(i) == separator.getSeparator()) {
					fields.add(getCsvField(line, linePos, i));
					linePos = i + 1;
				}
			}
			// The last field is always added, so an empty line becomes a row with one empty field.
			fields.add(getCsvField(line, linePos, line.length()));

			if (data == null) {
				data = new ArrayList<>();
			}

			if (!fields.isEmpty()) {
				data.add(fields.toArray(new String[fields.size()]));
				maxColumns = Math.max(maxColumns, fields.size());
			}
		}
	}

	public String[] getHeadLine() {
		if (data == null || data.isEmpty()) {
			return new String[0];
		}
		return fixArraySize(data.get(0), maxColumns);
	}

	public String[][] getTableContent(boolean hasHeadLine) {
		// With a head line, a file holding one row has no content rows.
		if (data == null || data.isEmpty() || (hasHeadLine && data.size() == 1)) {
			return new String[0][0];
		}
		int startPos = hasHeadLine ? 1 : 0;
		String[][] result = new String[data.size() - startPos][];
		for (int i = 0; i < data.size() - startPos; i++) {
			result[i] = fixArraySize(data.get(i + startPos), maxColumns);
		}
		return result;
	}

	private String getCsvField(String line, int startPos, int endPos) {
		String result;
		// One pair of enclosing quotes is stripped only if the field has at least two characters,
		// and doubled quotes then become single ones, e.g. "a""b" gives a"b.
		if (startPos < endPos - 1 && line.charAt(startPos) == '"' && line.charAt(endPos - 1) == '"') {
			result = line.substring(startPos + 1, endPos - 1);
		} else {
			result = line.substring(startPos, endPos);
		}
		return result.replace("\"\"", "\"");
	}

	/**
	 * Returns a new array of exactly the given length: a shorter input is padded with empty
	 * strings, a longer one is cut, and null gives all empty strings.
	 */
	private String[] fixArraySize(String[] array, int length) {
		String[] result = new String[length];
		int pos = 0;
		if (array != null && array.length < length) {
			System.arraycopy(array, 0, result, 0, array.length);
			pos = array.length;
		} else if (array != null) {
			System.arraycopy(array, 0, result, 0, length);
			pos = length;
		}
		while (pos < length) {
			result[pos++] = "";
		}
		return result;
	}
}
