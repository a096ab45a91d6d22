package de.garvovio.format.csv;

import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.NumberToTextConverter;

/**
 * Entry class to read XLS-files. 
 */
public class XLSUtil {
	
	/**
	 * Opens a file and returns the {@link Workbook} representing this file. 
	 * 
	 * @param f The xls-file.
	 * @return The workbook.
	 * @throws IOException
	 */
	public static Workbook createWorkbook(File f) throws IOException {
		// The stream is closed in the finally block even when WorkbookFactory.create fails, so a
		// non-spreadsheet file never leaks a handle; the returned workbook no longer needs the
		// stream.
		InputStream in = null;
		try {
			in = new FileInputStream(f);
			return WorkbookFactory.create(in);
		} finally {
			SystemUtils.close(in);
		}
	}
	
	/**
	 * Tests, if a file contains data in xls-format. 
	 * 
	 * @param in The file to test.
	 * @return <code>true</code> if the file contains xls-content, otherwise <code>false</code>.
	 * @throws FileNotFoundException
	 */
	public static boolean isXLS(File in) throws FileNotFoundException {
		// A missing file is rethrown so callers can tell "not found" apart from "not a
		// spreadsheet"; any other failure while parsing counts as false.
		try {
			createWorkbook(in);
			return true;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Tests, if a row is empty.
	 * 
	 * @param row The row to test.
	 * @return <code>true</code> if the row contains no data, otherwise <code>false</code>.
	 */
	public static boolean isEmpty(Row row) {
		// getLastCellNum is one past the last cell, so the bound is exclusive; for a row with no
		// cells both numbers are -1 and the loop does not run, giving true.
		for (int cellNum = row.getFirstCellNum(); cellNum < row.getLastCellNum(); cellNum++) {
			Cell cell = row.getCell(cellNum);
			// A cell counts as data only if it exists, is not BLANK and its toString is not empty,
			// so a STRING cell holding "" still leaves the row empty.
			if (cell != null && !CellType.BLANK.equals(cell.getCellType()) && !StringUtils.isEmpty(cell.toString()))
				return false;
		}
		return true;
	}
	
	/**
	 * Returns the column description for the column index. Columns are labeled with A, B, C, etc. for the column index 0, 1, 2 and AA, AB, AC, etc. 
	 * for the column index 26, 27, 28.
	 * 
	 * @param column The index of the column, starting with 0.
	 * @return The description of the column.
	 */
	public static String getColumnDescription(int column) {
		// Example: 0 gives "A", 25 gives "Z", 26 gives "AA", 27 gives "AB".
		return CellReference.convertNumToColString(column);
	}
	
	/**
	 * Returns the String-content of a {@link Cell}-object. The cell-contents can be {@link CellType#BLANK}, {@link CellType#STRING}, 
	 * {@link CellType#BOOLEAN} or {@link CellType#NUMERIC}. Other cell-types are not supported and will result in a <code>null</code>-value.
	 * Date-formatted {@link CellType#NUMERIC} cells are returned as their numeric value, e.g. "12345.6789".
	 * 
	 * @param cell The cell.
	 * @return The String-representation of the cell.
	 */
	public static String getStringFromXLS(Cell cell) {
		switch (cell.getCellType()) {
			case BLANK:
				return "";
			case STRING:
				return cell.getStringCellValue();
			case BOOLEAN:
				return String.valueOf(cell.getBooleanCellValue());
			case NUMERIC:
				// NumberToTextConverter gives the text Excel would show for the raw double, so 1.0
				// becomes "1" rather than "1.0"; the number format and any date format are
				// ignored.
				return NumberToTextConverter.toText(cell.getNumericCellValue());
			default:
				return null; 
		}
	}
		
	/**
	 * Returns the String-content of a {@link Cell}-object as an amount. The cell-contents can be {@link CellType#STRING} or 
	 * {@link CellType#NUMERIC}. Other cell-types are not supported and will result in a <code>null</code>-value.
	 * Numeric-values are returned without applying the cell's number-format.
	 * 
	 * @param cell The cell. 
	 * @return The String-representation of the cell-content.
	 */
	public static String getAmountStringFromXLS(Cell cell) {
		switch (cell.getCellType()) {
			case STRING:
				return cell.getStringCellValue();
			case NUMERIC:
				return NumberToTextConverter.toText(cell.getNumericCellValue());
			default:
				return null; 
		}
	}
	
	/**
	 * Returns the name of the type of a {@link Cell}-object. The cell-types can be {@link CellType#BLANK}, {@link CellType#STRING}, 
	 * {@link CellType#BOOLEAN}, {@link CellType#NUMERIC}, {@link CellType#ERROR} or {@link CellType#FORMULA}.
	 * 
	 * @param c The cell.
	 * @return The type of the content of the cell.
	 */
	public static String getCellTypeName(Cell c) {
		switch (c.getCellType()) {
		case BLANK:
			return "BLANK";
		case STRING:
			return "STRING";
		case BOOLEAN:
			return "BOOLEAN";
		case NUMERIC:
			return "NUMERIC";
		case ERROR:
			return "ERROR";
		case FORMULA:
			return "FORMULA";
		default:
			// Reached only for cell types outside the cases above, so the type is included to
			// identify it.
			return "Unknown: " + String.valueOf(c.getCellType());
		}
	}
	
	/**
	 * Returns the amount of worksheets.
	 * 
	 * @param in The xls-file.
	 * @return The amount of worksheets, 0 if the file in not a xls-file.
	 */
	public static int getNumberOfSheets(File in) {
		try {
			// The workbook is opened each time, so several calls on one file parse it several
			// times; any failure, including a missing file, gives 0.
			return createWorkbook(in).getNumberOfSheets();
		} catch (Exception e) {
			return 0;
		} 
	}
	
	/**
	 * Returns the names of the worksheets.
	 * 
	 * @param in The xls-file.
	 * @return The names of the worksheets, or <code>null</code> if the file in not a xls-file.
	 */
	public static String[] getSheetNames(File in) {
		try {
			Workbook workbook = createWorkbook(in); 
			int countSheets = workbook.getNumberOfSheets();
			String[] sheetNames = new String[countSheets];
			for (int i = 0; i < countSheets; i++) {
				sheetNames[i] = workbook.getSheetAt(i).getSheetName();
			}
			return sheetNames;
		} catch (Exception e) {
			return null;
		} 
	}
	
	/**
	 * Reads the contents of a sheet from a xls-file. Uses the date-format "yyyy-MM-dd". If the sheet does not exist or the file
	 * is not a xls-file an exception is thrown.
	 * 
	 * @param in The xls-file.
	 * @param sheetIndex The Integer-index of the sheet within the file.
	 * @return The rows within the sheet.
	 * @throws Exception
	 */
	public static List<String[]> getLinesFromXLS(File in, int sheetIndex) throws Exception {	
		Workbook workbook = createWorkbook(in);
		// The index is checked before getSheetAt so a bad index gives an IOException naming the
		// index.
		if (sheetIndex < 0 || sheetIndex >= workbook.getNumberOfSheets()) throw new IOException("No sheet with index = " + sheetIndex);
		Sheet sheet = workbook.getSheetAt(sheetIndex);
		List<String[]> lines = new ArrayList<String[]>();
		List<Row> rows = new ArrayList<Row>();
		// getLastRowNum is inclusive, unlike getLastCellNum; rows never written come back null and
		// are dropped, so blank gaps in the sheet do not appear as lines.
		for (int row = sheet.getFirstRowNum(); row <= sheet.getLastRowNum(); row++) {
			Row r = sheet.getRow(row);
			if (r != null) {
				rows.add(r);
			}
		}
		// One formatter for the whole sheet; SimpleDateFormat is not thread-safe, so it is kept
		// local.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (Row r : rows) {
			int lastCell = r.getLastCellNum();
			List<String> line = new ArrayList<String>();
			// Columns start at 0 rather than getFirstCellNum so each array position matches its
			// sheet column; leading missing cells become "".
			for (int j = 0; j < lastCell; j++) {
				Cell c = r.getCell(j);
				String value = null;
				if (c != null) {
					switch (c.getCellType()) {
						case STRING:
							value = c.getStringCellValue();
							break;
						case BOOLEAN:
							value = String.valueOf(c.getBooleanCellValue());
							break;
						case NUMERIC:
							// Only numbers whose cell format is a date are turned into
							// "yyyy-MM-dd"; the time of day is dropped.
							if (DateUtil.isCellDateFormatted(c)) {
								value = sdf.format(DateUtil.getJavaDate(c.getNumericCellValue()));
							} else {
								value = NumberToTextConverter.toText(c.getNumericCellValue());
							}
							break;
						// BLANK, FORMULA and ERROR cells all become "", so formula results are
						// never read.
						default:
							value = "";
							break;
					}
					line.add(value);
				} else {
					line.add("");
				}
			}
			String[] sArr = line.toArray(new String[0]);
			lines.add(sArr);
		}
		return lines;
	}
	
	
}
