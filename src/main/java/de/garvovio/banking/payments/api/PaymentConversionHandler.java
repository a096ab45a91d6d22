package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.ConverterFormat;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.csv.BaseFormat;
import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Basic handler for payment import converter handling
 *
 * @param <F> the format
 */
public abstract class PaymentConversionHandler<F extends BaseFormat> {
	/** The file to check */
	protected final File file;
	/** The logger */
	protected final BLLogger logger;
	/** The xls sheet for the correct format */
	private int sheetIndex = -1;
	/** true for excel files */
	private boolean isExcelFile;

	/**
	 * Constructor
	 *
	 * @param ilogger the logger
	 * @param ifile the file to check
	 */
	protected PaymentConversionHandler(final BLLogger ilogger, final File ifile) {
		super();
		this.logger = ilogger;
		this.file = ifile;
	}

	/**
	 * @return true, if the file can be imported
	 */
	public final boolean canHandle() {
		try {
			// The Excel flag is set as a side effect and decides in getConverterFormat whether
			// sheets or CSV are checked, so this must run first.
			this.isExcelFile = XLSUtil.isXLS(this.file);
			return this.isExcelFile || CSVConverterUtil.isCSVFile(this.file);
		} catch (final IOException ioe) {
			this.logger.logError("Failed to check, if payment import file can be converted!", ioe);
		}
		return false;
	}

	/**
	 * @param user the user with the permission for the custom formats
	 * @return the converter format, if found, null otherwise.
	 */
	public final ConverterFormat getConverterFormat(final User user) {
		// The sheet index is reset so a stale index from an earlier search is never reported.
		this.sheetIndex = -1;
		// Check it with the custom formats
		for (final ConverterFormat vo : this.getFormats(user)) {
			try {
				final F importFormat = this.getFormat(vo);
				if (this.isExcelFile) {
					// A negative result means the format fits no sheet; the first format that fits
					// any sheet wins.
					this.sheetIndex = this.checkXls(importFormat, vo.hasHeader());
					if (this.sheetIndex >= 0) {
						return vo;
					}
				} else {
					if (this.checkCSVFile(importFormat, vo.hasHeader())) {
						return vo;
					}
				}
			} catch (final Throwable t) {
				this.logger.logWarning("Failed to check the converter format with ID " + vo.getId(), t);
			}
		}

		// Null means none of the user's formats fits; the sheet index then stays negative.
		return null;
	}

	/**
	 * @return the xlsSheetIndex
	 */
	public final int getSheetIndex() {
		return this.sheetIndex;
	}

	/**
	 * @return the isExcelFile
	 */
	public final boolean isExcelFile() {
		return this.isExcelFile;
	}

	/**
	 * @return the default converter format object for imports, that is used to find the correct format
	 */
	public abstract F getDefaultFormat();

	/**
	 * @param cFormat the converter format
	 * @return the converter format object for imports
	 */
	protected abstract F getFormat(ConverterFormat cFormat);

	/**
	 * @param importFormat the format
	 * @param cFormatHasHeader <code>true</code> if the format has a header and therefore it should check the first row, too
	 * @return the sheet number, if the file is an xls and the import format fits
	 */
	protected abstract int checkXls(final F importFormat, final boolean cFormatHasHeader);

	/**
	 * Checks, if the converter handled the file
	 * @param importFormat the format
	 * @param cFormatHasHeader <code>true</code> if the format has a header and therefore it should check the first row, too
	 * @return <b>true</b> if it is the correct format
	 */
	protected abstract boolean checkCSVFile(final F importFormat, final boolean cFormatHasHeader);

	/**
	 * @param user the user with the permission for the custom formats
	 * @return the list of converter formats
	 */
	protected abstract List<ConverterFormat> getFormats(User user);
}
